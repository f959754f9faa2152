/*
 * Keeps company settings and the access token in local storage and fills that cache from the
 * remote source. loadCompanySettingsAndSaveToStorage is the path that writes fetched settings
 * locally. The getters that follow read only that cache and substitute 0 or an empty string when a
 * value is absent. Remote auth info is fetched and mapped to domain models without being stored.
 */
package ua.midanor.b2b.core.settings.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import ua.midanor.b2b.core.settings.data.datasource.CompanySettingsLocalDataSource
import ua.midanor.b2b.core.settings.data.datasource.CompanySettingsRemoteDataSource
import ua.midanor.b2b.core.settings.data.mappers.toDomainModel
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.AuthSettings
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.exceptions.NoResultException

class CompanySettingsRepositoryImpl(
    private val settingsLocalDataSource: CompanySettingsLocalDataSource,
    private val settingsRemoteDataSource: CompanySettingsRemoteDataSource
) : CompanySettingsRepository {

    override fun reset() {
        settingsLocalDataSource.reset()
    }

    /**
     * Only a successful fetch overwrites the cache; on failure the old local settings stay and the
     * failure is returned unchanged.
     */
    override suspend fun loadCompanySettingsAndSaveToStorage(): Either<CompanySettings> {
        val responseMe = settingsRemoteDataSource.getCompanySettings()
        if (responseMe is Either.Success) {
            settingsLocalDataSource.putCompanySettings(responseMe.value)
        }
        return responseMe
    }

    override fun saveSettings(settings: CompanySettings?) {
        settingsLocalDataSource.putCompanySettings(settings)
    }

    override fun companySettings(): CompanySettings? =
        settingsLocalDataSource.readCompanySettings()

    override fun observeSettings(): Flow<CompanySettings?> =
        settingsLocalDataSource.observeSettings()

    override fun saveAccessToken(token: String?) {
        settingsLocalDataSource.putAccessToken(token)
    }

    override fun getAccessToken(): String? {
        return settingsLocalDataSource.readAccessToken()
    }

    /**
     * Both a null and an empty token count as logged out.
     */
    override fun isLogged(): Boolean = !getAccessToken().isNullOrEmpty()

    /**
     * Switching company only swaps the stored access token; the other AuthSettings fields are not
     * saved, so the cached company settings stay as they are until they are reloaded.
     */
    override fun changeCompany(authSettings: AuthSettings) {
        settingsLocalDataSource.putAccessToken(authSettings.accessToken)
    }

    /**
     * Consecutive equal ids are dropped, so a stream of 5, 5, 7 reaches collectors as 5, 7.
     */
    override fun observeCompanyId(): Flow<Long> {
        return settingsLocalDataSource.observeCompanyId().distinctUntilChanged()
    }

    override fun getUserRole(): List<UserRole> = settingsLocalDataSource.readUserRole()

    override fun getCompanyId(): Long = settingsLocalDataSource.readCompanyId() ?: 0L

    override fun getCompanyName(): String = settingsLocalDataSource.readCompanyName().orEmpty()

    /**
     * Reads the cached settings; with nothing cached the user id is 0, matching the default in
     * getCompanyId.
     */
    override fun getUserId(): Long = companySettings()?.userId ?: 0L

    /**
     * companyPackageType is reached without a safe call on nullable settings, so that extension
     * takes a nullable receiver and still yields a value when nothing is cached.
     */
    override fun getCompanyPackageType(): String {
        return companySettings().companyPackageType.value
    }

    override fun saveRgShowCount(count: Int) = settingsLocalDataSource.putRgShowCount(count)

    override fun getRgShowCount(): Int = settingsLocalDataSource.readRgShowCount()

    override suspend fun getCompaniesAuth(): Either<List<AuthSettings>> {
        return when (val either = settingsRemoteDataSource.getAuthInfo()) {
            is Either.Success -> {
                // A missing payload or auth list turns a successful call into a NoResultException
                // failure; an empty list still succeeds and maps to an empty result.
                val info =
                    either.value.payload?.authInfo ?: return Either.failure(NoResultException())
                Either.success(info.map { it.toDomainModel()  })
            }
            is Either.Failure -> either
        }


    }

    override fun setBasePackageOfferLastShowedTimeStamp(timeStamp: Long) = settingsLocalDataSource.putBasePackageOfferLastShowedTimeStamp(timeStamp)

    override fun getBasePackageOfferLastShowedTimeStamp(): Long = settingsLocalDataSource.readBasePackageOfferLastShowedTimeStamp()
}
