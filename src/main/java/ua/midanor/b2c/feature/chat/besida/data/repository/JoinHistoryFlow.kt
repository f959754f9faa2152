/*
 * Presents a JoinResponse stream as a stream of message lists, handing each element's conversion
 * to JoinHistoryCollector, and nothing runs until it is collected.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageModel
import ua.midanor.b2c.feature.chat.besida.data.network.response.JoinResponse

internal class JoinHistoryFlow(private val upstream: Flow<JoinResponse>) : Flow<List<MessageModel>> {
    override suspend fun collect(collector: FlowCollector<List<MessageModel>>) {
        upstream.collect(JoinHistoryCollector(collector))
    }
}
