/*
 * Wraps a TopicMessageResponse flow as a cold flow of domain messages. Each collect call collects
 * the source through a new TopicMessageDomainCollector, which converts every response with the
 * repository's mapper.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicMessageResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

internal class TopicMessageDomainFlow(
    private val source: Flow<TopicMessageResponse>,
    private val impl: MessagesBesidaRepositoryImpl
) : Flow<MessageBesidaDomain> {
    override suspend fun collect(collector: FlowCollector<MessageBesidaDomain>) {
        source.collect(TopicMessageDomainCollector(collector, impl))
    }
}
