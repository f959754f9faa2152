/*
 * Hosts the SMS confirmation screen. newIntent stores an SmsConfirmPayload under the key payload,
 * and the payload property reads it back through ArgumentDelegate, which looks up the property's
 * own name. onCreate enables edge-to-edge and sets PromTheme-wrapped Compose content showing
 * SmsConfirmScreen with that payload.
 */
package ua.midanor.b2b.kmm.feature.sms

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

import ua.midanor.b2b.kmm.feature.sms.compose.SmsConfirmScreen
import ua.midanor.b2b.kmm.feature.sms.mvi.models.SmsConfirmPayload
import ua.midanor.b2c.core.design.theme.PromTheme

class SmsConfirmActivity : AppCompatActivity() {

    /**
     * The property name must stay payload to match the extra key in newIntent, or the first read
     * throws.
     */
    private val payload: SmsConfirmPayload by ArgumentDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {

            PromTheme {
                SmsConfirmScreen(
                    payload = payload
                )
            }
        }
    }

    companion object {

        fun newIntent(
            context: Context,
            payload: SmsConfirmPayload
        ): Intent {
            return Intent(
                context,
                SmsConfirmActivity::class.java
            ).apply {
                // This key must equal the name of the delegated payload property.
                putExtra("payload", payload)
            }
        }
    }
}
