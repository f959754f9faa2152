/*
 * Declares small key-value storage and a SharedPreferences implementation. Extension operators let
 * callers write settings[key] = value for String and Long values. Each write opens an editor and
 * calls apply(), which updates memory at once and saves to disk in the background.
 */
package ua.midanor.b2c.core.utils.platform.settings

import android.content.SharedPreferences

/**
 * Key-value storage of small values (tokens, ids, timestamps). A getter with a default returns it
 * when the key is absent.
 */
interface Settings {
    fun getString(key: String, defaultValue: String): String
    fun getStringOrNull(key: String): String?
    fun putString(key: String, value: String)
    fun getLong(key: String, defaultValue: Long): Long
    fun putLong(key: String, value: Long)
    fun remove(key: String)
}

/**
 * The overload is picked by the value's type: settings["k"] = 5L goes to putLong.
 */
operator fun Settings.set(key: String, value: String) = putString(key, value)

operator fun Settings.set(key: String, value: Long) = putLong(key, value)

/** Settings kept in Android SharedPreferences. */
class SharedPreferencesSettings(private val preferences: SharedPreferences) : Settings {
    // The platform getter is nullable; the elvis keeps the declared non-null result.
    override fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    override fun getStringOrNull(key: String): String? =
        if (preferences.contains(key)) preferences.getString(key, null) else null

    override fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    // SharedPreferences throws ClassCastException if the key holds a value of another type.
    override fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    override fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
