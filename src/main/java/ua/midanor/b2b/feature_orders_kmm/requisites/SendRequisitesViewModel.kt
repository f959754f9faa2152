/*
 * Adapts an MVIKotlin send-requisites store to the shared BaseViewModel contract: store states
 * become the view state flow, store labels become the one-off actions flow, and UI events are
 * forwarded as store intents.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature_orders_kmm.requisites.mvi.SendRequisitesIntent
import ua.midanor.b2b.feature_orders_kmm.requisites.mvi.SendRequisitesLabel
import ua.midanor.b2b.feature_orders_kmm.requisites.mvi.SendRequisitesState
import ua.midanor.b2b.feature_orders_kmm.requisites.mvi.SendRequisitesStore

class SendRequisitesViewModel(
    private val store: SendRequisitesStore
) : BaseViewModel<SendRequisitesIntent, SendRequisitesState, SendRequisitesLabel>() {

    override val viewState: Flow<SendRequisitesState> = store.states

    override val actions: Flow<SendRequisitesLabel> = store.labels

    /**
     * Passes each event straight to the store with no filtering or mapping.
     */
    override fun obtainEvent(event: SendRequisitesIntent) {
        store.accept(event)
    }
}
