/*
 * Flow stage that turns ErrorBesidaDomain values into ErrorOutput. Its input matches the output of
 * ListenErrorsMapFlow, so the frame, mapping and output stages can be nested into one error
 * pipeline.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.ErrorOutput

class ListenErrorsOutputFlow(
    private val flow: Flow<ErrorBesidaDomain>
) : Flow<ErrorOutput> {
    override suspend fun collect(collector: FlowCollector<ErrorOutput>) {
        flow.collect(ListenErrorsOutputCollector(collector))
    }
}
