/*
 * Maps nullable network message lists to domain message lists; HistoryMessagesToDomainCollector
 * drops null entries and converts the rest with repository.messageDtoToDomainModelMapper and
 * besidaCache.userId.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageModel
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

@Suppress( "UNCHECKED_CAST" )
class HistoryMessagesToDomainFlow(private val unsafeTransform : Flow<List<MessageModel?>>, private val repository: MessagesBesidaRepositoryImpl) : Flow<List<MessageBesidaDomain>> {
    /**
     * For example, a list [a, null, b] arrives downstream as a list of two domain messages.
     */
    override suspend fun collect(collector : FlowCollector<List<MessageBesidaDomain>>) = unsafeTransform.collect(HistoryMessagesToDomainCollector<List<MessageModel?>>( collector, repository))
}
