/*
 * Forwards only values whose requestId matches the stored request, so replies meant for other
 * requests never reach the downstream collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

internal class EditMessageTypedRequestCollector<T>(
    private val collector: FlowCollector<T>,
    private val request: SocketRequest
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values that are not SocketResponse throw here.
        if ((value as SocketResponse).requestId == request.requestId) {
            collector.emit(value)
        }
    }
}
