/*
 * Describes what the settings screen shows as one immutable value. Its defaults give an idle
 * screen with no error, disabled and unchecked toggles, no phone number, a disabled delete button
 * and automatic dark mode.
 */
package ua.midanor.b2b.feature.settings.main.mvi

import ua.midanor.b2b.core.settings.domain.models.DarkMode
import ua.midanor.b2b.core_network.domain.DomainError

data class SettingsState(
    val isLoading: Boolean = false,
    
    val error: DomainError? = null,

    // --- BEHAVIOR: Order Toggle ---
    val orderToggleState: ToggleState = ToggleState(),

    // --- BEHAVIOR: Chat Toggle ---
    val chatToggleState: ToggleState = ToggleState(),

    // --- CONTACTS ---
    val phoneNumber: String? = null,

    // --- ACCOUNT ---
    val isDeleteAccountButtonEnabled: Boolean = false,

    val darkMode: DarkMode = DarkMode.AUTO,
)
