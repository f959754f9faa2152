/*
 * Closed set of inputs for the settings screen, so a when over SettingsIntent can be exhaustive
 * without an else branch.
 */
package ua.midanor.b2b.feature.settings.main.mvi

import ua.midanor.b2b.core.settings.domain.models.DarkMode

sealed class SettingsIntent {
    data object ChatToggleClicked : SettingsIntent()
    data object OrderToggleClicked : SettingsIntent()
    data object PhoneClicked : SettingsIntent()
    /**
     * Unlike PhoneClicked, this carries the entered phone text itself.
     */
    data class PhoneChanged(val phone: String) : SettingsIntent()
    data object DeleteAccountClicked : SettingsIntent()
    data object ChangeThemeClicked : SettingsIntent()
    data class DarkModeChanged(val mode: DarkMode) : SettingsIntent()
    data object OnBackPressed : SettingsIntent()
    data object RetryOnError : SettingsIntent()
}
