/*
 * Holds a user id and a phone-ban flag, and is returned as a BesidaOutput.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

data class HelloOutput(
    val userId: String,
    val isPhoneBanned: Boolean
) : BesidaOutput
