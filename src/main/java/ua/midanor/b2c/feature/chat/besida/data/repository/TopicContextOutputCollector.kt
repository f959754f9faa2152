/*
 * Wraps each MessageBesidaDomain in a MessagesOutput tagged with the topic context source and
 * emits it downstream.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessagesSourceBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput

internal class TopicContextOutputCollector(
    private val collector: FlowCollector<MessagesOutput>,
) : FlowCollector<MessageBesidaDomain> {

    /**
     * Items are never batched: every input becomes a one-element list, so one context message
     * gives exactly one MessagesOutput.
     */
    override suspend fun emit(value: MessageBesidaDomain) =
        collector.emit(
            MessagesOutput(
                listOf(value),
                MessagesSourceBesidaDomain.TOPIC_CONTEXT
            )
        )
}
