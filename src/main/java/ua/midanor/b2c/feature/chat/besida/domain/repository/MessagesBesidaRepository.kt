/*
 * Declares message operations for a chat. Suspend calls send, fetch history, mark as read and
 * edit, and all of them return Unit. Two Flows emit MessagesOutput.
 */
package ua.midanor.b2c.feature.chat.besida.domain.repository

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2c.feature.chat.besida.domain.model.input.EditMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.MarkReadMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.MessageHistoryInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.SendMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput

interface MessagesBesidaRepository {

  suspend fun sendMessage(input: SendMessageInput)

  /**
   * Returns nothing, so within this interface history can only be observed through the
   * MessagesOutput flows below.
   */
  suspend fun fetchMessagesHistory(input: MessageHistoryInput)

  fun listenMessages(): Flow<MessagesOutput>

  fun listenNewMessage(): Flow<MessagesOutput>

  suspend fun markMessageAsRead(input: MarkReadMessageInput)

  suspend fun editMessage(input: EditMessageInput)
}
