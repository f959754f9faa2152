/*
 * Hosts the client orders list screen. The companion builds a launch Intent that carries a client
 * id, and onCreate reads that id back and renders ClientOrdersListScreen inside PromTheme with an
 * edge-to-edge layout.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.composable.ClientOrdersListScreen
import ua.midanor.b2c.core.design.theme.PromTheme

class ClientOrdersActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The id falls back to 0 when the extra is missing, for example when the activity is started
    // without clientsOrdersListIntent.
    val clientId: Long = getIntent().getLongExtra(EXTRA_CLIENT_ID, 0)
    enableEdgeToEdge()
    setContent {
      PromTheme {
        ClientOrdersListScreen(clientId)
      }
    }
  }

  companion object {
    private const val EXTRA_CLIENT_ID: String = "EXTRA_ORDER_ID"

    public fun clientsOrdersListIntent(context: Context, clientId: Long): Intent {
      val intent: Intent = Intent(context, ClientOrdersActivity::class.java)
      intent.putExtra(EXTRA_CLIENT_ID, clientId)
      return intent
    }
  }
}
