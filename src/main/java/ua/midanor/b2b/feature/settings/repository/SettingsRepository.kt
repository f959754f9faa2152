/*
 * Suspending settings operations, each reporting only success or failure through an Either of
 * Unit.
 */
package ua.midanor.b2b.feature.settings.repository

import ua.midanor.b2b.core_kmm.Either

interface SettingsRepository {
    suspend fun setOrderToggle(enabled: Boolean): Either<Unit>
    suspend fun setChatToggle(enabled: Boolean): Either<Unit>
    suspend fun deleteAccount(password: String): Either<Unit>
}
