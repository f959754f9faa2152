/*
 * Narrows an ErrorResponse stream to errors tied to one request by wrapping each collection in
 * EditMessageRequestCollector, so upstream values must also be SocketResponse instances.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse

internal class EditMessageRequestFlow(
    private val upstream: Flow<ErrorResponse>,
    private val request: SocketRequest
) : Flow<ErrorResponse> {

    override suspend fun collect(collector: FlowCollector<ErrorResponse>) {
        upstream.collect(EditMessageRequestCollector(collector, request))
    }
}
