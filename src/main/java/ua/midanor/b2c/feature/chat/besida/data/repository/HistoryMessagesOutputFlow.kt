/*
 * Turns each message list from the source into a history-tagged MessagesOutput by collecting the
 * source with a HistoryMessagesOutputCollector around the downstream collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput

@Suppress( "UNCHECKED_CAST" )
class HistoryMessagesOutputFlow(private val unsafeTransform : Flow<List<MessageBesidaDomain>>) : Flow<MessagesOutput> {
    /**
     * Emissions keep the source's order and count.
     */
    override suspend fun collect(collector : FlowCollector<MessagesOutput>) = unsafeTransform.collect(HistoryMessagesOutputCollector<List<MessageBesidaDomain>>( collector)
    )
}
