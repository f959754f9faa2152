/*
 * Sends a phone verification code in two network steps. First it fetches a power prefix. Then it
 * maps that prefix to a domain value and passes it, with the phone, to the verify-phone source.
 * Finally it reduces the response to success or failure.
 */
package ua.midanor.b2b.kmm.feature.data.repository

import ua.midanor.b2b.core.authorization.data.source.PowerPrefixRemoteDataSource
import ua.midanor.b2b.core.authorization.mapper.toPowerDomain
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.flatMap
import ua.midanor.b2b.core_network.exceptions.NoResultException
import ua.midanor.b2b.core_network.models.EmptyObject
import ua.midanor.b2b.kmm.feature.data.source.VerifyPhoneDataSource
import ua.midanor.b2b.kmm.feature.domain.VerifyPhoneRepository

class VerifyPhoneRepositoryImpl(
    private val verifyPhoneDataSource: VerifyPhoneDataSource,
    private val powerDataSource: PowerPrefixRemoteDataSource,
) : VerifyPhoneRepository {

    /**
     * A failed prefix fetch ends here with its own error, so no code request is made. A successful
     * fetch with no payload still sends the request, with a null power.
     */
    override suspend fun sendVerificationCode(phone: String): Either<EmptyObject> =
        when (val result = powerDataSource.getPowerPrefix()) {
            is Either.Success -> verifyPhoneDataSource.sendVerificationCode(
                power = result.getOrNull()?.payload?.toPowerDomain(),
                phone = phone,
            ).flatMap {
                // A response that arrives but has success false becomes a NoResultException
                // failure, not a success.
                if (it.success) Either.success(EmptyObject())
                else Either.failure(NoResultException())
            }
            is Either.Failure -> Either.failure(result.error)
        }
}
