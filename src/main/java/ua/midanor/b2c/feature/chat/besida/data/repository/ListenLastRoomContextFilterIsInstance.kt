/*
 * Wraps a flow so that each collection routes values through
 * ListenLastRoomContextFilterIsInstanceCollector, which drops anything that is not a context
 * message.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListenLastRoomContextFilterIsInstance(
    private val flow: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A fresh filtering collector is built for each collect call, so concurrent collectors
        // share no state.
        flow.collect(ListenLastRoomContextFilterIsInstanceCollector(collector))
    }
}
