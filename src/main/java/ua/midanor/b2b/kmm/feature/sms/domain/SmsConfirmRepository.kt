/*
 * Declares the suspending calls behind one-time-code confirmation. Each takes a phone or login
 * with the entered code and returns an Either holding an empty object, a user or accounts.
 */
package ua.midanor.b2b.kmm.feature.sms.domain

import ua.midanor.b2b.core.authorization.domain.AccountDomain
import ua.midanor.b2b.core.authorization.domain.UserDomain
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.models.EmptyObject

interface SmsConfirmRepository {
    suspend fun verifyPhone(phone: String, otp: String): Either<EmptyObject>
    suspend fun verifyAuth(login: String, password: String, otp: String): Either<UserDomain>
    suspend fun resendAuthOtp(phone: String): Either<EmptyObject>
    suspend fun verifyRestorePassword(phone: String, otp: String): Either<List<AccountDomain>>
}
