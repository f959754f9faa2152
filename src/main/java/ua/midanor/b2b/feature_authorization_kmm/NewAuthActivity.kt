/*
 * Hosts the authorization flow as an Appyx node tree on a Compose screen, and offers an Intent
 * factory for launching it. On creation, the Activity turns on edge-to-edge drawing, wraps the
 * content in PromTheme and lets NodeHost build an AuthNode as the root.
 */
package ua.midanor.b2b.feature_authorization_kmm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.NodeActivity
import ua.midanor.b2b.feature_authorization_kmm.navigation.AuthNode
import ua.midanor.b2c.core.design.theme.PromTheme

class NewAuthActivity : NodeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires super.onCreate before any content is set.
        super.onCreate(savedInstanceState)
        // Called before setContent so the content draws behind the system bars.
        enableEdgeToEdge()
        this.setContent {
            PromTheme {
                // appyxIntegrationPoint comes from NodeActivity and ties the AuthNode tree to
                // this Activity.
                NodeHost(integrationPoint = appyxIntegrationPoint,
                    modifier = Modifier.testTag("onCreate/NodeHost"),
                    factory = { buildContext ->
                        AuthNode(buildContext)
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Builds an explicit Intent for this Activity with no flags or extras; callers add any
         * they need.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, NewAuthActivity::class.java)
        }
    }

}
