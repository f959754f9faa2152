/*
 * Input naming only the room to report, with no message id.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

class ReportSpamInput(
    val roomId: String
) : BesidaInput()
