package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

public class ErrorToEmptyMessagesCollector<T>(
  private val downstream: FlowCollector<List<MessageBesidaDomain>>,
) : FlowCollector<T> {
  // Every upstream error is turned into an empty message list.
  public override suspend fun emit(`value`: T) {
    // The value is ignored, so each upstream item yields exactly one empty list downstream,
    // whatever it holds.
    val output: List<MessageBesidaDomain> = emptyList<MessageBesidaDomain>()
    downstream.emit(output)
  }
}
