/*
 * Bridges the MVI store and the base view model: intents go straight into the store, while states,
 * mapped to UI states, and labels come back out as flows.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffIntent
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffLabel
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffMainUIState
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffStore

internal class TariffsViewModel(
    private val store: TariffStore
) : BaseViewModel<TariffIntent, TariffMainUIState, TariffLabel>() {

    /**
     * Built once, but each collector subscribes to store.states afresh.
     */
    override val viewState: Flow<TariffMainUIState> = TariffStateMappingFlow(store.states)
    override val actions: Flow<TariffLabel> = store.labels

    override fun obtainEvent(event: TariffIntent) {
        store.accept(event)
    }
}
