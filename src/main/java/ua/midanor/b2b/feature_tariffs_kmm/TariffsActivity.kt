/*
 * Hosts the tariffs screen. The activity sets a white status bar, then fills its Compose content
 * with an Appyx node tree themed by PromTheme. NodeHost builds a TariffNode from the build context
 * it supplies, starting at the Main target, and attaches it to the activity's integration point.
 */
package ua.midanor.b2b.feature_tariffs_kmm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.NodeActivity
import ua.midanor.b2b.core_ui.extensions.setWhiteStatusBar
import ua.midanor.b2b.feature_tariffs_kmm.navigation.TariffNode
import ua.midanor.b2c.core.design.theme.PromTheme

class TariffsActivity : NodeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWhiteStatusBar()
        setContent {
            PromTheme {
                NodeHost(
                    appyxIntegrationPoint,
                    modifier = Modifier.testTag("onCreate/NodeHost")
                ) {
                    TariffNode(
                        buildContext = it,
                        startingPoint = TariffNode.NavTarget.Main
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Callers start this screen with the returned intent, which carries no extras.
         */
        fun newIntent(context: Context) = Intent(context, TariffsActivity::class.java)
    }
}
