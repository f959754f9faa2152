/*
 * Exception with no message or cause, so callers can tell it apart only by its class.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.errors

class SendMessageStopWordsException : Exception()
