/*
 * A RoomStatusChangeOutput that marks the room with roomId as banned.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

data class RoomBannedOutput(override val roomId: String) : RoomStatusChangeOutput(roomId)
