/*
 * Wraps the network ban stream as a domain flow: nothing runs until collect, and each collection
 * subscribes to the wrapped flow again.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicBanByPhoneResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain

class ListenTopicBanFlow(
    private val flow: Flow<TopicBanByPhoneResponse>,
    private val repository: CommonBesidaRepositoryImpl
) : Flow<TopicBesidaDomain.BanByPhone> {
    override suspend fun collect(collector: FlowCollector<TopicBesidaDomain.BanByPhone>) {
        // The cache write happens once per event, inside the collector.
        flow.collect(ListenTopicBanCollector(collector, repository))
    }
}
