/*
 * Sends a text message edit to the repository and turns it into a stream of section lists for the
 * chat screen. Before the repository call runs, onStart emits the sections with the message
 * already showing the new text and SENDING status. The flow block itself emits nothing, so a
 * successful edit adds no further list. If the call or onStart throws, catch waits briefly and
 * emits the sections again with the new text and an error status.
 */
package ua.midanor.b2c.feature.chat.room.domain.usecases

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import ua.midanor.b2c.feature.chat.room.domain.RoomRepository
import ua.midanor.b2c.feature.chat.room.domain.mappers.toMessageErrorStatus
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.MessageStatus
import ua.midanor.b2c.feature.chat.room.domain.models.Section
import ua.midanor.b2c.feature.chat.room.domain.models.allMessages

// Pause before showing the error status after a failed edit
private const val SMOOTH_STATUS_CHANGE_DELAY = 200L

class EditMessageUseCase(
    private val roomRepository: RoomRepository,
) {
    operator fun invoke(
        roomId: String,
        messageId: String,
        newMessage: String,
        sections: List<Section>,
    ): Flow<List<Section>> {
        // The type argument is spelled out because the block never calls emit, so it cannot be
        // inferred.
        return flow<List<Section>> {
            roomRepository.editMessage(
                roomId = roomId,
                messageId = messageId,
                body = newMessage,
            )
        }
            .onStart {
                // If no TextMessage has this id, nothing is emitted here, but the edit is still
                // sent to the repository.
                val textMessage = sections
                    .allMessages
                    .filterIsInstance<Message.TextMessage>()
                    .firstOrNull { it.id == messageId }
                    ?: return@onStart

                val updatedMessage = textMessage.copy(
                    message = newMessage,
                    status = MessageStatus.SENDING,
                )
                // Only the matching TextMessage is replaced, and sections and messages keep their
                // order. For example, with m1 edited, m1 becomes the SENDING copy and m2 stays as
                // it was.
                val updatedSections = sections.map { section ->
                    section.copy(
                        messages = section.messages.map { item ->
                            if (item is Message.TextMessage && item.id == messageId) updatedMessage else item
                        },
                    )
                }
                emit(updatedSections)
            }
            .catch { error ->
                delay(SMOOTH_STATUS_CHANGE_DELAY)

                // This starts again from the original sections, not the SENDING copy. If the
                // message is missing, the flow ends without emitting and the error is not
                // rethrown.
                val textMessage = sections
                    .allMessages
                    .filterIsInstance<Message.TextMessage>()
                    .firstOrNull { it.id == messageId }
                    ?: return@catch

                val updatedMessage = textMessage.copy(
                    message = newMessage,
                    status = error.toMessageErrorStatus(),
                )
                val updatedSections = sections.map { section ->
                    section.copy(
                        messages = section.messages.map { item ->
                            if (item is Message.TextMessage && item.id == messageId) updatedMessage else item
                        },
                    )
                }
                emit(updatedSections)
            }
    }
}
