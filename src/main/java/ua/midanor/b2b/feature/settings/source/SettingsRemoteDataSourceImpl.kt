/*
 * Sends settings changes and account deletion to the backend. Each method runs one Ktor request
 * inside NetworkClient.execute, whose result the method returns as an Either. The two toggle
 * methods POST a JSON body holding "on" or "off", and deleteAccount sends a DELETE with a JSON
 * body. Each response body is read and cast to the expected response type.
 */
package ua.midanor.b2b.feature.settings.source

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.feature.settings.source.request.DeleteAccountRequestBody
import ua.midanor.b2b.feature.settings.source.request.SetToggleRequestBody
import ua.midanor.b2b.feature.settings.source.response.DeleteAccountResponse
import ua.midanor.b2b.feature.settings.source.response.ToggleResponse

internal class SettingsRemoteDataSourceImpl(private val client: NetworkClient) : SettingsRemoteDataSource {

    /**
     * The endpoint paths carry no scheme or host.
     */
    private companion object {
        @Deprecated("Tech DEBT: separate endpoints")
        const val SET_ORDER_TOGGLE_ENDPOINT = "api/_/order/v1/order_toggle"

        @Deprecated("Tech DEBT: separate endpoints")
        const val SET_CHAT_TOGGLE_ENDPOINT = "api/_/order/v1/portal_chat_toggle"

        @Deprecated("Tech DEBT: separate endpoints")
        const val DELETE_ACCOUNT_ENDPOINT = "api/_/account/v5/delete"
    }

    /**
     * The Boolean is turned into a string before sending: true becomes "on" and false becomes
     * "off".
     */
    override suspend fun setOrderToggle(enabled: Boolean): Either<ToggleResponse> = client.execute {
        post {
            url(SET_ORDER_TOGGLE_ENDPOINT)
            contentType(ContentType.Application.Json)

            val value = if (enabled) "on" else "off"
            setBody(SetToggleRequestBody(value))
        }.body() as ToggleResponse
    }

    /**
     * Works like setOrderToggle, with the same "on"/"off" mapping, but posts to the chat toggle
     * endpoint.
     */
    override suspend fun setChatToggle(enabled: Boolean): Either<ToggleResponse> = client.execute {
        post {
            url(SET_CHAT_TOGGLE_ENDPOINT)
            contentType(ContentType.Application.Json)

            val value = if (enabled) "on" else "off"
            setBody(SetToggleRequestBody(value))
        }.body() as ToggleResponse
    }

    override suspend fun deleteAccount(request: DeleteAccountRequestBody): Either<DeleteAccountResponse> =
        client.execute {
            // The content type is set so the request object is sent as JSON.
            delete {
                url(DELETE_ACCOUNT_ENDPOINT)
                contentType(ContentType.Application.Json)
                // The request is handed to setBody unchanged, as a JSON body of the DELETE.
                setBody(request)
            }.body() as DeleteAccountResponse
        }
}
