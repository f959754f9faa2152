/*
 * Cold flow wrapper: each collect sends the upstream values through a new ExecuteResponseCollector
 * into the caller's collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExecuteResponseFlow<T>(private val upstream: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(ExecuteResponseCollector(collector))
    }
}
