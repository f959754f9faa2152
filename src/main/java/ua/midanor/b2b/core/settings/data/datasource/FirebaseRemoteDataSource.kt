/*
 * Registers a push token remotely together with the company access token, returning the response
 * wrapped in Either.
 */
package ua.midanor.b2b.core.settings.data.datasource

import ua.midanor.b2b.core.settings.data.models.RegisterFirebaseTokenResponse
import ua.midanor.b2b.core_kmm.Either

interface FirebaseRemoteDataSource {
    suspend fun saveFcmToken(
        token: String,
        companyAccessToken: String,
    ): Either<RegisterFirebaseTokenResponse>
}
