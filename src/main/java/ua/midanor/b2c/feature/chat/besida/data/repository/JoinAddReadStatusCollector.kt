/*
 * Passes each upstream message list, together with the AlreadyFoundReadMessage object, to
 * MessagesBesidaRepositoryImpl.addReadStatusToMessages and emits the list that call returns.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.cache.AlreadyFoundReadMessage
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

public class JoinAddReadStatusCollector<T>(
  private val downstream: FlowCollector<List<MessageBesidaDomain>>,
  private val repository: MessagesBesidaRepositoryImpl,
  private val alreadyFound: AlreadyFoundReadMessage,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T) {
    // This collector passes the same alreadyFound instance on every emission.
    val output: List<MessageBesidaDomain> =
        repository.addReadStatusToMessages(value as List<MessageBesidaDomain>, alreadyFound)
    downstream.emit(output)
  }
}
