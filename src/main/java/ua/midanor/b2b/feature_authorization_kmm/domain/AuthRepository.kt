/*
 * Declares the suspending authentication calls: checking a phone login, then checking a password
 * for that phone, each returning an Either-wrapped outcome.
 */
package ua.midanor.b2b.feature_authorization_kmm.domain

import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.feature_authorization_kmm.domain.models.VerifyLoginResult
import ua.midanor.b2b.feature_authorization_kmm.domain.models.VerifyPasswordResult

interface AuthRepository {
    suspend fun verifyLogin(phone: String): Either<VerifyLoginResult>

    suspend fun verifyPassword(phone: String, password: String): Either<VerifyPasswordResult>
}
