/*
 * Passes ban-by-phone topic responses through unchanged, but only while the cached user role is
 * BUYER; for any other role, the item is dropped.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicBanByPhoneResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain

class ListenTopicBanByPhoneCollector(
    private val collector: FlowCollector<TopicBanByPhoneResponse>,
    private val repository: CommonBesidaRepositoryImpl,
) : FlowCollector<TopicBanByPhoneResponse> {

    override suspend fun emit(value: TopicBanByPhoneResponse) {
        // The role is read for each item, so a change in the cache takes effect on the next
        // response, not at subscription time.
        val role = repository.besidaCache.userRole
        if (role == UserRoleBesidaDomain.BUYER) {
            collector.emit(value)
        }
    }
}
