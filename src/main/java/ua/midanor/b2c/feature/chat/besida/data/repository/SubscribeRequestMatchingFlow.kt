/*
 * Restricts a subscribe response flow to the replies for one request by collecting the source
 * through a SubscribeRequestMatchingCollector bound to that request.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SubscribeResponse

class SubscribeRequestMatchingFlow(
    private val source: Flow<SubscribeResponse>,
    private val request: SocketRequest
) : Flow<SubscribeResponse> {

    /**
     * Every collect call collects the source again and uses the same request each time.
     */
    override suspend fun collect(collector: FlowCollector<SubscribeResponse>) {
        source.collect(
            SubscribeRequestMatchingCollector(
                downstream = collector,
                request = request
            )
        )
    }

}
