/*
 * Backs Settings with one SharedPreferences; each put opens its own editor and applies it, so the
 * value is readable at once while the disk write runs in the background.
 */
package ua.midanor.b2b.core.settings.data.settings

import android.content.SharedPreferences

/**
 * Settings kept in SharedPreferences; every put is applied at once.
 */
class AndroidSettings(private val preferences: SharedPreferences) : Settings {

    /**
     * Keys of every stored entry, whatever its type.
     */
    override val keys: Set<String>
        get() = preferences.all.keys

    override fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * A stored null string still yields defaultValue.
     */
    override fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    override fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    override fun getInt(key: String, defaultValue: Int): Int =
        preferences.getInt(key, defaultValue)

    /**
     * contains is checked first because getInt always needs a default; the 0 passed there is never
     * returned for an absent key.
     */
    override fun getIntOrNull(key: String): Int? =
        if (preferences.contains(key)) preferences.getInt(key, 0) else null

    override fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    override fun getLong(key: String, defaultValue: Long): Long =
        preferences.getLong(key, defaultValue)
}
