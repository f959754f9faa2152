/*
 * Hosts the clients feature in a single activity, rendering an Appyx node tree inside the Compose
 * theme. Callers build the launching intent with one of the two companion factories, which store a
 * ClientsBasePayload under the extra key "payload". The activity reads that extra back through a
 * delegate that looks it up by the property's own name, so the property name and the extra key
 * must stay the same. The payload decides whether the node opens on the clients list or on one
 * client's details.
 */
package ua.midanor.b2b.feature.clients

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.NodeActivity
import ua.midanor.b2b.feature.clients.navigation.ClientsNode
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload
import ua.midanor.b2c.core.design.theme.PromTheme

class NewClientsActivity : NodeActivity() {

    /**
     * Resolved lazily on first access, inside the node factory below; if the extra is missing or
     * has another type, reading it throws.
     */
    private val payload: ClientsBasePayload by NewClientsActivityArgumentDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {
            PromTheme {
                // The root ClientsNode is built from the host's node context together with the
                // intent payload.
                NodeHost(
                    appyxIntegrationPoint,
                    modifier = Modifier.testTag("onCreate/NodeHost"),
                ) { nodeContext ->
                    ClientsNode(nodeContext, payload)
                }
            }
        }
    }

    companion object {

        fun clientsListIntent(
            context: Context,
            payload: ClientsBasePayload.ClientsListPayload,
        ): Intent {
            // The key "payload" must match the name of the payload property, because the argument
            // delegate looks extras up by property name.
            return Intent(context, NewClientsActivity::class.java).apply {
                putExtra("payload", payload)
            }
        }

        fun clientDetailsIntent(
            context: Context,
            payload: ClientsBasePayload.ClientDetailsPayload,
        ): Intent {
            // Uses the same extra key as the list intent; only the payload subtype differs.
            return Intent(context, NewClientsActivity::class.java).apply {
                putExtra("payload", payload)
            }
        }
    }
}
