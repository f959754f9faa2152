/*
 * Points at an image by imageId rather than carrying its data, for sending into roomId.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

data class SendMediaContextInput(
    val imageId: String,
    val roomId: String,
    val temporaryId: String,
) : BesidaInput()
