/*
 * openRoom starts the intent that createIntent builds through RoomActivity.newIntent, so launching
 * directly and handing out the intent produce the same intent.
 */
package ua.midanor.b2c.feature.chat.room

import android.content.Context
import android.content.Intent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload

class RoomLauncherImpl() : RoomLauncher {

    override fun openRoom(context: Context, payload: RoomPayload) {
        context.startActivity(createIntent(context, payload))
    }

    override fun createIntent(context: Context, payload: RoomPayload): Intent {
        return RoomActivity.newIntent(context, payload)
    }
}
