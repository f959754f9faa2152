/*
 * Closed set of outputs for the settings screen, so consumers can match them exhaustively; some
 * carry the data their target needs.
 */
package ua.midanor.b2b.feature.settings.main.mvi

import ua.midanor.b2b.core.settings.domain.models.DarkMode
import ua.midanor.b2b.feature.settings.phone.presentation.PhonePayload

sealed class SettingsLabel {
    /**
     * msg is nullable, so consumers must handle a missing message.
     */
    data class ErrorMsg(val msg: String?) : SettingsLabel()
    data class OpenPhoneScreen(val payload: PhonePayload) : SettingsLabel()
    data object OpenDeleteAccountScreen : SettingsLabel()
    data class OpenThemeDialog(val currentMode: DarkMode) : SettingsLabel()
    data object GoBack : SettingsLabel()
    data class UpdateTheme(val mode: DarkMode) : SettingsLabel()
}
