/*
 * Defines the room intents for text messages: typing and sending, tapping a message or its error
 * state, picking a drop-down action on a message, and leaving edit mode.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

import ua.midanor.b2c.feature.chat.room.domain.models.DropDownAction

sealed class RoomTextMessageIntent : RoomIntent {

    data object SendMessageClicked: RoomTextMessageIntent()

    data class MessageTextChanged(val newMessage: String): RoomTextMessageIntent()

    data class TextMessageClicked(val messageId: String) : RoomTextMessageIntent()
    /**
     * Only offlineId is nullable, so handlers of this intent must cope with it being absent.
     */
    data class TextMessageErrorClicked(val messageId: String, val offlineId: String?) :
        RoomTextMessageIntent()

    data class DropDownMenuActionSelected(val action: DropDownAction, val messageId: String) :
        RoomTextMessageIntent()

    data object HideEditMessage: RoomTextMessageIntent()

}
