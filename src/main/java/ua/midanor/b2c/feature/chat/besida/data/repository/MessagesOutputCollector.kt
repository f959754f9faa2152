package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessagesSourceBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput

/**
 * A message that came in through a topic.
 */
internal typealias TopicMessageDomain = MessageBesidaDomain

/**
 * Wraps each topic message into its own MessagesOutput with the TOPIC_MESSAGE source.
 */
internal class MessagesOutputCollector(
    private val collector: FlowCollector<MessagesOutput>,
) : FlowCollector<TopicMessageDomain> {
    override suspend fun emit(value: TopicMessageDomain) {
        collector.emit(MessagesOutput(listOf(value), MessagesSourceBesidaDomain.TOPIC_MESSAGE))
    }
}
