/*
 * Contract for per-company local state: the cached CompanySettings with flows that observe it, the
 * access token, roles, id and name read from those settings, per-company counters and timestamps,
 * and a reset.
 */
package ua.midanor.b2b.core.settings.data.datasource

import kotlinx.coroutines.flow.Flow

import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.UserRole

interface CompanySettingsLocalDataSource {
    fun reset()
    fun putCompanySettings(settings: CompanySettings?)
    fun readCompanySettings(): CompanySettings?
    fun observeCompanyId(): Flow<Long>
    fun observeSettings(): Flow<CompanySettings?>

    fun putAccessToken(token: String?)
    fun readAccessToken(): String?
    fun readUserRole(): List<UserRole>
    fun readCompanyId(): Long?
    fun readCompanyName(): String?
    fun putRgShowCount(count: Int)
    fun readRgShowCount(): Int
    fun putBasePackageOfferLastShowedTimeStamp(timeStamp: Long)
    fun readBasePackageOfferLastShowedTimeStamp(): Long
}
