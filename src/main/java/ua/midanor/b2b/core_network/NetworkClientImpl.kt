/*
 * Runs a caller's suspend block against the held Ktor client and wraps its result, or any
 * throwable it raises, in an Either.
 */
package ua.midanor.b2b.core_network

import io.ktor.client.HttpClient
import ua.midanor.b2b.core_kmm.Either

class NetworkClientImpl(override val httpClient: HttpClient) : NetworkClient {

    override suspend fun <T : Any> execute(clientBlock: suspend HttpClient.() -> T): Either<T> =
        try {
            Either.success(clientBlock(httpClient))
        } catch (throwable: Throwable) {
            Either.failure(throwable)
        }
}
