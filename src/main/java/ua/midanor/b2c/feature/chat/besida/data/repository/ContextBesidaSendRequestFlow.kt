/*
 * Restricts a stream of send-context responses to those answering a single SocketRequest, with
 * ContextBesidaSendRequestCollector doing the id check.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SendContextWithMessageResponse

class ContextBesidaSendRequestFlow(
    private val flow: Flow<SendContextWithMessageResponse>,
    private val request: SocketRequest
) : Flow<SendContextWithMessageResponse> {

    /**
     * The same request is reused for every collection, so ids are always compared against one
     * fixed value.
     */
    override suspend fun collect(
        collector: FlowCollector<SendContextWithMessageResponse>
    ) = flow.collect(ContextBesidaSendRequestCollector(collector, request))
}
