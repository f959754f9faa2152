/*
 * Stores a throttling token in Settings together with the time it was last written, and drops it
 * once it is older than the expiry window. Reading value compares the clock against the stored
 * timestamp and clears the token when the gap is over 70 hours. Writing value saves the token and
 * stamps the current time. A missing timestamp reads as now, so a token with no recorded write
 * time never counts as expired.
 */
package ua.midanor.b2c.library.network.common

import kotlinx.datetime.Clock
import ua.midanor.b2c.core.utils.platform.settings.Settings
import ua.midanor.b2c.core.utils.platform.settings.set

class IpsThrottlingToken(
    private val settings: Settings,
    private val clock: Clock,
) {
    var value: String?
        get() {
            val lastTimeMillage: Long = tokenLastUpdate
            val currentTimeInMillis: Long = clock.now().toEpochMilliseconds()
            // Example: written at 0 ms and read at 252,000,001 ms, the gap is over 252,000,000 (70
            // h), so the stored token is removed and null is returned; a gap of exactly
            // 252,000,000 keeps it.
            if (currentTimeInMillis - lastTimeMillage > THROTTLING_TOKEN_EXPIRY_HOURS_IN_MILLIS) {
                token = null
            }
            return token
        }
        set(value) {
            token = value
            tokenLastUpdate = clock.now().toEpochMilliseconds()
        }
    /**
     * Setting null removes the key instead of storing a value.
     */
    private var token: String?
        get() = settings.getStringOrNull(THROTTLING_TOKEN_KEY)
        set(value) {
            value?.let {
                settings.putString(THROTTLING_TOKEN_KEY, value)
            } ?: run {
                settings.remove(THROTTLING_TOKEN_KEY)
            }
        }
    /**
     * Kept as epoch milliseconds, the same unit the value getter subtracts.
     */
    private var tokenLastUpdate: Long
        get() = settings.getLong(THROTTLING_TOKEN_LAST_UPDATE_DATE_KEY, defaultValue = clock.now().toEpochMilliseconds())
        set(value) {
            settings[THROTTLING_TOKEN_LAST_UPDATE_DATE_KEY] = value
        }
    companion object {
        const val THROTTLING_TOKEN_EXPIRY_HOURS_IN_MILLIS = 70 * 3600 * 1000 // 70 hours in milliseconds
        const val THROTTLING_TOKEN_KEY = "throttling_token"
        const val THROTTLING_TOKEN_LAST_UPDATE_DATE_KEY = "throttling_token_last_update_date"
    }
}
