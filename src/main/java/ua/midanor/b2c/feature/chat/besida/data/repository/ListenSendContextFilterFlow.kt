/*
 * Lets only context messages through from an untyped stream and drops every other value, while the
 * output stays typed as Any.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

internal class ListenSendContextFilterFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(
        collector: FlowCollector<Any>,
    ) {
        upstream.collect {
            // Matching values are re-emitted as the same objects, in upstream order.
            if (it is MessageBesidaDomain.ContextMessageBesidaDomain) {
                collector.emit(it)
            }
        }
    }
}
