/*
 * Converts socket timeouts, refused connections and unresolved hosts into a NoNetworkException,
 * and leaves all other throwables unchanged.
 */
package ua.midanor.b2c.library.network.rest.validation

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import ua.midanor.b2c.core.exception.network.NoNetworkException
import ua.midanor.b2c.library.network.common.validation.RequestFailureValidator

internal class NoNetworkRequestFailureValidator : RequestFailureValidator {

    override suspend fun invoke(exception: Throwable) {
        // All three are treated as lost connectivity, and the original exception is not kept.
        if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
            throw NoNetworkException()
        }
    }
}
