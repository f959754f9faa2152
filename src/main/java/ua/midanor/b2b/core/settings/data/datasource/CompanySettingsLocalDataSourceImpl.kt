/*
 * Persists CompanySettings as JSON in the injected Settings and mirrors the latest value in a
 * StateFlow that the observe methods expose. putCompanySettings writes storage first and then
 * emits, so reads and collectors agree. readCompanyId and the other reads decode the stored JSON
 * again on each call instead of using the flow. The token goes to SensitiveDataStore, and the show
 * count and offer timestamp sit under keys suffixed with the current company id, so each company
 * keeps its own values.
 */
package ua.midanor.b2b.core.settings.data.datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

import ua.midanor.b2b.core.settings.data.datastore.SensitiveDataStore
import ua.midanor.b2b.core.settings.data.settings.Settings
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.UserRole

class CompanySettingsLocalDataSourceImpl(
    private val appSettings: Settings,
    private val sensitiveDataStore: SensitiveDataStore,
) : CompanySettingsLocalDataSource {
    companion object {
        private const val COMPANY_SETTINGS_KEY = "COMPANY_SETTINGS_KEY"
        private const val KEY_RG_SHOW = "KEY_RG_SHOW-"
        private const val KEY_BASE_PACKAGE_OFFER_LAST_SHOWED_TIMESTAMP =
            "KEY_FINANCE_DIALOG_LAST_SHOWED_TIMESTAMP_"
    }

    /**
     * Seeded from storage when the object is built, so observers get the saved settings before any
     * put.
     */
    private val companySettingsStateFlow = MutableStateFlow(
        readCompanySettings()
    )

    /**
     * Clears the token and stores empty settings, which also emits null to observers.
     */
    override fun reset() {
        putAccessToken(null)
        putCompanySettings(null)
    }

    override fun putCompanySettings(settings: CompanySettings?) {
        if (settings == null) {
            appSettings.putString(COMPANY_SETTINGS_KEY, "")
        } else {
            val data = Json.encodeToString(CompanySettings.serializer(), settings)
            appSettings.putString(COMPANY_SETTINGS_KEY, data)
        }

        // tryEmit on a MutableStateFlow always succeeds; a value equal to the current one is
        // conflated and not delivered again.
        companySettingsStateFlow.tryEmit(settings)
    }

    override fun readCompanySettings(): CompanySettings? {
        // An empty or malformed stored string fails to decode and yields null, so after reset this
        // returns null; "{}" is only the fallback handed to getString.
        return appSettings.getString(COMPANY_SETTINGS_KEY, "{}").let {
            try {
                Json.decodeFromString(CompanySettings.serializer(), it)
            } catch (e: SerializationException) {
                null
            }
        }
    }

    override fun observeCompanyId(): Flow<Long> {
        // Null settings are dropped, so after reset collectors get no new id and keep the last one
        // they saw.
        return companySettingsStateFlow.mapNotNull { it?.companyId }
    }

    override fun observeSettings(): Flow<CompanySettings?> {
        return companySettingsStateFlow.asStateFlow()
    }

    override fun putAccessToken(token: String?) {
        sensitiveDataStore.putAccessToken(token)
    }

    override fun readAccessToken(): String? {
        return sensitiveDataStore.readAccessToken()
    }

    override fun readUserRole(): List<UserRole> {
        return readCompanySettings()?.userRoles ?: emptyList()
    }

    override fun readCompanyId(): Long? {
        return readCompanySettings()?.companyId
    }

    override fun readCompanyName(): String? {
        return readCompanySettings()?.companyName
    }

    override fun putRgShowCount(count: Int) {
        // The key is the prefix plus the current company id, for example "KEY_RG_SHOW-42"; with no
        // company it becomes "KEY_RG_SHOW-null".
        appSettings.putInt("$KEY_RG_SHOW${readCompanyId()}", count)
    }

    override fun readRgShowCount(): Int {
        return appSettings.getInt("$KEY_RG_SHOW${readCompanyId()}")
    }

    override fun putBasePackageOfferLastShowedTimeStamp(timeStamp: Long) {
        appSettings.putLong("$KEY_BASE_PACKAGE_OFFER_LAST_SHOWED_TIMESTAMP${readCompanyId()}", timeStamp)
    }

    override fun readBasePackageOfferLastShowedTimeStamp(): Long {
        return appSettings.getLong("$KEY_BASE_PACKAGE_OFFER_LAST_SHOWED_TIMESTAMP${readCompanyId()}")
    }
}
