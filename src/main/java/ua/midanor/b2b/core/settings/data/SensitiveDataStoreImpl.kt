/*
 * Keeps the access token in the injected Settings under one fixed key, storing null as an empty
 * string and reading an empty string back as null.
 */
package ua.midanor.b2b.core.settings.data

import ua.midanor.b2b.core.settings.data.datastore.SensitiveDataStore
import ua.midanor.b2b.core.settings.data.settings.Settings

class SensitiveDataStoreImpl(
    private val appSettings: Settings,
) : SensitiveDataStore {
    companion object {
        private const val ACCESS_TOKEN_KEY = "KEY_ACCESS_TOKEN"
    }

    override fun putAccessToken(token: String?) {
        appSettings.putString(ACCESS_TOKEN_KEY, token ?: "")
    }

    override fun readAccessToken(): String? {
        return appSettings.getString(ACCESS_TOKEN_KEY).ifEmpty { null }
    }
}
