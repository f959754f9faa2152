/*
 * Turns a resend of a text message into a flow of section lists. When collected, the flow first
 * emits the given sections with the message matching offlineId marked SENDING, then calls the
 * repository send. The send block emits nothing, so on success the flow ends after that one list.
 * On failure it waits briefly, emits the sections with the message's error status mapped from the
 * exception, and rethrows only the stop-words exception.
 */
package ua.midanor.b2c.feature.chat.room.domain.usecases

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

import ua.midanor.b2c.feature.chat.besida.domain.model.errors.SendMessageStopWordsException
import ua.midanor.b2c.feature.chat.room.domain.RoomRepository
import ua.midanor.b2c.feature.chat.room.domain.mappers.toMessageErrorStatus
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.MessageStatus
import ua.midanor.b2c.feature.chat.room.domain.models.Section
import ua.midanor.b2c.feature.chat.room.domain.models.updateStatus

/**
 * Milliseconds to wait before the error status is emitted, so SENDING stays visible for a moment
 * first.
 */
private const val SMOOTH_STATUS_CHANGE_DELAY = 200L

class ResendTextMessageUseCase(
    private val roomRepository: RoomRepository,
) {

    operator fun invoke(
        sections: List<Section>,
        offlineId: String,
        roomId: String,
        messageText: String,
    ): Flow<List<Section>> {
        val sendMessageFlow = flow<List<Section>> {
            roomRepository.sendMessage(roomId, messageText, offlineId)
        }

        return sendMessageFlow
            .onStart {
                val messageSendingState = sections.mapSections(offlineId) { it.updateStatus(MessageStatus.SENDING) }
                emit(messageSendingState)
            }
            .catch {
                delay(SMOOTH_STATUS_CHANGE_DELAY)
                val error = it.toMessageErrorStatus()
                // Built from the original sections rather than the SENDING list; only the matched
                // message's status differs.
                emit(sections.mapSections(offlineId) { message -> message.updateStatus(error) })

                // Stop-word failures reach the collector after the error list has been emitted,
                // while other exceptions end the flow without being rethrown.
                if (it is SendMessageStopWordsException) {
                    throw it
                }
            }
    }

    /**
     * Returns new sections in which only messages whose offlineId equals the given one pass
     * through mapMessage, keeping the order of sections and messages.
     */
    private fun List<Section>.mapSections(
        offlineId: String,
        mapMessage: (Message) -> Message,
    ): List<Section> {
        return map { section ->
            section.copy(
                messages = section.messages.map { message ->
                    if (message.offlineId == offlineId) {
                        mapMessage(message)
                    } else {
                        message
                    }
                }
            )
        }
    }

}
