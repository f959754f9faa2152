/*
 * Starts the packages feature as an Appyx node tree inside the themed Compose content. The boolean
 * extra set by newIntent picks the first screen: AddCard when true, and InputPhone when false or
 * absent. The node factory is remembered per that flag, so recomposition reuses the same factory.
 * NodeHost attaches the tree to the activity's integration point.
 */
package com.zenrotia.ui.account.packages

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bumble.appyx.core.integration.NodeFactory
import com.bumble.appyx.core.integration.NodeHost
import com.zenrotia.ui.account.packages.navigation.FeaturePackagesNode

import ua.midanor.b2b.core_ui.extensions.setWhiteStatusBar
import ua.midanor.b2c.core.design.theme.PromTheme
import com.bumble.appyx.core.integrationpoint.NodeActivity

class FeaturePackagesActivity : NodeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWhiteStatusBar()

        // A missing extra reads as false, so launches not built with newIntent start at phone
        // input.
        val isPackageOnly = intent.getBooleanExtra(EXTRA_IS_PACKAGE_ONLY, false)
        setContent {
            PromTheme {
                val nodeFactory =
                    remember(isPackageOnly) {
                        NodeFactory { buildContext ->
                            FeaturePackagesNode(
                                buildContext = buildContext,
                                startingPoint = if (isPackageOnly) {
                                    FeaturePackagesNode.NavTarget.AddCard
                                } else {
                                    FeaturePackagesNode.NavTarget.InputPhone
                                }
                            )
                        }
                    }
                NodeHost(
                    modifier = Modifier.testTag("onCreate/NodeHost"),
                    integrationPoint = appyxIntegrationPoint,
                    factory = nodeFactory,
                )
            }
        }
    }

    companion object {
        /**
         * Only written when newIntent gets a non-null phone; onCreate here does not read it.
         */
        const val EXTRA_PHONE = "EXTRA_PHONE"
        private const val EXTRA_IS_PACKAGE_ONLY = "EXTRA_IS_PACKAGE_ONLY"

        /**
         * A null phone leaves the extra out rather than storing null.
         */
        fun newIntent(context: Context, isPackageOnly: Boolean, phone: String? = null): Intent {
            return Intent(context, FeaturePackagesActivity::class.java).apply {
                putExtra(EXTRA_IS_PACKAGE_ONLY, isPackageOnly)
                phone?.let { putExtra(EXTRA_PHONE, it) }
            }
        }
    }
}
