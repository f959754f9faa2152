/*
 * Maps each upstream list of network message models to domain messages, keeping their order,
 * through the repository's mapper, with one list emitted per upstream list.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageModel
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

public class JoinMessagesToDomainCollector<T>(
  private val downstream: FlowCollector<List<MessageBesidaDomain>>,
  private val repository: MessagesBesidaRepositoryImpl,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T) {
    // An empty upstream list maps to an empty list, which is still emitted.
    val output: List<MessageBesidaDomain> =
        (value as Iterable<MessageModel>).map { model ->
      repository.messageDtoToDomainModelMapper.invoke(model,
          repository.besidaCache.userId)
    }
    downstream.emit(output)
  }
}
