/*
 * Builds a new Ktor HttpClient on each call, running the caller's configuration block during
 * client setup.
 */
package ua.midanor.b2c.library.network.rest.client

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig

object HttpClientFactory {
    fun create(block: HttpClientConfig<*>.() -> Unit): HttpClient =
        HttpClient {
            block()
        }
}
