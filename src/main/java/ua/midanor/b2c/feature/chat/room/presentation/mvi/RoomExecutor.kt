package ua.midanor.b2c.feature.chat.room.presentation.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.core.utils.platform.NetworkReachability
import ua.midanor.b2c.feature.chat.room.domain.RoomRepository
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.MessageSender
import ua.midanor.b2c.feature.chat.room.domain.models.MessageStatus
import ua.midanor.b2c.feature.chat.room.domain.models.Section
import ua.midanor.b2c.feature.chat.room.domain.models.allMessages
import ua.midanor.b2c.feature.chat.room.domain.usecases.SectionsUseCase
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions.CommonRoomActionDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions.ConnectionDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions.TopicDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.CommonRoomIntentDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.ContextMessageDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.MediaMessageDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.RoomActionsDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.RoomSpamDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.TextMessageDelegate

/**
 * Declared as Long, so 5L needs no conversion where a Long duration is expected.
 */
const val TYPING_HIDE_TIME = 5L

/**
 * Room executor: hands each intent and action to its delegate, and keeps what the delegates share
 * (the message being edited, joining the room, merging new messages into the sections).
 */
class RoomExecutor(
    private val repository: RoomRepository,
    private val sectionUseCase: SectionsUseCase,
    private val networkReachability: NetworkReachability,
    private val logger: Logger,
    private val textMessageDelegate: TextMessageDelegate,
    private val mediaMessageDelegate: MediaMessageDelegate,
    private val roomActionsDelegate: RoomActionsDelegate,
    private val contextMessageDelegate: ContextMessageDelegate,
    private val commonRoomIntentDelegate: CommonRoomIntentDelegate,
    private val commonRoomActionDelegate: CommonRoomActionDelegate,
    private val connectionDelegate: ConnectionDelegate,
    private val topicDelegate: TopicDelegate,
    private val roomSpamDelegate: RoomSpamDelegate,
) : CoroutineExecutor<RoomIntent, RoomActions, RoomState, RoomMessage, RoomLabels>() {

    /**
     * Id of the message being edited; null when no edit is in progress.
     */
    var editMessageId: String? = null

    private val context: RoomExecutorContext by lazy {
        RoomExecutorContext(
            state = { state() },
            dispatch = { dispatch(it) },
            publish = { publish(it) },
            scope = scope,
            executor = this,
        )
    }

    override fun executeIntent(intent: RoomIntent) {
        when (intent) {
            is RoomTextMessageIntent -> with(textMessageDelegate) { context.executeTextMessageIntent(intent) }
            is RoomMediaMessageIntent -> with(mediaMessageDelegate) { context.executeMediaMessageIntent(intent) }
            is RoomActionsIntent -> with(roomActionsDelegate) { context.executeRoomActionsIntent(intent) }
            is RoomContextMessageIntent -> with(contextMessageDelegate) { context.executeContextMessageIntent(intent) }
            is RoomCommonIntent -> with(commonRoomIntentDelegate) { context.executeCommonRoomIntent(intent) }
            is RoomSpamIntent -> with(roomSpamDelegate) { context.executeRoomSpamIntent(intent) }
        }
    }

    override fun executeAction(action: RoomActions) {
        when (action) {
            is RoomCommonAction -> with(commonRoomActionDelegate) { context.executeCommonAction(action) }
            is RoomConnectionActions -> with(connectionDelegate) { context.executeConnectionAction(action) }
            is RoomTopicActions -> with(topicDelegate) { context.executeTopicAction(action) }
        }
    }

    /**
     * Starts the room for the current payload: a payload with only a context first creates the
     * chat with that user or company; a known room is joined, its info asked for and the first
     * history page requested. Results arrive through the repository listeners. Offline, the
     * screen shows the no-network error instead.
     */
    fun initRoom() {
        if (!networkReachability.isConnected) {
            dispatch(RoomMessage.ChangeDataState(RoomDataState.OnError(RoomError.NoNetworkError)))
            return
        }
        dispatch(RoomMessage.ChangeDataState(RoomDataState.FullScreenLoad))
        val payload = state().payload
        scope.launch {
            try {
                val roomId = payload.roomId()
                if (payload is RoomPayload.WithContext || roomId == null) {
                    (payload as? RoomPayload.WithContext)?.let { repository.initChat(it.userOrCompanyId) }
                } else {
                    repository.joinToRoom(roomId)
                    repository.roomInfo(roomId)
                    repository.getHistory(roomId = roomId, lastMessageId = "")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                logger.log(LogLevel.ERROR, "RoomExecutor", "Chat init failed", e)
                dispatch(RoomMessage.ChangeDataState(RoomDataState.OnError(RoomError.UnknownError)))
            }
        }
    }

    /**
     * Merges messages into the sections (a message already shown is replaced), shows the data
     * and refreshes the unread list.
     */
    fun addNewMessages(messages: List<Message>) {
        val sections = sectionUseCase.invoke(
            allSections = state().allSections,
            newMessages = messages,
        )
        dispatch(RoomMessage.DidLoadNewMessages(sections))
        if (state().dataState !is RoomDataState.OnError) {
            dispatch(RoomMessage.ChangeDataState(RoomDataState.OnData))
        }
        dispatch(RoomMessage.ChangeUnreadMessages(findUnreadMessages(sections)))
    }

    /**
     * Opponent messages that arrived but are not read yet, in display order.
     */
    fun findUnreadMessages(sections: List<Section>): List<Message> =
        sections.allMessages.filter {
            it.sender == MessageSender.OPPONENT && it.status == MessageStatus.SENT
        }
}
