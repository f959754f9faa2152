/*
 * Exposes a flow of message lists as a flow of MessagesOutput, collecting upstream through
 * JoinMessagesOutputCollector so that every list is tagged JOIN.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput

public class JoinMessagesOutputFlow(
  private val upstream: Flow<List<MessageBesidaDomain>>,
) : Flow<MessagesOutput> {

  override suspend fun collect(collector: FlowCollector<MessagesOutput>) =
    upstream.collect(JoinMessagesOutputCollector(collector))
}
