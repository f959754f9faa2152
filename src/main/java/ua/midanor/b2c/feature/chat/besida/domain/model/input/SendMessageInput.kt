/*
 * Plain-text send for one room; not a data class, so instances compare by reference.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

class SendMessageInput(
    val roomId: String,
    val text: String,
    val temporaryId: String,
) : BesidaInput()
