package ua.midanor.b2b.core.settings.data.settings

/**
 * Key-value store for the app's settings. A getter returns its default when the key is absent.
 */
interface Settings {

    val keys: Set<String>

    fun putString(key: String, value: String)

    fun getString(key: String, defaultValue: String = ""): String

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    fun putInt(key: String, value: Int)

    fun getInt(key: String, defaultValue: Int = 0): Int

    fun getIntOrNull(key: String): Int?

    fun putLong(key: String, value: Long)

    fun getLong(key: String, defaultValue: Long = 0L): Long
}
