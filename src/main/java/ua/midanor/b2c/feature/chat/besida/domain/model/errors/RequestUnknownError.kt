/*
 * Exception that keeps the raw error text as both a field and its message.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.errors

class RequestUnknownError(val error: String) : Exception(error)
