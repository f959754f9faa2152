/*
 * Hosts the order-details Compose screen inside the app theme. `newIntent` stores the payload as
 * an intent extra under the key "payload". `OrderDetailsArgumentDelegate` reads that extra back
 * lazily, so the first read of `payload` happens while the content is being set.
 */
package ua.midanor.b2b.feature_orders_kmm.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import ua.midanor.b2b.feature_orders_kmm.details.composable.OrderDetailsScreen
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload
import ua.midanor.b2c.core.design.theme.PromTheme

class OrderDetailsActivity : AppCompatActivity() {

    /**
     * The delegate looks the extra up by this property's name, so renaming the property breaks the
     * lookup unless the key in `newIntent` is renamed too.
     */
    private val payload: OrderDetailsPayload by OrderDetailsArgumentDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            PromTheme {
                OrderDetailsScreen(payload)
            }
        }
    }

    companion object {
        fun newIntent(context: Context, payload: OrderDetailsPayload): Intent {
            return Intent(context, OrderDetailsActivity::class.java).apply {
                // This key must match the name of the `payload` property.
                putExtra("payload", payload)
            }
        }
    }
}
