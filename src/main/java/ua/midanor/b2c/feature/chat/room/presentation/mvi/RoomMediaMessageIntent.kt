/*
 * Media intents for picking an image, sending picked local media, and resending a media message by
 * its offline id.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

import ua.midanor.b2c.feature.chat.room.domain.models.SendContext

sealed class RoomMediaMessageIntent : RoomIntent {
    data object SelectImageClicked : RoomMediaMessageIntent()
    data class MediaSend(val context: SendContext.LocalMedia) : RoomMediaMessageIntent()

    data class ResendMediaMessageClicked(val offlineId: String) : RoomMediaMessageIntent()
}
