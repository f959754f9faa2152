/*
 * Builds the Ktor HttpClient for the chat socket by combining response validation, lenient JSON
 * content negotiation, WebSockets with keep-alive pings and two header plugins. Each call returns
 * a new client, and the token provider is passed on to the authorization plugin.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket.factory

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

import ua.midanor.b2c.feature.chat.besida.data.network.socket.errors.validator.NoNetworkResponseValidator
import ua.midanor.b2c.feature.chat.besida.data.network.socket.interceptor.AuthorizationPlugin
import ua.midanor.b2c.feature.chat.besida.data.network.socket.interceptor.StaticHeadersPlugin
import ua.midanor.b2c.library.network.common.provider.AuthorizationTokenProvider

internal object HttpClientFactory {
    fun buildHttpClient(authorizationTokenProvider: AuthorizationTokenProvider): HttpClient {
        return HttpClient {
            // Non-2xx responses raise exceptions, which also pass through the validator below.
            expectSuccess = true
            HttpResponseValidator {
                // The request argument is ignored, and a new validator is created for each
                // failure. Network failures become NoNetworkException; Ktor's default handling
                // deals with everything else.
                handleResponseExceptionWithRequest { exception, _ ->
                    NoNetworkResponseValidator().handleResponseException(exception)
                }
            }
            install(ContentNegotiation) {
                json(Json {
                    prettyPrint = true
                    // Lenient parsing accepts JSON that is not strictly valid, such as unquoted
                    // keys or string values.
                    isLenient = true
                })
            }
            install(WebSockets) {
                // A ping frame is sent every 30 seconds while a session is open.
                pingIntervalMillis = 30_000L
            }
            install(StaticHeadersPlugin)
            install(AuthorizationPlugin(authorizationTokenProvider))
        }
    }
}
