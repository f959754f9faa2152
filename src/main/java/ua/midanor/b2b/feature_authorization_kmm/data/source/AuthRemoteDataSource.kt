/*
 * Declares the two suspending authorization calls, each returning its server response envelope
 * wrapped in Either.
 */
package ua.midanor.b2b.feature_authorization_kmm.data.source

import ua.midanor.b2b.core.authorization.data.models.VerifyAuthResponseDTO
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.models.BasePayloadResponse
import ua.midanor.b2b.feature_authorization_kmm.data.dto.VerifyLoginRequestDTO
import ua.midanor.b2b.feature_authorization_kmm.data.dto.VerifyPasswordRequestDTO

interface AuthRemoteDataSource {
    /**
     * The envelope is typed with Unit, so callers of this check get no payload data, only the
     * envelope's own fields.
     */
    suspend fun verifyLogin(loginRequestDTO: VerifyLoginRequestDTO):
            Either<BasePayloadResponse<Unit>>

    suspend fun verifyPassword(passwordRequestDTO: VerifyPasswordRequestDTO):
            Either<BasePayloadResponse<VerifyAuthResponseDTO>>
}
