/*
 * Converts read-receipt network events into domain mark-read events. Room and message ids are
 * kept, and the user id is resolved into a sender through the repository's mapper.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicMarkReadResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain

class ListenTopicMarkReadCollector(
    private val collector: FlowCollector<TopicBesidaDomain.MarkRead>,
    private val repository: CommonBesidaRepositoryImpl,
) : FlowCollector<TopicMarkReadResponse> {
    override suspend fun emit(value: TopicMarkReadResponse) {
        // Each network event produces exactly one domain event, with no filtering or buffering.
        collector.emit(
            TopicBesidaDomain.MarkRead(
                roomId = value.roomId,
                sender = repository.messageSenderMapper(value.userId),
                messageId = value.messageId,
            )
        )
    }
}
