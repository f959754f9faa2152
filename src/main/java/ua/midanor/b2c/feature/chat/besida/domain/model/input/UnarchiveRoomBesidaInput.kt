/*
 * Room-status input that unarchives roomId, overriding the property passed up to
 * ChangeRoomStatusBesidaInput.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

data class UnarchiveRoomBesidaInput(override val roomId: String) :
    ChangeRoomStatusBesidaInput(roomId)
