/*
 * Wraps an upstream flow so that collecting it yields only the responses that belong to one
 * request.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest

internal class ExecuteRequestFlow<T>(
    private val upstream: Flow<T>,
    private val request: SocketRequest
) : Flow<T> {


    /**
     * Nothing runs until collect is called, and each call collects upstream again through a new
     * ExecuteRequestCollector.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(ExecuteRequestCollector(collector, request))
    }
}
