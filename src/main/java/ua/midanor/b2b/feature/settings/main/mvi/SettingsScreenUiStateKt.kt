/*
 * Turns the store's SettingsState into what the screen shows.
 */
package ua.midanor.b2b.feature.settings.main.mvi

import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError

/**
 * Any error wins and drops the other fields; Loading is never returned, as isLoading only becomes
 * Content's toggleLoader.
 */
fun SettingsState.toUiState(): SettingsScreenUiState =
    if (error != null) {
        SettingsScreenUiState.Error(error.mapToDefaultPromError())
    } else {
        SettingsScreenUiState.Content(
            orderToggleState = orderToggleState,
            chatToggleState = chatToggleState,
            toggleLoader = isLoading,
            phoneNumber = phoneNumber,
            isDeleteAccountButtonEnabled = isDeleteAccountButtonEnabled,
            darkMode = darkMode
        )
    }
