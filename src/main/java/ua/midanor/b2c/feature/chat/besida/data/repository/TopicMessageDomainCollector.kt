/*
 * Maps each incoming TopicMessageResponse to a MessageBesidaDomain with the repository's mapper,
 * using the cached user ID, and emits the result downstream.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicMessageResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

internal class TopicMessageDomainCollector(
    private val collector: FlowCollector<MessageBesidaDomain>,
    private val impl: MessagesBesidaRepositoryImpl
) : FlowCollector<TopicMessageResponse> {
    override suspend fun emit(value: TopicMessageResponse) {
        // The user ID is read from besidaCache again for every message, so a change to it applies
        // from the next mapped message on.
        val domain = impl.topicMessageResponseToDomainModelMapper(
            value,
            impl.besidaCache.userId
        )
        collector.emit(domain)
    }
}
