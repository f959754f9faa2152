/*
 * Shows the order history screen for one order. The order id travels in the launching intent and
 * is read once in onCreate. It is then passed, with a back callback, to OrderHistoryContent, which
 * is drawn inside PromTheme. Callers should build the intent with newIntent so that the extra key
 * matches.
 */
package ua.midanor.b2b.feature_orders_kmm.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import ua.midanor.b2b.core_ui.extensions.setWhiteStatusBar
import ua.midanor.b2b.feature_orders_kmm.history.composable.OrderHistoryContent
import ua.midanor.b2c.core.design.theme.PromTheme

class OrderHistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWhiteStatusBar()
        // An intent without this extra yields order id 0, so the screen still opens.
        val orderId = intent.getLongExtra(EXTRA_ORDER_ID, 0)
        setContent {
            PromTheme {
                OrderHistoryContent(orderId = orderId, onBackPressed = { finish() })
            }
        }
    }

    companion object {
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"

        fun newIntent(context: Context, orderId: Long): Intent {
            return Intent(context, OrderHistoryActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)
            }
        }
    }
}
