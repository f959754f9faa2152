/*
 * Routes each chat request to the one collaborator that handles it, so callers can run every chat
 * operation through a single suspending call. The input's runtime type alone picks the target.
 * Typing, join and leave go to the common repository. Sending, history, read marks and edits go to
 * the messages repository, and media and context sends go to the context repository. Room info
 * goes to the room repository, spam reports to the room-actions repository, and chat creation to
 * InitNewChatUseCase. Whatever a target returns is dropped, since invoke returns Unit.
 */
package ua.midanor.b2c.feature.chat.besida.domain.usecase

import ua.midanor.b2c.feature.chat.besida.domain.model.input.BesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.ChatTypingInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.EditMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.InitChatInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.JoinInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.LeaveRoomInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.MarkReadMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.MessageHistoryInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.NotImplementedInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.ReportSpamInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.RoomInfoInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.SendContextWithMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.SendMediaContextInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.SendMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.repository.CommonBesidaRepository
import ua.midanor.b2c.feature.chat.besida.domain.repository.ContextBesidaRepository
import ua.midanor.b2c.feature.chat.besida.domain.repository.MessagesBesidaRepository
import ua.midanor.b2c.feature.chat.besida.domain.repository.RoomActionsBesidaRepository
import ua.midanor.b2c.feature.chat.besida.domain.repository.RoomBesidaRepository

class BesidaUseCaseWrapper(
    private val messagesRepository: MessagesBesidaRepository,
    private val commonBesidaRepository: CommonBesidaRepository,
    private val initNewChatUseCase: InitNewChatUseCase,
    private val roomActionsBesidaRepository: RoomActionsBesidaRepository,
    private val roomBesidaRepository: RoomBesidaRepository,
    private val contextBesidaRepository: ContextBesidaRepository
) {
    /**
     * Suspends until the chosen call completes, and any exception from a repository or the use
     * case reaches the caller unchanged.
     */
    suspend operator fun invoke(input: BesidaInput) {
        when (input) {
            is ChatTypingInput -> commonBesidaRepository.typing(input)
            is InitChatInput -> initNewChatUseCase(input.userOrCompanyId, input.userRole)
            is JoinInput -> commonBesidaRepository.join(input)
            is LeaveRoomInput -> commonBesidaRepository.leaveRoom(input)
            is SendMessageInput -> messagesRepository.sendMessage(input)
            is MessageHistoryInput -> messagesRepository.fetchMessagesHistory(input)
            is MarkReadMessageInput -> messagesRepository.markMessageAsRead(input)
            is SendMediaContextInput -> contextBesidaRepository.sendMediaContext(input)
            is RoomInfoInput -> roomBesidaRepository.getRoomInfo(input)
            is ReportSpamInput -> roomActionsBesidaRepository.reportSpam(input)
            is EditMessageInput -> messagesRepository.editMessage(input)
            is SendContextWithMessageInput -> contextBesidaRepository.sendContextWithMessage(input)
            is NotImplementedInput -> throw NotImplementedError(input.message)
        }
    }
}
