/*
 * Maps each topic context response to a domain message with the repository's mapper and cached
 * user id, and emits exactly one message per response.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicContextResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

class TopicContextToMessageCollector<T>(
    private val downstream: FlowCollector<MessageBesidaDomain>,
    private val repository: ContextBesidaRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val contextMsg = (value as TopicContextResponse).run {
            // The user id is read from besidaCache on every emit, so a change there affects the
            // messages mapped after it.
            repository.topicContextResponseToDomainModelMapper.invoke(
                    this, repository.besidaCache.userId)
        }
        downstream.emit(contextMsg)
    }
}
