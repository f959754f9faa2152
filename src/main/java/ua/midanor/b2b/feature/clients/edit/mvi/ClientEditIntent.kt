/*
 * Lists the user actions the client edit screen can send: a raw text change for each of four
 * fields, a save request and a back request.
 */
package ua.midanor.b2b.feature.clients.edit.mvi

sealed class ClientEditIntent {
    data class UpdateFirstName(val firstName: String): ClientEditIntent()
    data class UpdateLastName(val lastName: String): ClientEditIntent()
    data class UpdateEmail(val email: String): ClientEditIntent()
    data class UpdatePhone(val phone: String): ClientEditIntent()
    data object OnSaveClick: ClientEditIntent()
    data object NavigateBack: ClientEditIntent()
}
