/*
 * Wraps each message list received from upstream in a MessagesOutput tagged with the ERROR source
 * and emits it downstream right away, one output per emission and in the same order.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessagesSourceBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput

public class ErrorMessagesOutputCollector<T>(
  private val downstream: FlowCollector<MessagesOutput>,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T) {
    // At run time the cast checks only that the value is a List, not the type of its elements.
    val messages = value as List<MessageBesidaDomain>
    val output =
        MessagesOutput(messages, MessagesSourceBesidaDomain.ERROR)
    downstream.emit(output)
  }
}
