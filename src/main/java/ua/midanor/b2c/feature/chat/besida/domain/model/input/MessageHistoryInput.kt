/*
 * History request anchored at the last message id, which it passes as a string.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

class MessageHistoryInput(
    val roomId: String,
    val lastMessageId: String
) : BesidaInput()
