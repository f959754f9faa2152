/*
 * User actions on the delete-account screen, sent into the store through
 * DeleteAccountViewModel.obtainEvent.
 */
package ua.midanor.b2b.feature.settings.delete_account

sealed class DeleteAccountIntent {
    data object BackClicked : DeleteAccountIntent()
    data class UpdatePassword(val password: String) : DeleteAccountIntent()
    data object ShowConfirmDialog : DeleteAccountIntent()
    data object CancelClicked : DeleteAccountIntent()
    data object DeleteAccountClicked : DeleteAccountIntent()
}
