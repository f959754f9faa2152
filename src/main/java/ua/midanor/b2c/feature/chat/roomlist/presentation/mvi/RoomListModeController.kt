/*
 * Shares mode changes as a hot flow between whoever emits and whoever collects.
 */
package ua.midanor.b2c.feature.chat.roomlist.presentation.mvi

import kotlinx.coroutines.flow.MutableSharedFlow

class RoomListModeController {

    /**
     * The flow is created with no replay and no buffer, so emit suspends until subscribers take
     * the value, and a value emitted with no collector is lost.
     */
    val mode = MutableSharedFlow<RoomListPayload.Mode>()

}
