/*
 * Declares the two remote calls that PassRecoveryRepositoryImpl makes. Each takes a request DTO
 * that already carries the power prefix fields.
 */
package ua.midanor.b2b.feature.password.recovery.data.source

import ua.midanor.b2b.core.authorization.data.models.RestorePasswordDTO
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.models.BasePayloadResponse
import ua.midanor.b2b.core_network.models.EmptyObject
import ua.midanor.b2b.feature.password.recovery.data.dto.ChangePasswordRequestDTO
import ua.midanor.b2b.feature.password.recovery.data.dto.RestorePasswordRequestDTO

interface PassRecoveryRemoteDataSource {

    /**
     * Returns the raw BasePayloadResponse; the repository turns a null payload into
     * NoDataException.
     */
    suspend fun restorePassword(passwordRequestDTO: RestorePasswordRequestDTO): Either<BasePayloadResponse<RestorePasswordDTO>>

    suspend fun changePassword(passwordRequestDTO: ChangePasswordRequestDTO): Either<BasePayloadResponse<EmptyObject>>
}
