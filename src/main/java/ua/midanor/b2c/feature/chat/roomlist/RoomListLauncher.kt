/*
 * Creates room list fragments behind an interface. RoomListLauncher() returns the internal
 * implementation.
 */
package ua.midanor.b2c.feature.chat.roomlist

import androidx.fragment.app.Fragment
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload

interface RoomListLauncher {

    fun createRoomListFragment(payload: RoomListPayload): Fragment

    companion object {
        operator fun invoke(): RoomListLauncher {
            return RoomListLauncherImpl()
        }
    }
}
