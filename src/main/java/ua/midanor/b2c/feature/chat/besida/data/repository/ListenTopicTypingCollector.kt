/*
 * Converts each typing topic response into a Typing domain event. The room id is copied unchanged,
 * and the sender is resolved from the user id by the repository's message sender mapper.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicTypingResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain

class ListenTopicTypingCollector(
    private val collector: FlowCollector<TopicBesidaDomain.Typing>,
    private val repository: CommonBesidaRepositoryImpl
) : FlowCollector<TopicTypingResponse> {

    override suspend fun emit(value: TopicTypingResponse) {
        val output = TopicBesidaDomain.Typing(
            roomId = value.roomId,
            sender = repository.messageSenderMapper.invoke(value.userId)
        )
        collector.emit(output)
    }
}
