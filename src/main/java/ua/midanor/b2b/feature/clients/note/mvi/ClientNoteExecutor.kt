/*
 * Drives the client note store: Init shows the payload client's existing note, edits pass through
 * only within the note limit, and saving sends the state's client to the repository inside the
 * executor scope, dispatching a domain error on failure and publishing the returned client as a
 * label on success.
 */
package ua.midanor.b2b.feature.clients.note.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError

class ClientNoteExecutor(
    private val repository: ClientsRepository,
) : CoroutineExecutor<ClientNoteIntent, ClientNoteAction, ClientNoteState, ClientNoteMessage, ClientNoteLabel>() {
    override fun executeAction(action: ClientNoteAction) {
        super.executeAction(action)
        when (action) {
            is ClientNoteAction.Init -> {
                action.payload.client.note?.let {
                    dispatch(ClientNoteMessage.Display(it))
                }
            }
        }
    }

    override fun executeIntent(intent: ClientNoteIntent) {
        super.executeIntent(intent)
        when (intent) {
            is ClientNoteIntent.OnNoteChanged -> {
                // An edit longer than noteLimit is dropped, so with a limit of 500 a 501-character
                // input leaves the previous note shown.
                if (intent.note.length <= state().noteLimit) {
                    dispatch(ClientNoteMessage.Display(intent.note))
                }
            }
            ClientNoteIntent.SaveNoteClicked -> setNote(state().client)
        }
    }

    private fun setNote(client: ClientDomain) {
        scope.launch {
            dispatch(ClientNoteMessage.ShowLoading(true))

            val result = repository.setNote(client)

            if (result is Either.Failure) {
                dispatch(ClientNoteMessage.ShowError(mapNetworkErrorToDomainError(result.error)))
            }

            if (result is Either.Success) {
                publish(ClientNoteLabel.UpdateClient(result.value))
            }

            // Runs after either outcome, so loading is cleared whether the save failed or
            // succeeded.
            dispatch(ClientNoteMessage.ShowLoading(false))
        }
    }
}
