/*
 * Sealed root of the request inputs, so its subclasses stay in this package.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

sealed class BesidaInput
