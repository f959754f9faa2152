/*
 * Module-internal placeholder input carrying only a message text, compared as a data class.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

internal data class NotImplementedInput(val message: String) : BesidaInput()
