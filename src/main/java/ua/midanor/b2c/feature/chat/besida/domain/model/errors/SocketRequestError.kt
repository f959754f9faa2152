/*
 * Exception wrapping a structured ErrorBesidaDomain so callers can inspect its code and keys.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.errors

class SocketRequestError(val error: ErrorBesidaDomain) : Exception()
