/*
 * Binds one string setting to settings through OptionalKeyDelegate, reading it with defaultValue
 * as the fallback and writing the given value unchanged.
 */
package ua.midanor.b2c.core.utils.platform.settings

internal class StringDelegate(
    private val settings: Settings,
    key: String,
    private val defaultValue: String
) : OptionalKeyDelegate<String>(key) {

    override fun getValue(key: String): String {
        return settings.getString(key, defaultValue)
    }

    override fun setValue(key: String, value: String) {
        settings.set(key, value)
    }
}
