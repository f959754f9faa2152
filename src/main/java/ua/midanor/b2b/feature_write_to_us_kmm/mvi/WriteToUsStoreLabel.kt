/*
 * Closed set of one-off actions for the screen: open a link, show an error, offer subject or
 * subject-detail choices from a list, or close.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.mvi

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type

sealed class WriteToUsStoreLabel {

    data class OpenUrl(val url: String) : WriteToUsStoreLabel()

    data class ShowError(val error: DomainError): WriteToUsStoreLabel()

    data class ShowFieldSubjectPopup(val items: List<Type>): WriteToUsStoreLabel()

    data class ShowFieldSubjectDetailsPopup(val items: List<Type>): WriteToUsStoreLabel()

    data object CloseScreen: WriteToUsStoreLabel()
}
