/*
 * Runs two credential checks, and each first fetches values from the power prefix source, then
 * sends them with the user's credentials to the auth remote source. If the prefix fetch fails, its
 * error is returned before any auth request is made. If the fetch succeeds but has no payload, the
 * auth request still goes out with empty strings for the three values. Login responses become
 * domain results by matching the server code, and password responses by whether a user was
 * returned.
 */
package ua.midanor.b2b.feature_authorization_kmm.data.repository

import ua.midanor.b2b.core.authorization.data.source.PowerPrefixRemoteDataSource
import ua.midanor.b2b.core.authorization.mapper.mapToDomain
import ua.midanor.b2b.core.authorization.mapper.toPowerDomain
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.exceptions.NoResultException
import ua.midanor.b2b.feature_authorization_kmm.data.dto.VerifyLoginRequestDTO
import ua.midanor.b2b.feature_authorization_kmm.data.dto.VerifyPasswordRequestDTO
import ua.midanor.b2b.feature_authorization_kmm.data.source.AuthRemoteDataSource
import ua.midanor.b2b.feature_authorization_kmm.domain.AuthRepository
import ua.midanor.b2b.feature_authorization_kmm.domain.models.VerifyLoginResult
import ua.midanor.b2b.feature_authorization_kmm.domain.models.VerifyPasswordResult

internal class AuthRepositoryImpl(
    private val powerPrefixRemoteDataSource: PowerPrefixRemoteDataSource,
    private val authRemoteDataSource: AuthRemoteDataSource,
) : AuthRepository {

    override suspend fun verifyLogin(phone: String): Either<VerifyLoginResult> {
        val powerResult = powerPrefixRemoteDataSource.getPowerPrefix()
        if (powerResult is Either.Failure) return Either.failure(powerResult.error)
        // This is null when the success has no payload, and each request field below then falls
        // back to an empty string.
        val powerDomain = powerResult.getOrNull()?.payload?.toPowerDomain()

        return when (val response = authRemoteDataSource.verifyLogin(
            VerifyLoginRequestDTO(
                phone = phone,
                complexity = powerDomain?.complexity ?: "",
                nonce = powerDomain?.nonce ?: "",
                prefix = powerDomain?.prefix ?: "",
            )
        )) {
            is Either.Success -> {
                // The response code is matched to the first enum entry with the same code. For
                // example, a code that no entry uses returns NoResultException, not a success.
                val result = VerifyLoginResult.entries.firstOrNull { result ->
                    result.code == response.value.code
                } ?: return Either.failure(NoResultException())
                Either.success(result)
            }
            is Either.Failure -> response
        }
    }

    override suspend fun verifyPassword(phone: String, password: String): Either<VerifyPasswordResult> {
        val powerResult = powerPrefixRemoteDataSource.getPowerPrefix()
        if (powerResult is Either.Failure) return Either.failure(powerResult.error)
        val powerDomain = powerResult.getOrNull()
            ?.payload
            ?.toPowerDomain()

        return when (val response = authRemoteDataSource.verifyPassword(
            VerifyPasswordRequestDTO(
                phone = phone,
                password = password,
                complexity = powerDomain?.complexity ?: "",
                nonce = powerDomain?.nonce ?: "",
                prefix = powerDomain?.prefix ?: "",
            )
        )) {
            is Either.Success -> {
                // A returned user takes priority over the code, so a response with both a user and
                // the SMS-confirm code gives Logged.
                val responseUser = response.value.payload?.user?.mapToDomain()
                if (responseUser != null) {
                    Either.success(
                        VerifyPasswordResult.Logged(
                            responseUser
                        )
                    )
                } else if (response.value.code == VerifyPasswordResult.NavigateToSmsConfirm.code) {
                    // This is reached only when no user was mapped and the response code equals
                    // the SMS-confirm code.
                    Either.success(VerifyPasswordResult.NavigateToSmsConfirm)
                } else {
                    // A response with neither a user nor that code is reported as a failure, not
                    // as a result variant.
                    Either.failure(NoResultException())
                }
            }
            is Either.Failure -> response
        }
    }
}
