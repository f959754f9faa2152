/*
 * Builds a flow that shows an outgoing media message at once and then uploads it. Collecting it
 * first emits a SENDING ContextMessage. It then uploads the file and sends the result as a
 * context, with both calls using one offline id. If any step throws, the flow ends with an ERROR
 * copy of the same message, so the collector can swap one for the other by offlineId.
 */
package ua.midanor.b2c.feature.chat.room.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.datetime.Clock
import ua.midanor.b2c.core.utils.platform.randomUUID
import ua.midanor.b2c.feature.chat.common.domain.ChatDateFormatter
import ua.midanor.b2c.feature.chat.room.domain.RoomRepository
import ua.midanor.b2c.feature.chat.room.domain.mappers.toContext
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.MessageSender
import ua.midanor.b2c.feature.chat.room.domain.models.MessageStatus
import ua.midanor.b2c.feature.chat.room.domain.models.SendContext

/**
 * Uploads media, then sends it as a context message
 */
class SendMediaContextUseCase(
    private val roomRepository: RoomRepository,
    private val chatDateFormatter: ChatDateFormatter,
) {

    /**
     * The offline id, clock reading and formatted time are fixed when invoke runs, not when the
     * flow is collected, so every collection of one returned flow reuses them.
     */
    suspend operator fun invoke(
        roomId: String,
        context: SendContext.LocalMedia,
    ): Flow<Message.ContextMessage> {
        val offlineId = randomUUID()
        val time = Clock.System
            .now()
            .toEpochMilliseconds()
        val formattedTime = chatDateFormatter.formatMessageTime(time)
        // The body emits nothing itself, so on success the SENDING message stays the only
        // emission.
        return flow<Message.ContextMessage> {
            // The upload result becomes the context argument of sendMediaContext, and both calls
            // get the same offlineId as the emitted messages.
            val media = roomRepository.sendMedia(
                roomId = roomId,
                offlineId = offlineId,
                file = context.file,
                size = context.size,
                fileName = context.filename,
            )
            roomRepository.sendMediaContext(
                roomId = roomId,
                context = media,
                offlineId = offlineId
            )
        }.onStart {
            emit(
                Message.ContextMessage(
                    id = "",
                    roomId = roomId,
                    offlineId = offlineId,
                    sender = MessageSender.MY,
                    status = MessageStatus.SENDING,
                    timestamp = time,
                    readableTime = formattedTime,
                    context = context.toContext(),
                )
            )
        }.catch {
            // Every field except status matches the SENDING message, and id stays empty because no
            // server id is known here.
            emit(
                Message.ContextMessage(
                    id = "",
                    roomId = roomId,
                    offlineId = offlineId,
                    sender = MessageSender.MY,
                    status = MessageStatus.ERROR,
                    timestamp = time,
                    readableTime = formattedTime,
                    context = context.toContext(),
                )
            )
        }
    }
}
