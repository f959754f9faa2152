/*
 * Wraps each domain message in a RoomLastContextOutput, giving one output per upstream item in the
 * same order.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomLastContextOutput

internal class RoomLastContextOutputFlow(
    private val upstream: Flow<MessageBesidaDomain>,
) : Flow<RoomLastContextOutput> {
    override suspend fun collect(
        collector: FlowCollector<RoomLastContextOutput>,
    ) {
        upstream.collect {
            // The cast needs upstream to hold only context messages, such as those
            // ListenSendContextFilterFlow lets through; any other kind throws and stops
            // collection.
            collector.emit(
                RoomLastContextOutput(
                    it as MessageBesidaDomain.ContextMessageBesidaDomain,
                )
            )
        }
    }
}
