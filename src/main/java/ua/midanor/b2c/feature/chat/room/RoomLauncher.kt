/*
 * Contract for opening the chat room screen; the invoke operator lets callers write RoomLauncher()
 * to get the RoomLauncherImpl implementation.
 */
package ua.midanor.b2c.feature.chat.room

import android.content.Context
import android.content.Intent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload

interface RoomLauncher {
    fun openRoom(context: Context, payload: RoomPayload)

    fun createIntent(context: Context, payload: RoomPayload): Intent

    companion object {
        operator fun invoke(): RoomLauncher {
            return RoomLauncherImpl()
        }
    }
}
