/*
 * Wraps each incoming context message in a RoomSendContextOutput and emits it downstream, giving
 * one output per input.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomSendContextOutput

class MessageToRoomSendContextCollector<T>(
    private val downstream: FlowCollector<RoomSendContextOutput>
) : FlowCollector<T> {
    /**
     * Every value must be a ContextMessageBesidaDomain, because the hard cast throws for any other
     * MessageBesidaDomain subtype.
     */
    override suspend fun emit(value: T) {
        (value as MessageBesidaDomain.ContextMessageBesidaDomain).run {
            downstream.emit(RoomSendContextOutput(this))
        }
    }
}
