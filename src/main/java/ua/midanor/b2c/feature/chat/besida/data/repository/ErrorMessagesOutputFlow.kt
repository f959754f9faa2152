/*
 * Presents a flow of message lists as a flow of MessagesOutput by collecting upstream through
 * ErrorMessagesOutputCollector, so each list arrives tagged ERROR.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput

public class ErrorMessagesOutputFlow(
  private val upstream: Flow<List<MessageBesidaDomain>>,
) : Flow<MessagesOutput> {

  /**
   * Nothing runs until collect is called, and each call starts a new upstream collection with a
   * fresh collector.
   */
  override suspend fun collect(collector: FlowCollector<MessagesOutput>) =
    upstream.collect(ErrorMessagesOutputCollector(collector))
}
