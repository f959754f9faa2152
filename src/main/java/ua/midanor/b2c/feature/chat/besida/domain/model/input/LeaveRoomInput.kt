/*
 * Input holding only the id of the room to leave.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

class LeaveRoomInput(val roomId: String) : BesidaInput()
