/*
 * Intents raised from the room screen. Message-related ones name their message only by a String
 * id.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

sealed class RoomCommonIntent : RoomIntent {
    data object OnLoadHistory : RoomCommonIntent()

    data class MarkReadMessage(val id: String) : RoomCommonIntent()

    /**
     * Only the id travels with this intent, with no message object or position.
     */
    data class LastVisibleMessageChanged(
        val id: String
    ) : RoomCommonIntent()

    data object BackClicked : RoomCommonIntent()

    data object RetryClicked : RoomCommonIntent()
}
