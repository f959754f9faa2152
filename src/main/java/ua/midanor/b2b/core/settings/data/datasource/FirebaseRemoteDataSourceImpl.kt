/*
 * Registers a push-notification token with the backend. It builds a two-entry body holding the
 * token and the lowercase platform name, then posts it as JSON to a fixed account endpoint with
 * the company access token as a bearer credential. NetworkClient.execute wraps the call so the
 * decoded response comes back as an Either.
 */
package ua.midanor.b2b.core.settings.data.datasource

import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import ua.midanor.b2b.core.settings.data.models.RegisterFirebaseTokenResponse
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.platform.getPlatformType
import ua.midanor.b2b.core_network.NetworkClient

internal class FirebaseRemoteDataSourceImpl(
    private val networkClient: NetworkClient
) : FirebaseRemoteDataSource {

    companion object {
        private const val END_POINT = "/api/_/account/v1/register_gcm_token"
    }

    override suspend fun saveFcmToken(
        token: String,
        companyAccessToken: String
    ): Either<RegisterFirebaseTokenResponse> {
        val body = HashMap<String, String>()
        body["gcm_token"] = token
        // The backend receives the platform type's name in lowercase, not the enum constant as
        // written.
        body["platform"] = getPlatformType().name.lowercase()

        // Sending, decoding and any failure all happen inside execute, which is what builds the
        // Either result.
        return networkClient.execute {
            post(END_POINT) {
                header("Authorization", "Bearer $companyAccessToken")
                contentType(ContentType.Application.Json)
                setBody(body)
            }.body<RegisterFirebaseTokenResponse>()
        }
    }
}
