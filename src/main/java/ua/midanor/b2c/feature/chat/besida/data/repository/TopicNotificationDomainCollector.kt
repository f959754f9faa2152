/*
 * Converts each TopicNotificationResponse into a MessageBesidaDomain through the repository's
 * notification mapper and forwards the result downstream.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicNotificationResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

internal class TopicNotificationDomainCollector(
    private val collector: FlowCollector<MessageBesidaDomain>,
    private val repository: MessagesBesidaRepositoryImpl,
) : FlowCollector<TopicNotificationResponse> {
    /**
     * The user id comes from the repository cache at each emit rather than at construction, so
     * every notification is mapped with the id current at that moment.
     */
    override suspend fun emit(value: TopicNotificationResponse) =
        collector.emit(
            repository.topicNotificationResponseToDomainModelMapper(
                value,
                repository.besidaCache.userId
            )
        )
}
