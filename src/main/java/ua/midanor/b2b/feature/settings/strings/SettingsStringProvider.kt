/*
 * Supplies user-facing settings text, such as the fallback error message.
 */
package ua.midanor.b2b.feature.settings.strings

interface SettingsStringProvider {

    fun getDefaultErrorText(): String
}
