/*
 * Read marker input, and unlike the other inputs its message id is a Long.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

class MarkReadMessageInput(
    val roomId: String,
    val messageId: Long
) : BesidaInput()
