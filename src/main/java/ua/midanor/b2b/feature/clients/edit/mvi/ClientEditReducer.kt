/*
 * Builds each new ClientEditState by copying the current one and changing only the fields a
 * ClientEditMessage names. SetInitialData also fills the whole form from a loaded client and
 * switches the screen to edit mode.
 */
package ua.midanor.b2b.feature.clients.edit.mvi

import com.arkivanov.mvikotlin.core.store.Reducer
import ua.midanor.b2b.core_kmm.FieldState
import ua.midanor.b2b.core_kmm.ext.removeSpaces

class ClientEditReducer: Reducer<ClientEditState, ClientEditMessage> {

    override fun ClientEditState.reduce(msg: ClientEditMessage): ClientEditState {
        return when (msg) {
            is ClientEditMessage.ShowLoading -> copy(isLoading = msg.isLoading)
            is ClientEditMessage.SetInitialData -> {
                val client = msg.client
                copy(
                    clientId = client.id,
                    screenType = ScreenType.EDIT,
                    firstNameFieldState = FieldState(client.firstName ?: ""),
                    lastNameFieldState = FieldState(client.lastName ?: ""),
                    phoneFieldState = FieldState(
                        client.phone?.removeSpaces()?.removePrefix(phoneMask.prefix) ?: "",
                    ),
                    emailFieldState = FieldState(
                        client.email ?: ""
                    ),
                    note = client.note
                )
            }
            is ClientEditMessage.UpdateFirstName -> copy(firstNameFieldState = msg.fieldState)
            is ClientEditMessage.UpdateLastName -> copy(lastNameFieldState = msg.fieldState)
            is ClientEditMessage.UpdatePhone -> copy(phoneFieldState = msg.fieldState)
            is ClientEditMessage.UpdateEmail -> copy(emailFieldState = msg.fieldState)
            is ClientEditMessage.UpdatePhoneMask -> copy(phoneMask = msg.phoneMask)
        }
    }
}
