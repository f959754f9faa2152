/*
 * Bridges ClientDetailsStore to the screen: each store state is mapped to ClientDetailsUiState,
 * labels pass through unchanged as one-off actions, and obtainEvent forwards every intent to the
 * store, which owns all state changes.
 */
package ua.midanor.b2b.feature.clients.details.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.feature.clients.details.mapper.toUiState
import ua.midanor.b2b.feature.clients.details.mvi.models.ClientDetailsUiState

class ClientDetailsViewModel(
    private val store: ClientDetailsStore,
    private val buildConfigProvider: BuildConfigProvider,
) : BaseViewModel<ClientDetailsIntent, ClientDetailsUiState, ClientDetailsLabel>() {

    override val viewState: Flow<ClientDetailsUiState> = store.stateFlow
        .map { state ->
            state.toUiState(buildConfigProvider.getProjectType == BuildConfigProvider.Project.PROM)
        }

    override val actions: Flow<ClientDetailsLabel> = store.labels

    override fun obtainEvent(event: ClientDetailsIntent) {
        store.accept(event)
    }
}
