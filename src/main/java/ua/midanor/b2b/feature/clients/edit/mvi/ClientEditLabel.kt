/*
 * Lists the outcomes reported outward from client editing: a back request, a success carrying the
 * resulting client, and a failure given either as a DomainError or as a plain message string.
 */
package ua.midanor.b2b.feature.clients.edit.mvi

import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.core_network.domain.DomainError

sealed class ClientEditLabel {
    data object NavigateBack: ClientEditLabel()
    /**
     * Two success cases keep editing an existing client apart from creating a new one, and each
     * carries the resulting ClientDomain.
     */
    data class EditSuccess(val client: ClientDomain): ClientEditLabel()
    data class NewClientSuccess(val client: ClientDomain) : ClientEditLabel()
    data class Error(val error: DomainError) : ClientEditLabel()
    data class ErrorMessage(val message: String) : ClientEditLabel()
}
