/*
 * Input carrying a message's new body together with its room and message ids.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

class EditMessageInput(
    val roomId: String,
    val messageId: String,
    val body: String
): BesidaInput()
