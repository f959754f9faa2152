/*
 * Sealed base for room status results. Subclasses override roomId, and a `when` over this type can
 * be exhaustive.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

sealed class RoomStatusChangeOutput(open val roomId: String) : BesidaSuccess
