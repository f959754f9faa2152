/*
 * Cold flow that turns TopicNotificationResponse values into MessageBesidaDomain values. Every
 * collect call starts the origin anew and maps each item through a
 * TopicNotificationDomainCollector that shares the given repository.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicNotificationResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

internal class TopicNotificationDomainFlow(
    private val originFlow: Flow<TopicNotificationResponse>,
    private val repository: MessagesBesidaRepositoryImpl
) : Flow<MessageBesidaDomain> {
    override suspend fun collect(collector: FlowCollector<MessageBesidaDomain>) =
        originFlow.collect(TopicNotificationDomainCollector(collector, repository))
}
