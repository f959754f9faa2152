/*
 * A RoomStatusChangeOutput that marks the room with roomId as unarchived.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

data class RoomUnarchivedOutput(override val roomId: String) : RoomStatusChangeOutput(roomId)
