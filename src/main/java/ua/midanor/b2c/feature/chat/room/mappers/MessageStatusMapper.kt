/*
 * Maps a domain message status to the UI status, grouping sending, sent and read as send states
 * and the three error kinds as error states.
 */
package ua.midanor.b2c.feature.chat.room.mappers

import ua.midanor.b2c.component.chat.room.models.RoomMessageStatus
import ua.midanor.b2c.feature.chat.room.domain.models.MessageStatus

internal fun MessageStatus.mapToUiModel(): RoomMessageStatus {
    // The when has no else, so a new MessageStatus needs a UI state here before the code compiles.
    return when (this) {
        MessageStatus.SENDING -> RoomMessageStatus.SendStatus.Sending
        MessageStatus.SENT -> RoomMessageStatus.SendStatus.Send
        MessageStatus.READ -> RoomMessageStatus.SendStatus.Read
        MessageStatus.ERROR -> RoomMessageStatus.ErrorStatus.Error
        MessageStatus.ERROR_CAPS_LOCK -> RoomMessageStatus.ErrorStatus.CapsLock
        MessageStatus.ERROR_STOP_WORDS -> RoomMessageStatus.ErrorStatus.StopWords
    }
}
