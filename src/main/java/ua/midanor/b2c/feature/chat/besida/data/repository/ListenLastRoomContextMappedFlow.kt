/*
 * Maps each message model to its domain form through the repository's mapper, passing the user id
 * held in the repository's cache.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageModel
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

internal class ListenLastRoomContextMappedFlow(
    private val upstream: Flow<MessageModel>,
    private val repository: ContextBesidaRepositoryImpl,
) : Flow<MessageBesidaDomain> {
    override suspend fun collect(
        collector: FlowCollector<MessageBesidaDomain>,
    ) {
        upstream.collect { model ->
            collector.emit(
                repository.messageDtoToDomainModelMapper(
                    model,
                    repository.besidaCache.userId,
                )
            )
        }
    }
}
