/*
 * Bridges the offer store to the UI layer: events go straight into the store, store state is
 * mapped to UI state, and store labels pass through as one-off actions.
 */
package ua.midanor.b2b.feature.base_package.offer

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature.base_package.offer.compose.model.BasePackageOfferUiState
import ua.midanor.b2b.feature.base_package.offer.mapper.toUi
import ua.midanor.b2b.feature.base_package.offer.mvi.BasePackageOfferIntent
import ua.midanor.b2b.feature.base_package.offer.mvi.BasePackageOfferLabel
import ua.midanor.b2b.feature.base_package.offer.mvi.BasePackageOfferStore

class BasePackageOfferViewModel(
    private val store: BasePackageOfferStore
) : BaseViewModel<BasePackageOfferIntent, BasePackageOfferUiState, BasePackageOfferLabel>() {

    /**
     * Each state the store emits is converted with toUi as it is collected, so screens only ever
     * see UI models.
     */
    override val viewState: Flow<BasePackageOfferUiState> = store.stateFlow.map { it.toUi() }
    override val actions: Flow<BasePackageOfferLabel> = store.labels

    /**
     * Every event is handed to the store unchanged, with no filtering here.
     */
    override fun obtainEvent(event: BasePackageOfferIntent) {
        store.accept(event)
    }
}
