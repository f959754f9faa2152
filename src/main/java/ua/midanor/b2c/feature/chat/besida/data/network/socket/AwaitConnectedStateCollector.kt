/*
 * Throws AbortAwaitConnectionException on the first CONNECTED state, so the exception escapes emit
 * and stops whatever is collecting into it; every other state is ignored.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.socket.errors.AbortAwaitConnectionException

object AwaitConnectedStateCollector : FlowCollector<ConnectionState> {

    override suspend fun emit(value: ConnectionState) {
        if (value == ConnectionState.CONNECTED) {
            throw AbortAwaitConnectionException()
        }
    }

}
