/*
 * Turns a flow of domain messages into a cold flow of RoomSendContextOutput by passing upstream
 * values through MessageToRoomSendContextCollector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomSendContextOutput

class MessageToRoomSendContextFlow(private val upstream: Flow<MessageBesidaDomain>) :
    Flow<RoomSendContextOutput> {
    override suspend fun collect(collector: FlowCollector<RoomSendContextOutput>) {
        // Upstream must carry only context messages, or collection fails at the collector's cast.
        upstream.collect(MessageToRoomSendContextCollector(collector))
    }
}
