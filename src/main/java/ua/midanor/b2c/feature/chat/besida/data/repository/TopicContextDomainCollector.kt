/*
 * Turns each TopicContextResponse from upstream into a MessageBesidaDomain using the repository's
 * context mapper, and forwards it downstream, giving one output per input.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicContextResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

internal class TopicContextDomainCollector(
    private val collector: FlowCollector<MessageBesidaDomain>,
    private val repository: MessagesBesidaRepositoryImpl,
) : FlowCollector<TopicContextResponse> {
    /**
     * The user id is read from the repository cache on every emit, not at construction, so later
     * items see any change to it.
     */
    override suspend fun emit(value: TopicContextResponse) =
        collector.emit(
            repository.topicContextResponseToDomainModelMapper(
                value,
                repository.besidaCache.userId
            )
        )
}
