/*
 * Exposes typing topic responses as a flow of Typing domain events. Each collect wraps the
 * downstream collector in a ListenTopicTypingCollector that shares the given repository and its
 * sender mapper.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicTypingResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain

class ListenTopicTypingFlow(
    private val flow: Flow<TopicTypingResponse>,
    private val repository: CommonBesidaRepositoryImpl,
) : Flow<TopicBesidaDomain.Typing> {

    override suspend fun collect(collector: FlowCollector<TopicBesidaDomain.Typing>) {
        flow.collect(ListenTopicTypingCollector(collector, repository))
    }
}
