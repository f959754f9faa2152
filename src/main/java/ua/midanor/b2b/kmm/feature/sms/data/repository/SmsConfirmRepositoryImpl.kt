/*
 * Each operation first fetches a power prefix from powerSource and returns that call's error at
 * once if it fails. Otherwise it passes the mapped prefix and the caller's input to the matching
 * SmsConfirmDataSource call. A failure from the data source is returned unchanged. A success
 * counts only when its success flag is true, and for two calls only when the payload also holds
 * data. Any other success becomes a NoResultException failure.
 */
package ua.midanor.b2b.kmm.feature.sms.data.repository

import ua.midanor.b2b.core.authorization.domain.AccountDomain
import ua.midanor.b2b.core.authorization.domain.UserDomain
import ua.midanor.b2b.core.authorization.data.source.PowerPrefixRemoteDataSource
import ua.midanor.b2b.core.authorization.mapper.toDomain
import ua.midanor.b2b.core.authorization.mapper.toPowerDomain
import ua.midanor.b2b.core.authorization.mapper.mapToDomain
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.exceptions.NoResultException
import ua.midanor.b2b.core_network.models.EmptyObject
import ua.midanor.b2b.kmm.feature.sms.data.source.SmsConfirmDataSource
import ua.midanor.b2b.kmm.feature.sms.domain.SmsConfirmRepository

class SmsConfirmRepositoryImpl(
    private val powerSource: PowerPrefixRemoteDataSource,
    private val smsConfirmDataSource: SmsConfirmDataSource
) : SmsConfirmRepository {

    override suspend fun verifyPhone(
        phone: String,
        otp: String
    ): Either<EmptyObject> {
        // The prefix is requested again on every call and is not cached, so each operation makes
        // two remote calls in sequence.
        val powerResponse = powerSource.getPowerPrefix()

        if (powerResponse is Either.Failure) {
            return Either.failure(powerResponse.error)
        }

        // If the prefix response has no payload, power is null, and that null is still passed to
        // the data source rather than treated as an error.
        return when (val result = smsConfirmDataSource.verifyPhoneSmsCode(
            power = powerResponse.getOrNull()?.payload?.toPowerDomain(),
            phone = phone,
            code = otp
        )) {
            is Either.Success -> if (result.value.success) {
                // With the flag true, the response payload is not read at all; callers only learn
                // that the code was accepted.
                Either.success(EmptyObject())
            } else {
                // A response that arrived but has its flag false is reported the same way as a
                // missing result.
                Either.failure(NoResultException())
            }
            is Either.Failure -> result
        }
    }

    override suspend fun verifyAuth(
        login: String,
        password: String,
        otp: String
    ): Either<UserDomain> {
        val powerResponse = powerSource.getPowerPrefix()

        if (powerResponse is Either.Failure) {
            return Either.failure(powerResponse.error)
        }

        return when (val result = smsConfirmDataSource.verifyAuthSmsCode(
            power = powerResponse.getOrNull()?.payload?.toPowerDomain(),
            login = login,
            password = password,
            otp = otp
        )) {
            is Either.Success -> {
                // The user is mapped before the flag is checked, so a true flag with no payload or
                // no user still ends in NoResultException.
                val user = result.value.payload?.user?.mapToDomain()

                if (result.value.success && user != null) {
                    Either.success(user)
                } else {
                    Either.failure(NoResultException())
                }
            }
            is Either.Failure -> result
        }
    }

    override suspend fun verifyRestorePassword(
        phone: String,
        otp: String
    ): Either<List<AccountDomain>> {
        val powerResponse = powerSource.getPowerPrefix()

        if (powerResponse is Either.Failure) {
            return Either.failure(powerResponse.error)
        }

        return when (val result = smsConfirmDataSource.verifyRestorePassword(
            power = powerResponse.getOrNull()?.payload?.toPowerDomain(),
            phone = phone,
            otp = otp
        )) {
            is Either.Success -> {
                // The list starts empty, so a missing payload or accounts field falls through to
                // the failure branch below.
                val accounts = ArrayList<AccountDomain>()

                result.value.payload?.accounts?.let {
                    accounts.addAll(it.map { account -> account.toDomain() })
                }

                // An empty account list counts as no result
                if (result.value.success && accounts.isNotEmpty()) {
                    Either.success(accounts)
                } else {
                    Either.failure(NoResultException())
                }
            }
            is Either.Failure -> result
        }
    }

    /**
     * The flow matches verifyPhone, but only the phone is sent and no code is checked; the flag
     * alone decides the result.
     */
    override suspend fun resendAuthOtp(phone: String): Either<EmptyObject> {
        val powerResponse = powerSource.getPowerPrefix()

        if (powerResponse is Either.Failure) {
            return Either.failure(powerResponse.error)
        }

        return when (val result = smsConfirmDataSource.resendAuthSmsCode(
            power = powerResponse.getOrNull()?.payload?.toPowerDomain(),
            phone = phone
        )) {
            is Either.Success -> if (result.value.success) {
                Either.success(EmptyObject())
            } else {
                Either.failure(NoResultException())
            }
            is Either.Failure -> result
        }
    }
}
