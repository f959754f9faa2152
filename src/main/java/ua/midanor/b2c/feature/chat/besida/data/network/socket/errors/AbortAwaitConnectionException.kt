/*
 * Declares an internal exception type with no message, cause or fields.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket.errors

internal class AbortAwaitConnectionException : Exception()
