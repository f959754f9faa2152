/*
 * Adapts a stream of TopicMessageDomain values into a Flow of MessagesOutput by running every
 * collect of the origin through a new MessagesOutputCollector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput

internal class MessagesOutputFlow(private val originFlow: Flow<TopicMessageDomain>) :
    Flow<MessagesOutput> {
    override suspend fun collect(collector: FlowCollector<MessagesOutput>) =
        originFlow.collect(MessagesOutputCollector(collector))
}
