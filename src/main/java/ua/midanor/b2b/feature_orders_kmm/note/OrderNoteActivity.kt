/*
 * Hosts the order note editing screen. A caller builds the launch intent with newIntent, the
 * screen gets the payload, and when it reports a note the activity returns that note with
 * RESULT_OK and closes. The caller then reads the result with onResult.
 */
package ua.midanor.b2b.feature_orders_kmm.note

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import ua.midanor.b2b.core.argumentDelegate
import ua.midanor.b2b.core_ui.extensions.setWhiteStatusBar
import ua.midanor.b2b.feature_orders_kmm.note.composable.OrderNoteScreen
import ua.midanor.b2b.feature_orders_kmm.note.model.OrderNotePayload

class OrderNoteActivity : AppCompatActivity() {

    // Read from the intent extra named after the property ("payload")
    private val payload by argumentDelegate<OrderNotePayload>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWhiteStatusBar()
        setContent {
            // The note goes under RESULT_EXTRA_NOTE, the key onResult reads back. finish then
            // hands the result to whoever launched this activity.
            OrderNoteScreen(
                payload = payload,
                onResult = { note ->
                    val intent = Intent().apply { putExtra(RESULT_EXTRA_NOTE, note) }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            )
        }
    }

    companion object {
        private const val RESULT_EXTRA_NOTE = "RESULT_EXTRA_NOTE"

        fun newIntent(context: Context, payload: OrderNotePayload): Intent {
            return Intent(context, OrderNoteActivity::class.java).apply {
                // This key must match the payload property name, because the delegate looks the
                // extra up by that name.
                putExtra("payload", payload)
            }
        }

        fun onResult(result: ActivityResult): String? {
            // Any other code, such as the default cancel when the user leaves without a result,
            // gives null. An OK result with no extra also gives null.
            return when (result.resultCode) {
                RESULT_OK -> {
                    result.data?.getStringExtra(RESULT_EXTRA_NOTE)
                }
                else -> null
            }
        }
    }
}
