/*
 * Narrows a flow of error responses to the errors that answer one socket request, and applies the
 * filter lazily on each collection.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse

class RequestIdMatchFlow(
    private val upstream: Flow<ErrorResponse>,
    private val request: SocketRequest
) : Flow<ErrorResponse> {

    override suspend fun collect(collector: FlowCollector<ErrorResponse>) {
        // The collector casts each ErrorResponse to SocketResponse, so every one of them must also
        // be a SocketResponse.
        upstream.collect(RequestIdMatchCollector(collector, request))
    }
}
