/*
 * Adapts ban-by-phone network events into domain ban events, recording the ban in the repository
 * cache for each one.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicBanByPhoneResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain

class ListenTopicBanCollector(
    private val collector: FlowCollector<TopicBesidaDomain.BanByPhone>,
    private val repository: CommonBesidaRepositoryImpl,
) : FlowCollector<TopicBanByPhoneResponse> {
    override suspend fun emit(value: TopicBanByPhoneResponse) {
        // The flag is set before emitting, so downstream code reacting to the event already sees
        // the cached ban.
        repository.besidaCache.setBannedByPhone(true)
        // The ban event carries no phone number
        collector.emit(
            TopicBesidaDomain.BanByPhone("")
        )
    }
}
