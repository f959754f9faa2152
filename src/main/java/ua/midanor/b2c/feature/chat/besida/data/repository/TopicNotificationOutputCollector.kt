/*
 * Wraps each notification domain message in a MessagesOutput tagged with the topic notification
 * source.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessagesSourceBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput

internal class TopicNotificationOutputCollector(
    private val collector: FlowCollector<MessagesOutput>,
) : FlowCollector<MessageBesidaDomain> {

    /**
     * One input gives one output holding a single-element list. Nothing is grouped or buffered,
     * and emission suspends until the downstream collector returns.
     */
    override suspend fun emit(value: MessageBesidaDomain) =
        collector.emit(
            MessagesOutput(
                listOf(value),
                MessagesSourceBesidaDomain.TOPIC_NOTIFICATION
            )
        )
}
