/*
 * Flow stage that converts ErrorResponse items into ErrorBesidaDomain values. Its input type
 * matches the output of ListenErrorsFramesFlow, so the two can be chained.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain

class ListenErrorsMapFlow(
    private val flow: Flow<ErrorResponse>
) : Flow<ErrorBesidaDomain> {
    override suspend fun collect(collector: FlowCollector<ErrorBesidaDomain>) {
        // The mapping is done inside the wrapping collector, so this class only connects the
        // upstream to it.
        flow.collect(ListenErrorsMapCollector(collector))
    }
}
