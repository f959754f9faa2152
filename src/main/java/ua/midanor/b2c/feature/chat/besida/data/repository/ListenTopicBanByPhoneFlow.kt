/*
 * Flow of ban-by-phone topic responses filtered by user role. The element type stays the same, and
 * each collect routes the source through a new ListenTopicBanByPhoneCollector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicBanByPhoneResponse

class ListenTopicBanByPhoneFlow(
    private val flow: Flow<TopicBanByPhoneResponse>,
    private val repository: CommonBesidaRepositoryImpl,
) : Flow<TopicBanByPhoneResponse> {

    override suspend fun collect(collector: FlowCollector<TopicBanByPhoneResponse>) {
        flow.collect(ListenTopicBanByPhoneCollector(collector, repository))
    }
}
