/*
 * Cold flow that exposes context messages as MessagesOutput. Collecting it collects the origin
 * flow, and a TopicContextOutputCollector wraps each domain message before it reaches the caller.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput

internal class TopicContextOutputFlow(
    private val originFlow: Flow<MessageBesidaDomain>
) : Flow<MessagesOutput> {

    override suspend fun collect(collector: FlowCollector<MessagesOutput>) =
        originFlow.collect(TopicContextOutputCollector(collector))
}
