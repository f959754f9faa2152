/*
 * Maps each message to a copy of the state with exactly one field replaced.
 */
package ua.midanor.b2b.feature.settings.delete_account

import com.arkivanov.mvikotlin.core.store.Reducer

class DeleteAccountReducer : Reducer<DeleteAccountState, DeleteAccountMessage> {

    override fun DeleteAccountState.reduce(msg: DeleteAccountMessage): DeleteAccountState {
        // Exhaustive over the sealed class, so a new message type won't compile until it is
        // handled here.
        return when (msg) {
            is DeleteAccountMessage.ShowLoading -> copy(isLoading = msg.isLoading)
            is DeleteAccountMessage.UpdateDeleteButtonState -> copy(isDeleteButtonEnabled = msg.enabled)
            is DeleteAccountMessage.UpdatePassword -> copy(fieldState = msg.fieldState)
        }
    }
}
