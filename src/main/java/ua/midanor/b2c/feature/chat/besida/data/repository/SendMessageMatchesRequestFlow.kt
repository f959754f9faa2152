/*
 * Narrows a flow of send-message responses to the replies for one socket request.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SendMessageResponse

class SendMessageMatchesRequestFlow(
    private val flow: Flow<SendMessageResponse>,
    private val request: SocketRequest
): Flow<SendMessageResponse> {

    override suspend fun collect(collector: FlowCollector<SendMessageResponse>) {
        // Each collect here collects the wrapped flow, sending every element through the requestId
        // match before the caller's collector sees it.
        flow.collect(SendMessageMatchesRequestCollector(collector, request))
    }
}
