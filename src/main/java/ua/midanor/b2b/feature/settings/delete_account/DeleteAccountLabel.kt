/*
 * One-shot effects the store emits as labels, which the screen receives through the view model's
 * actions flow.
 */
package ua.midanor.b2b.feature.settings.delete_account

import ua.midanor.b2b.core_network.domain.DomainError

sealed class DeleteAccountLabel {
    data object GoBack : DeleteAccountLabel()
    data object Logout : DeleteAccountLabel()
    data object ShowConfirmDialog : DeleteAccountLabel()
    data object CloseConfirmDialog : DeleteAccountLabel()
    /**
     * domainError defaults to null, so a label can carry only text.
     */
    data class ErrorMsg(val message: String, val domainError: DomainError? = null) : DeleteAccountLabel()
}
