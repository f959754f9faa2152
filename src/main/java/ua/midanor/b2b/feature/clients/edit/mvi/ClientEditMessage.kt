/*
 * Lists the state changes for the client edit form: filling it from a client, toggling loading,
 * replacing one field's state, or setting the phone mask.
 */
package ua.midanor.b2b.feature.clients.edit.mvi

import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.core_kmm.FieldState
import ua.midanor.b2b.core_kmm.phone.models.PhoneMask

sealed class ClientEditMessage {
    data class SetInitialData(val client: ClientDomain): ClientEditMessage()
    data class ShowLoading(val isLoading: Boolean) : ClientEditMessage()

    /**
     * The matching intents carry plain strings, but these four carry a whole FieldState.
     */
    data class UpdateFirstName(val fieldState: FieldState): ClientEditMessage()
    data class UpdateLastName(val fieldState: FieldState): ClientEditMessage()
    data class UpdateEmail(val fieldState: FieldState): ClientEditMessage()
    data class UpdatePhone(val fieldState: FieldState): ClientEditMessage()
    /**
     * The phone mask is set by its own message, apart from the phone field's state.
     */
    data class UpdatePhoneMask(val phoneMask: PhoneMask): ClientEditMessage()
}
