/*
 * Delete-account screen state: initially not loading, with a default password FieldState and the
 * delete button disabled.
 */
package ua.midanor.b2b.feature.settings.delete_account

import ua.midanor.b2b.core_kmm.FieldState

data class DeleteAccountState(
    val isLoading: Boolean = false,
    val fieldState: FieldState = FieldState(),
    val isDeleteButtonEnabled: Boolean = false,
)
