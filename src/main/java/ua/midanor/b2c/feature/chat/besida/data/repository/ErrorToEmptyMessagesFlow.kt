/*
 * Each time it is collected, runs the error flow through ErrorToEmptyMessagesCollector, so every
 * ErrorBesidaDomain becomes one empty message list downstream and the error itself is dropped.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

public class ErrorToEmptyMessagesFlow(
  private val upstream: Flow<ErrorBesidaDomain>,
) : Flow<List<MessageBesidaDomain>> {

  override suspend fun collect(collector: FlowCollector<List<MessageBesidaDomain>>) =
    upstream.collect(ErrorToEmptyMessagesCollector(collector))
}
