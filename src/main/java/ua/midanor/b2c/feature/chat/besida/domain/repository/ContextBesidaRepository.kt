/*
 * Pairs two suspend calls that send context, one with a message and one for media, with two Flows
 * of send-context and last-room-context outputs. The send calls return Unit, so the Flows are the
 * interface's only outputs.
 */
package ua.midanor.b2c.feature.chat.besida.domain.repository

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2c.feature.chat.besida.domain.model.input.SendContextWithMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.SendMediaContextInput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomLastContextOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomSendContextOutput

interface ContextBesidaRepository {

  suspend fun sendContextWithMessage(input: SendContextWithMessageInput)

  suspend fun sendMediaContext(input: SendMediaContextInput)

  fun listenSendContext(): Flow<RoomSendContextOutput>

  fun listenLastRoomContext(): Flow<RoomLastContextOutput>
}
