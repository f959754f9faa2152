/*
 * Turns socket timeouts, refused connections and unresolved hosts into NoNetworkException, while
 * letting every response pass without checks.
 */
package ua.midanor.b2b.core_network.validation

import io.ktor.client.statement.HttpResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ua.midanor.b2b.core_network.exceptions.NoNetworkException

/** Throws [NoNetworkException] when we lose network. Doesn't validate responses. */
class NoNetworkResponseValidator : NetworkResponseValidator {
    override suspend fun validateResponse(response: HttpResponse) = Unit

    override suspend fun handleResponseException(exception: Throwable) {
        // Any other exception type matches no branch and is not rethrown here, so this method
        // simply returns for it.
        when (exception) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                throw NoNetworkException()
            }
        }
    }
}
