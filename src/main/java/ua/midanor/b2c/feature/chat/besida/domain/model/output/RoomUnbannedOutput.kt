/*
 * Result reporting that a room was unbanned; its roomId is also passed to the parent.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

data class RoomUnbannedOutput(
    override val roomId: String,
) : RoomStatusChangeOutput(roomId = roomId)
