/*
 * A RoomStatusChangeOutput that marks the room with roomId as archived.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

data class RoomArchivedOutput(override val roomId: String) : RoomStatusChangeOutput(roomId)
