/*
 * execute runs a block with the shared HttpClient as receiver and returns its result wrapped in
 * Either.
 */
package ua.midanor.b2b.core_network

import io.ktor.client.HttpClient
import ua.midanor.b2b.core_kmm.Either

interface NetworkClient {

    suspend fun <T : Any> execute(
        clientBlock: suspend HttpClient.() -> T
    ): Either<T>

    val httpClient: HttpClient
}
