/*
 * Handles a chat room's text input and text message intents: sending new messages, editing sent
 * ones, resending or reworking failed unsent ones, checking input length, notifying typing, and
 * the message drop-down menu. executeTextMessageIntent routes each intent to a private helper.
 * State changes go through context.dispatch, one-off UI events through context.publish, and
 * network work runs in coroutines or flows launched in context.scope. Edit mode is held in two
 * places: context.executor.editMessageId for a message the server already has and
 * editedMessageOfflineId for one that was never sent, and SendMessageClicked uses them to choose
 * between sending, editing and resending.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.until
import ua.midanor.b2c.core.utils.common.CounterManager
import ua.midanor.b2c.core.utils.common.Either
import ua.midanor.b2c.core.utils.platform.randomUUID
import ua.midanor.b2c.feature.chat.LocalizationProvider
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorKeysBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.SocketRequestError
import ua.midanor.b2c.feature.chat.room.analytics.RoomAnalyticsWrapper
import ua.midanor.b2c.feature.chat.room.domain.RoomRepository
import ua.midanor.b2c.feature.chat.room.domain.models.DropDownAction
import ua.midanor.b2c.feature.chat.room.domain.models.DropDownMenuData
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.MessageSender
import ua.midanor.b2c.feature.chat.room.domain.models.MessageStatus
import ua.midanor.b2c.feature.chat.room.domain.models.allMessages
import ua.midanor.b2c.feature.chat.room.domain.usecases.EditMessageUseCase
import ua.midanor.b2c.feature.chat.room.domain.usecases.ResendTextMessageUseCase
import ua.midanor.b2c.feature.chat.room.domain.usecases.SendMessageUseCase
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomLabels
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomMessage
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomTextMessageIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.getRoom

/**
 * Holds mutable per-instance flags, so one instance should serve one room executor.
 */
