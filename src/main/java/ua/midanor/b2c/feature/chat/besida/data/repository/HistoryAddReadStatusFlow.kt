/*
 * Flow over domain message lists that, when collected, wraps the downstream collector in
 * HistoryAddReadStatusCollector, so each list passes through repository.addReadStatusToMessages
 * before delivery. The repository and alreadyFound objects are held as fields, so every collection
 * of this flow shares them.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.cache.AlreadyFoundReadMessage
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

@Suppress( "UNCHECKED_CAST" )
class HistoryAddReadStatusFlow(private val unsafeTransform : Flow<List<MessageBesidaDomain>>, private val repository: MessagesBesidaRepositoryImpl, private val alreadyFound: AlreadyFoundReadMessage) : Flow<List<MessageBesidaDomain>> {
    override suspend fun collect(collector : FlowCollector<List<MessageBesidaDomain>>) = unsafeTransform.collect(
        HistoryAddReadStatusCollector<List<MessageBesidaDomain>>( collector, repository, alreadyFound)
    )
}
