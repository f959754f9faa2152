/*
 * Declares the session-level chat contract. Its listen methods return Flows of errors, connection
 * failures, hello and topic outputs. Its suspend calls for init, join, typing and leaving a room
 * must be invoked from a coroutine.
 */
package ua.midanor.b2c.feature.chat.besida.domain.repository

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2c.feature.chat.besida.domain.model.input.ChatTypingInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.InitChatInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.JoinInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.LeaveRoomInput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.ConnectionFailsOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.ErrorOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.HelloOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.TopicOutput

interface CommonBesidaRepository {

  fun listenErrors(): Flow<ErrorOutput>

  fun listenFails(): Flow<ConnectionFailsOutput>

  fun listenHello(): Flow<HelloOutput>

  /**
   * Unlike the other suspend calls here, this one returns a value, a String.
   */
  suspend fun init(input: InitChatInput): String

  suspend fun join(input: JoinInput)

  fun listenTopic(): Flow<TopicOutput>

  suspend fun typing(input: ChatTypingInput)

  suspend fun leaveRoom(input: LeaveRoomInput)
}
