/*
 * Tags each message list from upstream as a MessagesOutput with the JOIN source and emits it
 * downstream unchanged, one output per emission.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessagesSourceBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput

public class JoinMessagesOutputCollector<T>(
  private val downstream: FlowCollector<MessagesOutput>,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T) {
    // The cast checks only the List type, not the elements.
    val messages = value as List<MessageBesidaDomain>
    val output = MessagesOutput(messages, MessagesSourceBesidaDomain.JOIN)
    downstream.emit(output)
  }
}
