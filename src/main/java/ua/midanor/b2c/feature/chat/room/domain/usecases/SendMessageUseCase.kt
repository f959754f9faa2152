/*
 * Builds a flow that shows an outgoing text message at once and then sends it through the
 * repository. Collecting it emits a SENDING TextMessage first. If the send throws, it waits
 * briefly and then emits the same message with an error status derived from the exception. The
 * messages share one offline id but take their own timestamps.
 */
package ua.midanor.b2c.feature.chat.room.domain.usecases

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.datetime.Clock
import ua.midanor.b2c.core.utils.platform.randomUUID
import ua.midanor.b2c.feature.chat.common.domain.ChatDateFormatter
import ua.midanor.b2c.feature.chat.room.domain.RoomRepository
import ua.midanor.b2c.feature.chat.room.domain.mappers.toMessageErrorStatus
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.MessageSender
import ua.midanor.b2c.feature.chat.room.domain.models.MessageStatus

private const val SMOOTH_STATUS_CHANGE_DELAY = 200L // ms

/**
 * Send text message
 */
class SendMessageUseCase(
    private val roomRepository: RoomRepository,
    private val chatDateFormatter: ChatDateFormatter,
) {

    /**
     * Not suspend: only offlineId is fixed here, so each collection reuses it, while time is read
     * afresh for every emitted message.
     */
    operator fun invoke(
        roomId: String,
        text: String,
    ): Flow<Message.TextMessage> {
        val offlineId = randomUUID()
        return flow<Message.TextMessage> {
            // Emits nothing on success, leaving the SENDING message as the flow's only value.
            roomRepository.sendMessage(
                roomId = roomId,
                text = text,
                offlineId = offlineId
            )
        }.onStart {
            emit(createMessage(roomId, text, offlineId, MessageStatus.SENDING))
        }.catch { error ->
            delay(SMOOTH_STATUS_CHANGE_DELAY)
            // The 200 ms delay before this keeps SENDING visible for a moment before the error
            // replaces it, and toMessageErrorStatus chooses the error status from the thrown
            // exception.
            emit(createMessage(roomId, text, offlineId, error.toMessageErrorStatus()))
        }
    }

    private fun createMessage(
        roomId: String,
        text: String,
        offlineId: String,
        status: MessageStatus,
    ): Message.TextMessage {
        // The clock is read on each call, so an error message's timestamp is at least 200 ms later
        // than the SENDING one.
        val time = Clock.System
            .now()
            .toEpochMilliseconds()
        val formattedTime = chatDateFormatter.formatMessageTime(time)
        // id is empty because no server id exists yet, and the last three arguments follow message
        // positionally.
        return Message.TextMessage(
            id = "",
            roomId = roomId,
            offlineId = offlineId,
            sender = MessageSender.MY,
            status = status,
            timestamp = time,
            readableTime = formattedTime,
            message = text,
            null,
            null,
            false
        )
    }
}
