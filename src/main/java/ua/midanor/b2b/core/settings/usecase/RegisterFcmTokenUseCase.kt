/*
 * Contract for registering a push-messaging token, with the outcome wrapped in an Either.
 */
package ua.midanor.b2b.core.settings.usecase

import ua.midanor.b2b.core_kmm.Either

interface RegisterFcmTokenUseCase {
    suspend operator fun invoke(fcmToken: String): Either<Unit>
}