class TextMessageDelegateImpl(
    private val sendMessageUseCase: SendMessageUseCase,
    private val resendTextMessageUseCase: ResendTextMessageUseCase,
    private val chatAnalytics: RoomAnalyticsWrapper,
    private val localizationProvider: LocalizationProvider,
    private val counterManager: CounterManager,
    private val roomRepository: RoomRepository,
    private val editMessageUseCase: EditMessageUseCase,
) : TextMessageDelegate {

    companion object {
        /**
         * Applied to the trimmed text when sending and to the raw text while typing, so the input
         * error and the send check can disagree by surrounding whitespace.
         */
        private const val MAX_MESSAGE_LENGTH = 1000
        /**
         * Fixed key under which the typing countdown is registered, so hasActiveCounter can find
         * the running one.
         */
        private const val TYPING_COUNTER_ID = -1410745068
    }

    /**
     * Set only once the first-message analytics event has been sent, so that check is skipped
     * afterwards.
     */
    private var isFirstMessageSendEventSend = false
    /**
     * Limits the reply-start analytics event to the first send from this instance; sendMessage and
     * sendContext both set it.
     */
    private var isMessageReplyStartEventSend = false
    /**
     * Offline id of an unsent message being reworked in the edit card; when set, the next send
     * resends that message instead of creating a new one.
     */
    private var editedMessageOfflineId: String? = null

    override fun RoomExecutorContext.executeTextMessageIntent(
        intent: RoomTextMessageIntent
    ) {
        val context = this
        // Can be null, and every branch that needs a room returns early in that case.
        val roomId = context.state().payload.roomId()

        when(intent) {
            is RoomTextMessageIntent.SendMessageClicked -> {
                if (roomId == null) {
                    return
                }

                // Trimming means "  hi  " is sent as "hi" and an input of only spaces becomes
                // empty and is ignored.
                val text = context.state().newMessage.trim()
                if (text.isEmpty()) {
                    return
                }
                // Over-long text is dropped silently here; the visible error comes from
                // messageTextChanged.
                if (text.length > MAX_MESSAGE_LENGTH) {
                    return
                }

                // The input is cleared and the buttons reset before any network call, so the UI
                // does not wait for the result.
                context.dispatch(RoomMessage.ChangeNewMessageText(""))
                context.dispatch(RoomMessage.EnableSendBtn(false))
                context.dispatch(RoomMessage.EnableSelectMediaBtn(true))

                // With neither edit marker set, this is a plain new message.
                if (editedMessageOfflineId == null && context.executor.editMessageId == null) {
                    sendNewMessage(context, text = text)
                    return
                }

                // An unsent message is being reworked: resend it under its offline id with the new
                // text, then leave edit mode.
                editedMessageOfflineId?.let {
                    resendTextMessage(
                        context = context,
                        roomId = roomId,
                        offlineMessageId = it,
                        messageText = text,
                    )

                    editedMessageOfflineId = null
                    context.dispatch(RoomMessage.ChangeEditMessages(null))
                }

                // A message already on the server is being edited; the id is cleared right after
                // the edit flow is launched, without waiting for its result.
                context.executor.editMessageId?.let {
                    sendEditedMessage(
                        context = context,
                        roomId = roomId,
                        messageId = it,
                        newMessage = text
                    )

                    context.executor.editMessageId = null
                }
            }

            is RoomTextMessageIntent.MessageTextChanged -> {
                messageTextChanged(context, roomId, newMessage = intent.newMessage)
            }

            is RoomTextMessageIntent.HideEditMessage -> {
                // Leaves edit mode completely: both edit markers are cleared, the input emptied
                // and the media button enabled again.
                context.dispatch(RoomMessage.ChangeEditMessages(null))
                context.dispatch(RoomMessage.ChangeNewMessageText(""))
                context.executor.editMessageId = null
                editedMessageOfflineId = null
                context.dispatch(RoomMessage.EnableSelectMediaBtn(true))
                context.dispatch(RoomMessage.EnableSendBtn(false))
            }

            is RoomTextMessageIntent.TextMessageClicked -> {
                showDropDownMenu(context, messageId = intent.messageId)
            }

            is RoomTextMessageIntent.DropDownMenuActionSelected -> {
                dropDownActionSelected(
                    context,
                    action = intent.action,
                    messageId = intent.messageId
                )
            }

            is RoomTextMessageIntent.TextMessageErrorClicked -> {
                handleErrorMessageClick(context, intent.messageId, intent.offlineId, roomId)
            }
        }
    }

    /**
     * The id chosen for the lookup decides the path: a message with a non-empty server id is
     * retried as an edit, otherwise it is handled by its offline id.
     */
    private fun handleErrorMessageClick(
        context: RoomExecutorContext,
        messageId: String,
        offlineId: String?,
        roomId: String?
    ) {
        if (roomId == null) {
            return
        }

        // Messages not yet sent are matched by their offline id, sent ones by their id
        val message = context.state().allSections.allMessages
            .filterIsInstance<Message.TextMessage>()
            .find { if (offlineId != null) it.offlineId == offlineId else it.id == messageId }

        if (message == null) {
            return
        }

        // Clicks on messages whose status is not an error are ignored.
        if (!message.status.isErrorStatus()) {
            return
        }

        when (message.status) {
            // A plain send failure is retried with the same text: as an edit when the server knows
            // the message, otherwise as a resend of the offline copy.
            MessageStatus.ERROR -> {
                if (message.id.isNotEmpty()) {
                    sendEditedMessage(context, roomId, messageId, message.message.orEmpty())
                } else {
                    resendTextMessage(
                        context = context,
                        roomId = roomId,
                        offlineMessageId = offlineId,
                        messageText = message.message,
                    )
                }
            }
            else -> {
                // Any other error status is not retried; the text is put back in the edit card so
                // the user can change it.
                if (message.id.isNotEmpty()) {
                    showEditMessageCard(context, messageText = message.message.orEmpty())
                } else {
                    editNotSentMessage(context, offlineId)
                }
            }
        }

    }

    /**
     * Every keystroke updates the input text, either shows the length error or re-evaluates the
     * send button, and then asks for a typing notification.
     */
    private fun messageTextChanged(
        context: RoomExecutorContext,
        roomId: String?,
        newMessage: String
    ) {
        if (roomId == null) {
            return
        }

        context.dispatch(RoomMessage.ChangeNewMessageText(newMessage))

        // For example, 1001 characters shows the error; the send button keeps its previous state
        // in this branch.
        if (newMessage.length > MAX_MESSAGE_LENGTH) {
            context.dispatch(
                RoomMessage.ChangeInputError(
                    error = localizationProvider.getMaxMessageLengthText(
                        maxSymbols = MAX_MESSAGE_LENGTH
                    )
                )
            )
        } else {
            // Blank text or text identical to the message being edited keeps the button disabled;
            // editing "hello" and typing "hello" again leaves it off.
            val isSendBtnEnabled = newMessage != context.state().editMessage && newMessage.isNotBlank()
            context.dispatch(RoomMessage.EnableSendBtn(isSendBtnEnabled))
            context.dispatch(RoomMessage.ChangeInputError(null))
        }

        // Launched on every change; sendTyping itself skips the call while a countdown is running.
        context.scope.launch {
            sendTyping(context, roomId)
        }
    }

    /**
     * The payload is read inside the coroutine, so it reflects the state when the coroutine runs.
     */
    private fun sendNewMessage(context: RoomExecutorContext, text: String): Job {
        return context.scope.launch {
            when (val payload = context.state().payload) {
                is RoomPayload.WithId -> {
                    sendMessage(context, payload.roomId, text)
                }

                is RoomPayload.WithContextAndRoom -> {
                    sendContext(context, payload, text)
                }

                is RoomPayload.WithContext -> {
                    // A context without a joined room cannot take a message, so only an error is
                    // shown.
                    context.publish(RoomLabels.ShowError("Looks like you not join room yet"))
                }

                is RoomPayload.WithRoom -> {
                    sendMessage(context, payload.room.id, text)
                }
            }
        }
    }

    /**
     * Analytics are sent before the request is started.
     */
    private fun sendMessage(
        context: RoomExecutorContext,
        roomId: String,
        text: String
    ) {
        val payload = context.state().payload
        if (!isMessageReplyStartEventSend) {
            chatAnalytics.sendMessageReplyStartEvent(room = payload.getRoom())
            isMessageReplyStartEventSend = true
        }
        chatAnalytics.sendMessageReplySendEvent(room = payload.getRoom())
        // Each emitted message is added to the executor, and an emission with stop-word status
        // also shows the localized stop-words error.
        sendMessageUseCase
            .invoke(roomId, text)
            .onEach { message -> context.executor.addNewMessages(listOf(message)) }
            .map { it.status }
            .filter { status -> status == MessageStatus.ERROR_STOP_WORDS }
            .onEach {
                context.publish(RoomLabels.ShowError(localizationProvider.getStopWordsErrorText()))
            }
            .launchIn(context.scope)
    }

    /**
     * Replaces the text of an unsent message and pushes the updated sections into state.
     */
    private fun resendTextMessage(
        context: RoomExecutorContext,
        roomId: String?,
        offlineMessageId: String?,
        messageText: String?
    ) {
        // With no room, no offline id or only blank text there is nothing to resend.
        if (roomId == null || offlineMessageId == null || messageText.isNullOrBlank()) {
            return
        }

        // The use case works on the current sections, and each section list it emits is dispatched
        // to state.
        resendTextMessageUseCase
            .invoke(
                sections = context.state().allSections,
                offlineId = offlineMessageId,
                roomId = roomId,
                messageText = messageText,
            )
            .onEach { resendSections ->
                context.dispatch(RoomMessage.DidLoadNewMessages(resendSections))
            }
            .catch {
                // Any failure of the resend flow is shown with the stop-words text, whatever its
                // cause.
                context.publish(RoomLabels.ShowError(localizationProvider.getStopWordsErrorText()))
            }
            .launchIn(context.scope)
    }

    /**
     * Sends the pending context together with the first text for a room reached through a context
     * payload.
     */
    private fun sendContext(
        context: RoomExecutorContext,
        payload: RoomPayload.WithContextAndRoom,
        text: String
    ) {
        if (!isMessageReplyStartEventSend) {
            chatAnalytics.sendMessageReplyStartEvent(payload.getRoom())
            isMessageReplyStartEventSend = true
        }
        chatAnalytics.sendMessageReplySendEvent(payload.getRoom())
        if (!isFirstMessageSendEventSend) {
            // The first-message event is needed only if state holds no text message sent by the
            // user; with one such message it is skipped and the flag stays false, so the check
            // repeats on the next send.
            val isNeedFirstSendEvent = context.state().allSections.allMessages
                .filterIsInstance<Message.TextMessage>()
                .any { it.sender == MessageSender.MY }
                .not()

            if (isNeedFirstSendEvent) {
                chatAnalytics.sendFirstMessageEvent(payload.getRoom())
                isFirstMessageSendEventSend = true
            }

        }
        context.scope.launch {
            // The repository call is wrapped so failures become Either values instead of ending
            // the coroutine.
            val result = try {
                roomRepository.sendContextWithMessage(
                    roomId = payload.room.id,
                    context = payload.context,
                    text = text,
                    contextOfflineId = payload.contextOfflineId,
                    messageOfflineId = randomUUID(),
                )
                Either.success(Unit)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops when its scope is
                // cancelled.
                throw e
            } catch (e: Throwable) {
                Either.failure(e)
            }
            // On success the room is marked as having received its initial context and the context
            // is cleared from state.
            if (result is Either.Success) {
                context.dispatch(RoomMessage.DidSendInitialContextRoom(payload.room))
                context.dispatch(RoomMessage.ChangeInitialContext(context = null))
            }
            if (result is Either.Failure) {
                val error = result.error
                // Only a socket error carrying the stop-words key gets the localized text; every
                // other failure gets a generic message.
                val errorText = if (
                    error is SocketRequestError
                    && error.error.errorKeys.any { it == ErrorKeysBesidaDomain.MESSAGE_STOP_WORDS }) {
                    localizationProvider.getStopWordsErrorText()
                } else {
                    "Something went wrong"
                }
                context.publish(RoomLabels.ShowError(errorText))
            }
        }
    }

    /**
     * Puts an unsent message into the edit card and remembers its offline id for the next
     * SendMessageClicked.
     */
    private fun editNotSentMessage(context: RoomExecutorContext, offlineId: String?) {
        if (offlineId == null) {
            return
        }

        val message = context.state().allSections.allMessages
            .filterIsInstance<Message.TextMessage>()
            .find { it.offlineId == offlineId }

        if (message == null) {
            return
        }

        editedMessageOfflineId = offlineId

        showEditMessageCard(
            context,
            messageText = message.message.orEmpty(),
        )
    }

    // While a typing countdown is active no new one is started; the typing event is sent when it finishes
    private suspend fun sendTyping(context: RoomExecutorContext, roomId: String) {
        if (counterManager.hasActiveCounter(id = TYPING_COUNTER_ID)) {
            return
        }

        // The counter runs from 5 down to 0, and the typing request is sent only after the last
        // step succeeds.
        counterManager.startCounter(
            id = TYPING_COUNTER_ID,
            range = (5.toLong()).downTo(0),
            afterLastIfSuccessful = {
                context.scope.launch {
                    // A failed typing request is turned into a failure value that nothing reads,
                    // so it has no visible effect.
                    try {
                        roomRepository.sendTyping(roomId)
                        Either.success(Unit)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Either.failure(e)
                    }
                }
            }
        )
    }

    /**
     * Copy is always offered; Edit only for an editable message sent no more than 60 whole minutes
     * ago.
     */
    private fun showDropDownMenu(context: RoomExecutorContext, messageId: String) {
        val message = context.state().allSections.allMessages
            .filterIsInstance<Message.TextMessage>()
            .find { it.id == messageId }

        if (message == null) {
            return
        }

        val nowMilliseconds = Clock.System.now()
        // The message timestamp is read as epoch milliseconds.
        val sentMessageInstant = Instant.fromEpochMilliseconds(message.timestamp)
        val timePassedInMinutes = sentMessageInstant.until(
            nowMilliseconds,
            DateTimeUnit.MINUTE
        )
        // until counts whole minutes, so 60 minutes 59 seconds gives 60 and editing is still
        // allowed, while 61 minutes turns it off.
        val isHourAfterOfSendTime = timePassedInMinutes > 60
        val isEditAvailable = message.isEditable && !isHourAfterOfSendTime

        val dropDownMenuItems = buildList {
            add(DropDownAction.COPY)
            if (isEditAvailable) {
                add(DropDownAction.EDIT)
            }
        }

        context.publish(
            RoomLabels.ShowDropDownMenu(
                DropDownMenuData(
                    messageId = message.id,
                    dropDownItems = dropDownMenuItems
                )
            )
        )
    }

    private fun dropDownActionSelected(
        context: RoomExecutorContext,
        action: DropDownAction,
        messageId: String
    ) {
        val message = context.state().allSections.allMessages
            .filterIsInstance<Message.TextMessage>()
            .find { it.id == messageId }

        if (message == null) {
            return
        }

        // Edit fills the card and marks the server message id for the next send; Copy publishes
        // the text for the UI to copy.
        when (action) {
            DropDownAction.EDIT -> {
                showEditMessageCard(context, messageText = message.message.orEmpty())
                context.executor.editMessageId = messageId
            }
            DropDownAction.COPY -> context.publish(RoomLabels.CopyText(message.message.orEmpty()))
        }
    }

    /**
     * The send button starts disabled, which matches the rule in messageTextChanged that unchanged
     * text cannot be sent; media selection stays off while editing.
     */
    private fun showEditMessageCard(context: RoomExecutorContext, messageText: String) {
        context.dispatch(RoomMessage.ChangeEditMessages(messageText))
        context.dispatch(RoomMessage.ChangeNewMessageText(messageText))
        context.dispatch(RoomMessage.EnableSendBtn(false))
        context.dispatch(RoomMessage.EnableSelectMediaBtn(false))
        context.publish(RoomLabels.OpenKeyboard)
    }

    private fun sendEditedMessage(
        context: RoomExecutorContext,
        roomId: String,
        messageId: String,
        newMessage: String
    ) {
        // Each section list emitted by the use case is dispatched, and the edited message is
        // looked up in it to check for a stop-words rejection.
        editMessageUseCase
            .invoke(
                roomId = roomId,
                messageId = messageId,
                newMessage = newMessage,
                sections = context.state().allSections,
            )
            .onEach { resendSections ->
                context.dispatch(RoomMessage.DidLoadNewMessages(resendSections))
            }
            .mapNotNull { sections ->
                sections.allMessages
                    .filterIsInstance<Message.TextMessage>()
                    .find { it.id == messageId }
            }
            .onEach { message ->
                if (message.status == MessageStatus.ERROR_STOP_WORDS) {
                    context.publish(RoomLabels.ShowError(localizationProvider.getStopWordsErrorText()))
                }
            }
            .launchIn(context.scope)

        // The edit card is closed as soon as the flow is launched, not when the edit completes.
        context.dispatch(RoomMessage.ChangeEditMessages(null))
    }
}
