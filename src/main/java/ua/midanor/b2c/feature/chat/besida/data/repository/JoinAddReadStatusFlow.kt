/*
 * Wraps a flow of message lists so that every list goes through the repository's read-status step:
 * each collect builds a JoinAddReadStatusCollector from the downstream collector and this flow's
 * repository and alreadyFound.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.cache.AlreadyFoundReadMessage
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

public class JoinAddReadStatusFlow(
  private val upstream: Flow<List<MessageBesidaDomain>>,
  private val repository: MessagesBesidaRepositoryImpl,
  private val alreadyFound: AlreadyFoundReadMessage,
) : Flow<List<MessageBesidaDomain>> {

  /**
   * Because alreadyFound is held by the flow, every collection of it uses that one instance.
   */
  public override suspend fun collect(collector: FlowCollector<List<MessageBesidaDomain>>) =
    upstream.collect(JoinAddReadStatusCollector(collector, repository, alreadyFound))
}
