/*
 * Sibling of the archive request, where equal instances share the same roomId.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

data class BanRoomBesidaInput(
    override val roomId: String
): ChangeRoomStatusBesidaInput(roomId)
