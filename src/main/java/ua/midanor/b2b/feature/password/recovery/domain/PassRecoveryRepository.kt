/*
 * Declares the data operations password recovery relies on: asking for a restore by phone and
 * setting a new password, each returning an `Either`.
 */
package ua.midanor.b2b.feature.password.recovery.domain

import ua.midanor.b2b.core.authorization.data.models.RestorePasswordDTO
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.models.EmptyObject

interface PassRecoveryRepository {
    suspend fun changePassword(email: String, password: String, token: String): Either<EmptyObject>
    suspend fun restorePassword(phone: String): Either<RestorePasswordDTO>
}
