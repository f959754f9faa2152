/*
 * Turns the room's common actions into store messages, labels, analytics events and executor
 * calls, all run inside the room executor's context. Room info and newly loaded messages both end
 * in the spam check, which reads the current state after the earlier dispatches have run. One
 * instance flag makes sure the chat page analytics event is sent at most once. Initial load starts
 * the room on the executor and logs connectivity. It then publishes a label after a short delay in
 * the executor's scope.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.core.utils.platform.NetworkReachability
import ua.midanor.b2c.core.utils.platform.randomUUID
import ua.midanor.b2c.feature.chat.LocalizationProvider
import ua.midanor.b2c.feature.chat.besida.data.SpamBannerVisibilityProvider
import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.common.domain.model.UserRole
import ua.midanor.b2c.feature.chat.room.analytics.RoomAnalyticsWrapper
import ua.midanor.b2c.feature.chat.room.domain.mappers.toContext
import ua.midanor.b2c.feature.chat.room.domain.models.Context
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.MessageSender
import ua.midanor.b2c.feature.chat.room.domain.models.MessageSource
import ua.midanor.b2c.feature.chat.room.domain.models.SendContext
import ua.midanor.b2c.feature.chat.room.domain.models.allMessages
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomCommonAction
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomDataState
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomError
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomLabels
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomMessage
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPagination
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload
import ua.midanor.b2c.feature.chat.room.presentation.mvi.getRoom

class CommonRoomActionDelegateImpl(
    private val chatAnalytics: RoomAnalyticsWrapper,
    private val userRole: UserRole,
    private val spamBannerVisibilityProvider: SpamBannerVisibilityProvider,
    private val logger: Logger,
    private val networkReachability: NetworkReachability,
    private val localizationProvider: LocalizationProvider
) : CommonRoomActionDelegate {

    /**
     * Set once the chat page event has been sent and never reset here. Every later context load
     * skips both the analytics event and the last-context update.
     */
    private var isSendChatPageEvent = false

    override fun RoomExecutorContext.executeCommonAction(action: RoomCommonAction) {
        when (action) {
            is RoomCommonAction.DidGetRoomInfo -> {
                // Room info is accepted when the payload has no room id yet or has the same id. A
                // different id skips the initial context and the room dispatch.
                val hasValidID = with(state().payload.roomId()) {
                    isNullOrBlank() || this == action.room.id
                }

                if (hasValidID) {
                    addInitialContext(action.room)
                    dispatch(
                        RoomMessage.DidGetRoomInfo(
                            action.room
                        )
                    )
                }
                // Runs whether or not the room id matched.
                checkSpamOption()
            }
            is RoomCommonAction.DidLoadNewMessages -> loadedNewMessages(
                action.newMessages,
                action.source
            )
            is RoomCommonAction.DidLoadRoomLastContext -> {
                didLoadRoomLastContext(action.contextMessage)
            }
            RoomCommonAction.InitialLoad -> initialLoad()
            is RoomCommonAction.BanStatusChanged -> {
                dispatch(RoomMessage.ChangeBannedByPhone(action.isBanned))
                // A ban also moves the data state to the banned error, while an unban only updates
                // the flag.
                if (action.isBanned) {
                    dispatch(RoomMessage.ChangeDataState(RoomDataState.OnError(RoomError.BannedError)))
                }
            }
            is RoomCommonAction.NewContextSend -> {
                dispatch(RoomMessage.ChangeLastContext(action.context))

                dispatch(
                    RoomMessage.ChangePinnedContextVisibility(false)
                )
            }
            RoomCommonAction.EditMessageError -> publish(
                RoomLabels.ShowError(
                    localizationProvider.getEditMessageErrorText()
                )
            )
        }
    }

    private fun RoomExecutorContext.addInitialContext(room: Room) {
        // Only a payload that carries a context produces the join message, with a fresh random id,
        // followed by the initial context converted with toContext.
        val context = (state().payload as? RoomPayload.WithContext)?.context
        if (context != null) {
            dispatch(
                RoomMessage.DidJoinRoomWithContext(
                    room,
                    context,
                    randomUUID()
                )
            )
            dispatch(
                RoomMessage.ChangeInitialContext(
                    context.toContext()
                )
            )
        }
    }

    private fun RoomExecutorContext.checkSpamOption() {
        // No spam option for buyers, for payloads without a room id, when the banner is hidden or
        // when there are no messages.
        if (userRole == UserRole.BUYER) return

        val roomId = state().payload.roomId() ?: return

        if (spamBannerVisibilityProvider.isBannerVisible(roomId).not()) {
            return
        }

        val messages = state().allSections.allMessages

        if (messages.isEmpty()) return

        // Only offer the spam option when every message came from the opponent or the system
        messages.forEach {
            if (it.sender != MessageSender.OPPONENT && it.sender != MessageSender.SYSTEM) {
                return
            }
        }

        val room = state().payload.getRoom()

        // A room missing from the payload counts as not spam, so the option is still enabled.
        if (room == null || room.isSpam.not()) {
            dispatch(RoomMessage.ChangeSpamOption(true))
        }
    }

    private fun RoomExecutorContext.didLoadRoomLastContext(contextMessage: Message.ContextMessage) {
        if (isSendChatPageEvent) {
            return
        }

        // Without a room this returns before the flag is set, so a later context load can still
        // send the event.
        val room = state().payload.getRoom() ?: return
        val source = state().payload.source

        isSendChatPageEvent = true
        chatAnalytics.sendChatPageEvent(
            room = room,
            source = source,
            context = contextMessage.context,
        )
        dispatch(RoomMessage.ChangeLastContext(contextMessage))

        val payload = state().payload
        // The initial context is removed only when it matches the loaded context by kind and id.
        // That means an order with the same orderId, or a product with the same id.
        if (payload is RoomPayload.WithContextAndRoom) {
            if (payload.context is SendContext.Order && contextMessage.context is Context.Order) {
                if (payload.context.orderId == contextMessage.context.orderId) {
                    dispatch(RoomMessage.DidRemoveInitialContext(payload.room))
                }
            } else {
                if (payload.context is SendContext.Product &&
                    contextMessage.context is Context.Product &&
                    payload.context.id == contextMessage.context.id
                ) {
                    dispatch(RoomMessage.DidRemoveInitialContext(payload.room))
                }
            }
        }
    }

    private fun RoomExecutorContext.loadedNewMessages(
        newMessages: List<Message>,
        source: MessageSource
    ) {
        // Pagination goes back to idle even when there is no room id and nothing else runs.
        dispatch(RoomMessage.ChangePaginationState(RoomPagination.State.IDLE))

        val roomId = state().payload.roomId() ?: return

        // Messages for other rooms are dropped before anything else uses them.
        val loadedMessagesSent = newMessages.filter { it.roomId == roomId }

        for (message in loadedMessagesSent) {
            // The pending edit id is cleared only when a message with that id arrives from a topic
            // source.
            if (message.id == executor.editMessageId && source == MessageSource.TOPIC_MESSAGE) {
                executor.editMessageId = null
                break
            }
        }

        executor.addNewMessages(loadedMessagesSent)

        // Analytics fire only for a batch of exactly one message. Two messages send nothing, while
        // a single ContextMessage with RemoteMedia sends both the image event and the received
        // event.
        if (loadedMessagesSent.size == 1) {
            val newMsg = loadedMessagesSent.firstOrNull() ?: return
            // With no room in the payload this returns early and skips the spam check below.
            val room = state().payload.getRoom() ?: return

            if (newMsg is Message.ContextMessage) {
                if (newMsg.context is Context.RemoteMedia) {
                    chatAnalytics.sendImageSentClickEvent(
                        room,
                        context = newMsg.context
                    )
                }
            }

            chatAnalytics.sendOpponentMessageReceivedEvent(room)
        }

        checkSpamOption()
    }

    private fun RoomExecutorContext.initialLoad() {
        executor.initRoom()
        logger.log(
            LogLevel.INFO,
            "RoomExecutor",
            "Chat will load",
            userInfo = mapOf(
                "isConnectedToNetwork" to networkReachability.isConnected,
                "paylaod" to state().payload
            )
        )
        // The label is published 300 ms later in the executor scope. If that scope is cancelled
        // first, it is never published.
        scope.launch {
            delay(300)
            publish(RoomLabels.RoomWillLoad)
        }
    }
}
