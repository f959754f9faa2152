/*
 * Wraps a TariffState flow as a TariffMainUIState flow without operators.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffMainUIState
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffState

// Maps every store state emitted upstream to its UI model.
internal class TariffStateMappingFlow(
    private val upstream: Flow<TariffState>
) : Flow<TariffMainUIState> {

    override suspend fun collect(collector: FlowCollector<TariffMainUIState>) {
        // Each collect starts its own upstream collection, so the flow stays cold and mapping
        // happens per collector.
        upstream.collect(TariffStateCollector(collector))
    }
}
