/*
 * Adapts a CompanyListStore to the BaseViewModel contract: store states become UI state through
 * mapToUi, store labels pass through unchanged as actions, and UI intents are forwarded to the
 * store.
 */
package ua.midanor.b2b.feature.password.recovery.selector

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature.password.recovery.company_list.mvi.CompanyListIntent
import ua.midanor.b2b.feature.password.recovery.company_list.mvi.CompanyListLabel
import ua.midanor.b2b.feature.password.recovery.company_list.mvi.CompanyListStore
import ua.midanor.b2b.feature.password.recovery.selector.mapper.mapToUi
import ua.midanor.b2b.feature.password.recovery.selector.models.CompanyListUiState

class CompanyListViewModel(
    private val store: CompanyListStore,
) : BaseViewModel<CompanyListIntent, CompanyListUiState, CompanyListLabel>() {

    /**
     * The map runs separately for each collector of viewState, converting every emitted store
     * state.
     */
    override val viewState: Flow<CompanyListUiState> =
        store.states.map { it.mapToUi() }

    override val actions: Flow<CompanyListLabel> = store.labels

    /**
     * No filtering or mapping happens here, so the store receives every event exactly as the UI
     * sends it.
     */
    override fun obtainEvent(event: CompanyListIntent) {
        store.accept(event)
    }
}
