/*
 * Wraps each domain message in its own MessagesOutput, tags it as coming from a topic message, and
 * emits it to the downstream collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessagesSourceBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput

internal class TopicMessagesOutputCollector(
    private val collector: FlowCollector<MessagesOutput>
) : FlowCollector<MessageBesidaDomain> {
    override suspend fun emit(value: MessageBesidaDomain) {
        // Each output holds exactly one message, so every incoming message gives one emission with
        // a single-element list.
        val output = MessagesOutput(
            listOf(value),
            MessagesSourceBesidaDomain.TOPIC_MESSAGE
        )
        collector.emit(output)
    }
}
