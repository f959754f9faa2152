/*
 * Saves one token for each stored company account that has an access token, running the saves in
 * parallel on the IO dispatcher. The repository supplies the accounts and the remote data source
 * performs each save. A busy flag makes an overlapping call on the same instance fail at once with
 * NoResultException.
 */
package ua.midanor.b2b.core.settings.usecase

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import ua.midanor.b2b.core.settings.data.datasource.FirebaseRemoteDataSource
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.exceptions.NoResultException

class RegisterFcmTokenUseCaseImpl(
    private val companySettingsRepository: CompanySettingsRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val firebaseRemoteDataSource: FirebaseRemoteDataSource,
) :
    RegisterFcmTokenUseCase {

    // Guards against concurrent registrations
    private var onProgress = false
    override suspend operator fun invoke(fcmToken: String): Either<Unit> = withContext(dispatcherProvider.io) {
        if (onProgress) return@withContext Either.failure(NoResultException())
        onProgress = true

        try {
            val result = companySettingsRepository.getCompaniesAuth()
            if (result is Either.Failure) return@withContext Either.failure(result.error)
            // A success that carries null is treated as no result.
            val settingsList = result.getOrNull() ?: return@withContext Either.failure(NoResultException())
            // Accounts with a null or empty token are skipped; an empty list saves nothing and
            // ends in success.
            settingsList.filter { !it.accessToken.isNullOrEmpty() }.map {
                async {
                    firebaseRemoteDataSource.saveFcmToken(fcmToken, it.accessToken ?: "")
                }
            }.awaitAll().forEach {
                // awaitAll waits for every save first, so the first failure in list order is
                // returned even if later saves succeeded.
                if (it is Either.Failure) return@withContext Either.failure(it.error)
            }
        } finally {
            // Runs on every exit, including early returns and exceptions, so a failed call does
            // not block later ones.
            onProgress = false
        }
        Either.success(Unit)
    }
}
