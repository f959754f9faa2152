/*
 * Describes what the settings screen shows: a loading placeholder, the settings content, or a
 * display-ready error.
 */
package ua.midanor.b2b.feature.settings.main.mvi

import ua.midanor.b2b.core.settings.domain.models.DarkMode
import ua.midanor.b2b.core_ui.errors.PromError

sealed class SettingsScreenUiState {
    data object Loading : SettingsScreenUiState()

    /**
     * Every field has a default, so Content() alone gives AUTO dark mode, no phone and a disabled
     * delete button.
     */
    data class Content(
        val orderToggleState: ToggleState = ToggleState(),
        val chatToggleState: ToggleState = ToggleState(),
        val toggleLoader: Boolean = false,
        val phoneNumber: String? = null,
        val isDeleteAccountButtonEnabled: Boolean = false,
        val darkMode: DarkMode = DarkMode.AUTO
    ) : SettingsScreenUiState()

    data class Error(
        val error: PromError
    ) : SettingsScreenUiState()
}
