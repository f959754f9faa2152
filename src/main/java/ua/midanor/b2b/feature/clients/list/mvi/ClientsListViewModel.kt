/*
 * Adapts a ClientsListStore to the screen's BaseViewModel contract. Store state is mapped into
 * ClientsListUiState, store labels pass through unchanged as one-off actions, and every screen
 * intent is forwarded to the store as is.
 */
package ua.midanor.b2b.feature.clients.list.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.feature.clients.list.mapper.toUiModel
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientsListUiState

class ClientsListViewModel(
    private val store: ClientsListStore,
    private val configProvider: BuildConfigProvider
) : BaseViewModel<ClientsListIntent, ClientsListUiState, ClientsListLabel>() {

    /**
     * The project type is read on each state emission, and only PROM sets isProm to true for the
     * UI mapping.
     */
    override val viewState: Flow<ClientsListUiState> =
        store.stateFlow.map { it.toUiModel(isProm = configProvider.getProjectType == BuildConfigProvider.Project.PROM) }

    override val actions: Flow<ClientsListLabel> = store.labels

    override fun obtainEvent(event: ClientsListIntent) {
        store.accept(event)
    }
}
