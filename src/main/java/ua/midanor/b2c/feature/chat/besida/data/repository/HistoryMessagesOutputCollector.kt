/*
 * Wraps each emitted message list in a MessagesOutput tagged MessagesSourceBesidaDomain.HISTORY
 * and forwards it to the wrapped collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessagesSourceBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput

@Suppress( "UNCHECKED_CAST" )
class HistoryMessagesOutputCollector<T>(private val unsafeFlow : FlowCollector<MessagesOutput>) : FlowCollector<T> {
    /**
     * One MessagesOutput is emitted for each incoming list, including an empty list.
     */
    override suspend fun emit(value : T) { unsafeFlow.emit(MessagesOutput(value as List<MessageBesidaDomain>, MessagesSourceBesidaDomain.HISTORY)) }
}
