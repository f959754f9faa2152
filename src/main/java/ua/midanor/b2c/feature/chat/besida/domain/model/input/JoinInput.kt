/*
 * Input holding only the id of the room to join.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

class JoinInput(val roomId: String) : BesidaInput()
