package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.KnockKnockResponse

/**
 * Each collect subscribes to the source again and hands its elements to a new collector built with
 * this request.
 */
class `CommonBesidaRepositoryImpl$init$$inlined$response$3`(
    private val flow: Flow<Any>,
    private val request: SocketRequest
) : Flow<KnockKnockResponse> {
    override suspend fun collect(collector: FlowCollector<KnockKnockResponse>) {
        flow.collect(`CommonBesidaRepositoryImpl$init$$inlined$response$3$2`(collector, request))
    }
}
