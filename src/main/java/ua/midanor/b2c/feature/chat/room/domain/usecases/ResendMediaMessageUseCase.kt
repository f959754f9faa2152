/*
 * Retries uploading a locally stored media message and reports the message's status as a flow of
 * section lists. Collecting the flow first emits the sections with the message marked SENDING,
 * then uploads the file and sends the resulting remote context. The upload emits nothing itself,
 * so a successful resend yields only the SENDING list. Any exception upstream instead yields a
 * list marking the message ERROR after a short pause.
 */
package ua.midanor.b2c.feature.chat.room.domain.usecases

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import ua.midanor.b2c.feature.chat.room.domain.RoomRepository
import ua.midanor.b2c.feature.chat.room.domain.models.Context
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.MessageStatus
import ua.midanor.b2c.feature.chat.room.domain.models.Section
import ua.midanor.b2c.feature.chat.room.domain.models.SendContext
import ua.midanor.b2c.feature.chat.room.domain.models.allMessages
import ua.midanor.b2c.feature.chat.room.domain.models.updateStatus

// Pause before showing the error status so the status change is not abrupt
private const val SMOOTH_STATUS_CHANGE_DELAY = 200L

class ResendMediaMessageUseCase(
    private val roomRepository: RoomRepository
) {
    operator fun invoke(
        sections: List<Section>,
        offlineId: String,
        roomId: String
    ): Flow<List<Section>> {
        // The lookup runs when invoke is called, not when the flow is collected, and searches only
        // ContextMessage entries; the first matching offline id wins.
        val message: Message.ContextMessage? = sections
            .allMessages
            .filterIsInstance<Message.ContextMessage>()
            .find { message: Message -> message.offlineId == offlineId }
        return flow<List<Section>> {
            // A missing message or a context other than LocalMedia throws here, and the catch
            // below turns that into the ERROR emission.
            val context = message?.context as? Context.LocalMedia
                ?: throw NoSuchElementException("Local media message not found")
            val sendContext = roomRepository.sendMedia(
                roomId = roomId,
                offlineId = offlineId,
                file = context.file,
                size = context.size,
                fileName = context.filename
            )
            roomRepository.sendMediaContext(
                roomId = roomId,
                context = sendContext as SendContext.RemoteMedia,
                offlineId = offlineId
            )
        }.onStart {
            val status = MessageStatus.SENDING
            // Every message with this offline id is updated, whatever its type, and all other
            // messages are kept unchanged.
            val currentSections: List<Section> = sections.map { section: Section ->
                val resendingMessages = section.messages.map { message: Message ->
                    if (message.offlineId == offlineId) {
                        message.updateStatus(status = status)
                    } else {
                        message
                    }
                }
                section.copy(messages = resendingMessages)
            }
            emit(currentSections)
        }.catch {
            delay(SMOOTH_STATUS_CHANGE_DELAY)
            val status = MessageStatus.ERROR
            // This list is built from the original sections, not the SENDING copy, so it differs
            // from them only in the matching message's status.
            val currentSections: List<Section> = sections.map { section: Section ->
                val resendingMessages = section.messages.map { message: Message ->
                    if (message.offlineId == offlineId) {
                        message.updateStatus(status = status)
                    } else {
                        message
                    }
                }
                section.copy(messages = resendingMessages)
            }
            emit(currentSections)
        }
    }
}
