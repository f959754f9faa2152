/*
 * Hosts the settings feature as an Appyx node tree inside an edge-to-edge Compose activity themed
 * with PromTheme. Callers start it with newIntent, onCreate installs the content, and NodeHost
 * builds SettingsNode as the root node.
 */
package ua.midanor.b2b.feature.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.NodeActivity
import ua.midanor.b2b.feature.settings.navigation.SettingsNode
import ua.midanor.b2c.core.design.theme.PromTheme

class SettingsActivity : NodeActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, so the activity takes no launch arguments.
         */
        fun newIntent(context: Context): Intent = Intent(context, SettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars, and it is set up before setContent
        // composes the tree.
        enableEdgeToEdge()
        setContent {
            // PromTheme wraps the NodeHost so every node's composables read the same theme values.
            PromTheme {
                // appyxIntegrationPoint is inherited from NodeActivity; SettingsNode is built as
                // the root from the supplied build context.
                NodeHost(
                    integrationPoint = appyxIntegrationPoint,
                    modifier = Modifier.testTag("onCreate/NodeHost"),
                ) {
                    SettingsNode(it)
                }
            }
        }
    }
}
