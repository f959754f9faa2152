/*
 * Turns socket, timeout and host-resolution failures into NoNetworkException; HttpClientFactory
 * calls it from the client's response validation.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket.errors.validator

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import ua.midanor.b2c.core.exception.network.NoNetworkException

internal class NoNetworkResponseValidator {

    suspend fun handleResponseException(exception: Throwable) {
        // SocketTimeoutException extends InterruptedIOException rather than SocketException, so it
        // needs its own branch. Any other type matches no branch and the method returns without
        // throwing.
        when (exception) {
            is SocketTimeoutException,
            is SocketException,
            is UnknownHostException -> {
                throw NoNetworkException()
            }
        }
    }

}
