/*
 * Presents a flow of hello responses as a flow of HelloOutput. Each collect call reads the source
 * through a new ListenHelloOutputCollector, so the role check and the topic send run for every
 * item.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.HelloResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.output.HelloOutput

class ListenHelloOutputFlow(
    private val flow: Flow<HelloResponse>,
    private val repository: CommonBesidaRepositoryImpl,
) : Flow<HelloOutput> {
    override suspend fun collect(collector: FlowCollector<HelloOutput>) {
        // Nothing is read from the source until collect is called, and each caller gets its own
        // collector.
        flow.collect(ListenHelloOutputCollector(collector, repository))
    }
}
