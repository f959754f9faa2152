/*
 * Folds each SettingsMessage into a new SettingsState by copying the current state and changing
 * only the fields that message names, so every other field keeps its value.
 */
package ua.midanor.b2b.feature.settings.main.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class SettingsReducer : Reducer<SettingsState, SettingsMessage> {
    /**
     * The when has no else branch, so it must cover every SettingsMessage subclass; for a toggle
     * message the ToggleState is copied too, so only its isChecked changes, e.g. ChatToggle(true)
     * leaves orderToggleState and the rest of chatToggleState untouched.
     */
    override fun SettingsState.reduce(msg: SettingsMessage): SettingsState =
        when (msg) {
            is SettingsMessage.InitToggles -> copy(
                orderToggleState = msg.orderToggleState,
                chatToggleState = msg.chatToggleState
            )

            is SettingsMessage.ShowLoading -> copy(
                isLoading = msg.isLoading
            )

            is SettingsMessage.ChatToggle -> copy(
                chatToggleState = chatToggleState.copy(
                    isChecked = msg.checked
                )
            )

            is SettingsMessage.OrderToggle -> copy(
                orderToggleState = orderToggleState.copy(
                    isChecked = msg.checked
                )
            )

            is SettingsMessage.SetPhone -> copy(
                phoneNumber = msg.phone
            )

            // An error also ends any loading in progress
            is SettingsMessage.ShowError -> copy(
                isLoading = false,
                error = msg.error
            )

            is SettingsMessage.SetDeleteAccountButton -> copy(
                isDeleteAccountButtonEnabled = msg.enabled
            )

            is SettingsMessage.SetDarkMode -> copy(
                darkMode = msg.mode
            )
        }
}
