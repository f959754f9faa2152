/*
 * Turns a frame stream into a cold EditMessageResponse stream, and every collect re-collects
 * upstream through EditMessageResponseCollector, which keeps only edit replies.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.EditMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class EditMessageResponseFlow(private val upstream: Flow<WebSocketFrame>) :
    Flow<EditMessageResponse> {
    override suspend fun collect(collector: FlowCollector<EditMessageResponse>) {
        upstream.collect(EditMessageResponseCollector(collector))
    }
}
