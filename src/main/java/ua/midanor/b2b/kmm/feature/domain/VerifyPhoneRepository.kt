/*
 * Contract for sending a verification code to a phone, with no payload beyond EmptyObject.
 */
package ua.midanor.b2b.kmm.feature.domain

import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.models.EmptyObject

interface VerifyPhoneRepository {

    suspend fun sendVerificationCode(
       phone: String
    ): Either<EmptyObject>
}
