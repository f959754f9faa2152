/*
 * Adapts a downstream UI-state collector into a TariffState collector, converting each state with
 * toUIModel before passing it on, one emission per state.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffMainUIState
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffState
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.toUIModel

internal class TariffStateCollector(
    private val downstream: FlowCollector<TariffMainUIState>
) : FlowCollector<TariffState> {

    override suspend fun emit(value: TariffState) {
        downstream.emit(value = value.toUIModel())
    }
}
