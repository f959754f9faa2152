/*
 * Declares the single call that sends a verification code for a phone, with an optional power
 * value, and returns the wrapped payload response.
 */
package ua.midanor.b2b.kmm.feature.data.source

import ua.midanor.b2b.core.authorization.domain.PowerDomain
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.models.BasePayloadResponse
import ua.midanor.b2b.core_network.models.EmptyObject

interface VerifyPhoneDataSource {

    suspend fun sendVerificationCode(
        power: PowerDomain?,
        phone: String,
    ): Either<BasePayloadResponse<EmptyObject>>
}
