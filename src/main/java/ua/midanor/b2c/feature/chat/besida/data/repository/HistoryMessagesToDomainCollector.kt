package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageModel
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

@Suppress( "UNCHECKED_CAST" )
class HistoryMessagesToDomainCollector<T>(private val unsafeFlow : FlowCollector<List<MessageBesidaDomain>>, private val repository: MessagesBesidaRepositoryImpl) : FlowCollector<T> {
    override suspend fun emit(value : T) {
        // userId is read from besidaCache on every emission, so a change applies to later lists;
        // null models are dropped before the mapper.
        unsafeFlow.emit( (value as List<MessageModel?>).filterNotNull().map {model -> repository.messageDtoToDomainModelMapper(model,repository.besidaCache.userId)})
    }
}
