/*
 * Turns a flow of network MessageModel lists into a flow of MessageBesidaDomain lists by
 * collecting upstream through JoinMessagesToDomainCollector, which is given the repository.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageModel
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

public class JoinMessagesToDomainFlow(
  private val upstream: Flow<List<MessageModel>>,
  private val repository: MessagesBesidaRepositoryImpl,
) : Flow<List<MessageBesidaDomain>> {

  /**
   * Upstream is not read until this runs, and each call builds a new collector.
   */
  public override suspend fun collect(collector: FlowCollector<List<MessageBesidaDomain>>) =
    upstream.collect(JoinMessagesToDomainCollector(collector, repository))
}
