/*
 * Exposes a flow of HistoryResponse objects as a flow of their history message lists by collecting
 * the source through a HistoryResponseToMessagesCollector wrapped around the downstream collector.
 * Its output type matches the input of HistoryMessagesToDomainFlow.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageModel
import ua.midanor.b2c.feature.chat.besida.data.network.response.HistoryResponse

@Suppress( "UNCHECKED_CAST" )
class HistoryResponseToMessagesFlow(private val unsafeTransform : Flow<HistoryResponse>) : Flow<List<MessageModel?>> {
    override suspend fun collect(collector : FlowCollector<List<MessageModel?>>) = unsafeTransform.collect(HistoryResponseToMessagesCollector<HistoryResponse>( collector)
    )
}
