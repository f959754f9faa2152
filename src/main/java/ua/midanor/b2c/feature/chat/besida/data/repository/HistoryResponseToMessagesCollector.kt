/*
 * Forwards the history list of each incoming HistoryResponse to the wrapped collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageModel
import ua.midanor.b2c.feature.chat.besida.data.network.response.HistoryResponse

@Suppress( "UNCHECKED_CAST" )
class HistoryResponseToMessagesCollector<T>(private val unsafeFlow : FlowCollector<List<MessageModel?>>) : FlowCollector<T> {
    override suspend fun emit(value : T) {
        // The value is cast to HistoryResponse; null entries in its history list pass through
        // unchanged.
        unsafeFlow.emit( (value as HistoryResponse).history)
    }
}
