/*
 * Lists every change the settings store's reducer can apply to SettingsState, each message
 * carrying only the new value for its field.
 */
package ua.midanor.b2b.feature.settings.main.mvi

import ua.midanor.b2b.core.settings.domain.models.DarkMode
import ua.midanor.b2b.core_network.domain.DomainError

sealed class SettingsMessage {
    data class ShowError(val error: DomainError) : SettingsMessage()

    data class OrderToggle(val checked: Boolean) : SettingsMessage()
    data class ChatToggle(val checked: Boolean) : SettingsMessage()
    /**
     * Replaces both toggle states whole, unlike OrderToggle and ChatToggle, which change only
     * isChecked.
     */
    data class InitToggles(
        val chatToggleState: ToggleState,
        val orderToggleState: ToggleState
    ) : SettingsMessage()
    data class ShowLoading(val isLoading: Boolean) : SettingsMessage()
    data class SetPhone(val phone: String) : SettingsMessage()
    data class SetDarkMode(val mode: DarkMode) : SettingsMessage()
    data class SetDeleteAccountButton(val enabled: Boolean) : SettingsMessage()
}
