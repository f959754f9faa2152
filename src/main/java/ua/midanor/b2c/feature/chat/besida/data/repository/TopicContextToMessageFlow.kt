/*
 * Builds a cold flow of domain messages from topic context responses, and hands each conversion to
 * TopicContextToMessageCollector along with the shared repository.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicContextResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

class TopicContextToMessageFlow(
    private val upstream: Flow<TopicContextResponse>,
    private val repository: ContextBesidaRepositoryImpl
) : Flow<MessageBesidaDomain> {
    override suspend fun collect(collector: FlowCollector<MessageBesidaDomain>) {
        // The same repository reference is passed on, so its mapper and cache are read at emit
        // time during this collection.
        upstream.collect(TopicContextToMessageCollector(
                collector,
                repository))
    }
}
