/*
 * Sealed base for room status changes, kept apart from the BesidaInput hierarchy.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

sealed class ChangeRoomStatusBesidaInput(
    open val roomId: String
)
