/*
 * Collector adapter that wraps each domain error in an ErrorOutput and passes it on, keeping the
 * order and count of incoming errors.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.ErrorOutput

class ListenErrorsOutputCollector(
    private val collector: FlowCollector<ErrorOutput>
) : FlowCollector<ErrorBesidaDomain> {
    override suspend fun emit(value: ErrorBesidaDomain) {
        // The domain error is stored as it is, with no filtering or mapping.
        collector.emit(ErrorOutput(value))
    }
}
