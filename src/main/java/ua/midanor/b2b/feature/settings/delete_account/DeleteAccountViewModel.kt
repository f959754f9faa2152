/*
 * Adapts the delete-account store to BaseViewModel by exposing its state and label flows directly
 * and forwarding UI events to it as intents.
 */
package ua.midanor.b2b.feature.settings.delete_account

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import kotlinx.coroutines.flow.Flow

import ua.midanor.b2b.core.BaseViewModel

class DeleteAccountViewModel(
    private val store: DeleteAccountStore,
) : BaseViewModel<DeleteAccountIntent, DeleteAccountState, DeleteAccountLabel>() {

    /**
     * Collectors first receive the store's current state, then each later change.
     */
    override val viewState: Flow<DeleteAccountState> = store.states

    override val actions: Flow<DeleteAccountLabel> = store.labels

    override fun obtainEvent(event: DeleteAccountIntent) = store.accept(event)
}
