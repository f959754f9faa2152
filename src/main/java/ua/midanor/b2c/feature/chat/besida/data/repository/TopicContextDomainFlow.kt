/*
 * Cold flow that turns TopicContextResponse values into MessageBesidaDomain values. Each collect
 * call subscribes to the origin once and pipes it through a new TopicContextDomainCollector bound
 * to the given repository.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicContextResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

internal class TopicContextDomainFlow(
    private val originFlow: Flow<TopicContextResponse>,
    private val repository: MessagesBesidaRepositoryImpl
) : Flow<MessageBesidaDomain> {
    override suspend fun collect(collector: FlowCollector<MessageBesidaDomain>) =
        originFlow.collect(TopicContextDomainCollector(collector, repository))
}
