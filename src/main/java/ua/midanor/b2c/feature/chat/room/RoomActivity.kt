package ua.midanor.b2c.feature.chat.room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import ua.midanor.b2c.feature.chat.room.compose.RoomScreen
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload
import ua.midanor.b2c.ui.compose.LocalizedPromTheme

/**
 * Chat room screen. It only hosts RoomScreen for the payload it was started with; a start without
 * a payload closes the screen at once.
 */
class RoomActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val payload = IntentCompat.getParcelableExtra(intent, EXTRA_PAYLOAD, RoomPayload::class.java)
        if (payload == null) {
            finish()
            return
        }
        setContent {
            LocalizedPromTheme {
                RoomScreen(payload = payload)
            }
        }
    }

    companion object {
        private const val EXTRA_PAYLOAD = "payload"

        fun newIntent(context: Context, payload: RoomPayload): Intent =
            Intent(context, RoomActivity::class.java).putExtra(EXTRA_PAYLOAD, payload)
    }
}
