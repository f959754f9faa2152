/*
 * Restricts an EditMessageResponse stream to replies whose requestId matches one request, applying
 * EditMessageTypedRequestCollector afresh on each collect, and it emits nothing when no reply
 * matches.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.EditMessageResponse

internal class EditMessageTypedRequestFlow(
    private val upstream: Flow<EditMessageResponse>,
    private val request: SocketRequest
) : Flow<EditMessageResponse> {

    override suspend fun collect(collector: FlowCollector<EditMessageResponse>) {
        upstream.collect(EditMessageTypedRequestCollector(collector, request))
    }
}
