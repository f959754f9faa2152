/*
 * Runs the password-recovery calls, each built on a freshly fetched power prefix (complexity,
 * nonce, prefix). Each method first calls getPowerPrefix and stops with that error if it fails. It
 * then maps the payload to the power domain model and puts its fields into a request DTO with the
 * user's inputs. It sends the DTO through PassRecoveryRemoteDataSource and turns the server's
 * wrapper into a plain domain result. The prefix must be fetched before each request because the
 * request carries its values.
 */
package ua.midanor.b2b.feature.password.recovery.data.repository

import ua.midanor.b2b.core.authorization.data.models.RestorePasswordDTO
import ua.midanor.b2b.core.authorization.data.source.PowerPrefixRemoteDataSource
import ua.midanor.b2b.core.authorization.mapper.toPowerDomain
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.exceptions.NoDataException
import ua.midanor.b2b.core_network.exceptions.NoResultException
import ua.midanor.b2b.core_network.models.EmptyObject
import ua.midanor.b2b.feature.password.recovery.data.dto.ChangePasswordRequestDTO
import ua.midanor.b2b.feature.password.recovery.data.dto.RestorePasswordRequestDTO
import ua.midanor.b2b.feature.password.recovery.data.source.PassRecoveryRemoteDataSource
import ua.midanor.b2b.feature.password.recovery.domain.PassRecoveryRepository

class PassRecoveryRepositoryImpl(
    private val powerPrefixRemoteDataSource: PowerPrefixRemoteDataSource,
    private val authRemoteDataSource: PassRecoveryRemoteDataSource
) : PassRecoveryRepository {

    override suspend fun restorePassword(phone: String): Either<RestorePasswordDTO> {
        val powerPrefix = powerPrefixRemoteDataSource.getPowerPrefix()
        // The failure is wrapped again with Either.failure because the prefix result and this
        // method's result have different value types.
        if (powerPrefix is Either.Failure) {
            return Either.failure(powerPrefix.error)
        }
        // If the prefix call succeeds with a null payload, powerDomain is null and orEmpty sends
        // empty values in its place.
        val powerDomain = powerPrefix.getOrNull()?.payload?.toPowerDomain()
        val response = authRemoteDataSource
            .restorePassword(
                RestorePasswordRequestDTO(
                    phone,
                    powerDomain?.complexity.orEmpty(),
                    powerDomain?.nonce.orEmpty(),
                    powerDomain?.prefix.orEmpty()
                )
            )
        return when (response) {
            is Either.Success -> {
                val payload = response.value.payload
                // A success with no payload becomes NoDataException, so a success returned from
                // here always carries a RestorePasswordDTO.
                if (payload != null) Either.success(payload) else Either.failure(NoDataException())
            }
            is Either.Failure -> response
        }
    }

    override suspend fun changePassword(
        email: String,
        password: String,
        token: String
    ): Either<EmptyObject> {
        val powerPrefix = powerPrefixRemoteDataSource.getPowerPrefix()
        if (powerPrefix is Either.Failure) {
            return Either.failure(powerPrefix.error)
        }
        // Same fallback as in restorePassword: with a null payload, complexity, nonce and prefix
        // are sent empty.
        val powerDomain = powerPrefix.getOrNull()?.payload?.toPowerDomain()
        val change = authRemoteDataSource
            .changePassword(
                ChangePasswordRequestDTO(
                    email,
                    password,
                    token,
                    powerDomain?.complexity.orEmpty(),
                    powerDomain?.nonce.orEmpty(),
                    powerDomain?.prefix.orEmpty()
                )
            )
        return when (change) {
            is Either.Success -> {
                // A transport-level success whose success flag is false becomes NoResultException,
                // so the caller sees only EmptyObject or an error.
                if (change.value.success) {
                    Either.success(EmptyObject())
                } else {
                    Either.failure(NoResultException())
                }
            }
            is Either.Failure -> change
        }
    }

}
