/*
 * Declares how the active company's session is loaded and stored: listing and switching companies,
 * observable settings and company id, token, role and package reads, counters, a timestamp and a
 * reset.
 */
package ua.midanor.b2b.core.settings.domain

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.core.settings.domain.models.AuthSettings
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core_kmm.Either

interface CompanySettingsRepository {
    suspend fun getCompaniesAuth(): Either<List<AuthSettings>>
    fun changeCompany(authSettings: AuthSettings)
    fun observeSettings(): Flow<CompanySettings?>
    fun observeCompanyId(): Flow<Long?>
    fun companySettings(): CompanySettings?
    fun getAccessToken(): String?
    fun saveAccessToken(token: String?)
    fun getCompanyId(): Long
    fun getUserRole(): List<UserRole>
    fun getCompanyName(): String
    fun getCompanyPackageType(): String
    fun getUserId(): Long
    fun getRgShowCount(): Int
    fun saveRgShowCount(count: Int)
    fun isLogged(): Boolean
    /**
     * A successful result may still hold null settings, so callers must handle both a failure and
     * an empty success.
     */
    suspend fun loadCompanySettingsAndSaveToStorage(): Either<CompanySettings?>
    fun saveSettings(settings: CompanySettings?)
    fun reset()
    fun setBasePackageOfferLastShowedTimeStamp(timeStamp: Long)
    fun getBasePackageOfferLastShowedTimeStamp(): Long
}
