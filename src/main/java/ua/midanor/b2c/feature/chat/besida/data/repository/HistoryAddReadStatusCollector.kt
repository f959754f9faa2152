/*
 * Forwards each message list downstream after repository.addReadStatusToMessages adds read status,
 * passing the one alreadyFound instance held by this collector for every list.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.cache.AlreadyFoundReadMessage
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

@Suppress( "UNCHECKED_CAST" )
class HistoryAddReadStatusCollector<T>(private val unsafeFlow : FlowCollector<List<MessageBesidaDomain>>, private val repository: MessagesBesidaRepositoryImpl, private val alreadyFound: AlreadyFoundReadMessage) : FlowCollector<T> {
    override suspend fun emit(value : T) {
        // The cast checks only that the value is a List; element types are not checked at runtime.
        unsafeFlow.emit(repository.addReadStatusToMessages(value as List<MessageBesidaDomain>, alreadyFound))
    }
}
