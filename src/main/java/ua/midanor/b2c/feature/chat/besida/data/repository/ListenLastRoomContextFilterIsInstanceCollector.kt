/*
 * Applies the type check on behalf of ListenLastRoomContextFilterIsInstance. It calls the wrapped
 * collector directly from emit, in the same coroutine and without buffering.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

/** Passes on only context messages. */
class ListenLastRoomContextFilterIsInstanceCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // null fails the is check, so null values are dropped as well.
        if (value is MessageBesidaDomain.ContextMessageBesidaDomain) {
            collector.emit(value)
        }
    }
}
