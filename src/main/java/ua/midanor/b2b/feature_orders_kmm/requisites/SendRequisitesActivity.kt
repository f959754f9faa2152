/*
 * Android activity that shows the send-requisites Compose screen for a payload passed in its
 * launch intent. Callers build the intent with newIntent, which stores the payload under a private
 * key. The activity reads the payload lazily when setContent first uses it, and it throws if the
 * extra is missing or has another type.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import ua.midanor.b2b.core_ui.extensions.setWhiteStatusBar
import ua.midanor.b2b.feature_orders_kmm.requisites.composable.SendRequisitesScreen
import ua.midanor.b2b.feature_orders_kmm.requisites.model.SendRequisitesPayload
import ua.midanor.b2c.core.design.theme.PromTheme

class SendRequisitesActivity : AppCompatActivity() {

    private val payload: SendRequisitesPayload by lazy {
        intent?.extras?.get(PAYLOAD) as? SendRequisitesPayload
            ?: error("Missing argument ($PAYLOAD) in $this")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setWhiteStatusBar()

        setContent {
            PromTheme {
                SendRequisitesScreen(payload)
            }
        }
    }

    companion object {

        /**
         * This key is shared by newIntent and the payload lookup, so changing it on one side alone
         * breaks the activity.
         */
        private const val PAYLOAD = "payload"

        fun newIntent(context: Context, payload: SendRequisitesPayload): Intent {
            return Intent(context, SendRequisitesActivity::class.java).apply {
                putExtra(PAYLOAD, payload)
            }
        }
    }
}
