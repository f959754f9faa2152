/*
 * Default launcher that delegates to RoomListFragment.newInstance, so the payload reaches the
 * fragment through its arguments bundle.
 */
package ua.midanor.b2c.feature.chat.roomlist

import androidx.fragment.app.Fragment
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload

internal class RoomListLauncherImpl : RoomListLauncher {
    override fun createRoomListFragment(payload: RoomListPayload): Fragment {
        return RoomListFragment.newInstance(payload)
    }
}
