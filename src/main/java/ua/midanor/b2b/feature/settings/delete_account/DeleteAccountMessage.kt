/*
 * Internal messages that DeleteAccountReducer turns into state changes, each type setting one
 * state field.
 */
package ua.midanor.b2b.feature.settings.delete_account

import ua.midanor.b2b.core_kmm.FieldState

sealed class DeleteAccountMessage {
    data class ShowLoading(val isLoading: Boolean) : DeleteAccountMessage()
    data class UpdatePassword(val fieldState: FieldState) : DeleteAccountMessage()
    data class UpdateDeleteButtonState(val enabled: Boolean) : DeleteAccountMessage()
}
