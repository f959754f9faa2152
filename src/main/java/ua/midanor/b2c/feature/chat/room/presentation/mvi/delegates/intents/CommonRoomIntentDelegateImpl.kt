/*
 * Handles the chat room's common intents inside the room executor context. It reads the current
 * state, dispatches state messages, publishes labels and launches repository calls in the executor
 * scope. Marking a message read first removes it from the unread list, then sends the read mark.
 * History loading checks connectivity and pagination state before requesting the page older than
 * the first shown message. Repository failures are caught, but cancellation is rethrown so
 * coroutine cancellation still propagates.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.core.utils.platform.NetworkReachability
import ua.midanor.b2c.feature.chat.room.domain.RoomRepository
import ua.midanor.b2c.feature.chat.room.domain.models.allMessages
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomCommonIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomLabels
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomMessage
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPagination

class CommonRoomIntentDelegateImpl(
    private val roomRepository: RoomRepository,
    private val networkReachability: NetworkReachability,
    private val logger: Logger
) : CommonRoomIntentDelegate {

    override fun RoomExecutorContext.executeCommonRoomIntent(
        intent: RoomCommonIntent,
    ) {
        val roomId = state().payload.roomId()
        when (intent) {
            is RoomCommonIntent.LastVisibleMessageChanged -> showPinnedContext(
                lastVisibleMessageId = intent.id,
            )
            is RoomCommonIntent.MarkReadMessage -> {
                // An id that is not among the unread messages ends the intent here, so repeated or
                // unknown ids dispatch nothing and send no read mark.
                val lastUnreadMessage =
                    state().unreadMessages.firstOrNull { it.id == intent.id }
                        ?: return
                val updatedUnreadMessages = state().unreadMessages.toMutableList()
                // The dispatch and the network call happen only when the removal actually changed
                // the list.
                if (updatedUnreadMessages.remove(lastUnreadMessage)) {
                    dispatch(RoomMessage.ChangeUnreadMessages(updatedUnreadMessages))
                    markRead(
                        roomId = roomId,
                        messageId = intent.id,
                    )
                }
            }
            RoomCommonIntent.OnLoadHistory -> loadMessagesHistoryNextPage(
                roomId = roomId,
            )
            RoomCommonIntent.BackClicked -> {
                scope.launch {
                    // Because leaving runs in a nested launch, publishing Back below does not wait
                    // for leaveRoom to finish.
                    launch {
                        try {
                            // With a null roomId the leave call is skipped, but Back is still
                            // published.
                            if (roomId != null) roomRepository.leaveRoom(roomId)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            // Leaving the room is best effort; failures are ignored
                        }
                    }
                    publish(RoomLabels.Back)
                }
            }
            RoomCommonIntent.RetryClicked -> executor.initRoom()
        }
    }

    /**
     * Example with messages [a, b, c, d] and context b: if c is last visible, the sublist before
     * it is [a, b], so the pinned context shows; if b is last visible, the sublist is [a], so it
     * hides. If no context is set, the list is empty or the last visible id is not found, nothing
     * is dispatched.
     */
    private fun RoomExecutorContext.showPinnedContext(lastVisibleMessageId: String) {
        val all = state().allSections.allMessages
        val lastContext = state().lastContext ?: return
        if (all.isEmpty()) return
        if (all.any { it.id == lastContext.id }) {
            val lastVisibleMessage =
                all.find { it.id == lastVisibleMessageId } ?: return
            // Pinned context is shown once the context message lies before the last visible one
            val beforeMessages = all.subList(0, all.indexOf(lastVisibleMessage))
            val show = beforeMessages.any {
                it.id == lastContext.id
            }
            dispatch(RoomMessage.ChangePinnedContextVisibility(isShow = show))
        } else {
            // A context message absent from the loaded sections keeps the pinned context visible.
            dispatch(RoomMessage.ChangePinnedContextVisibility(isShow = true))
        }
    }

    private fun RoomExecutorContext.loadMessagesHistoryNextPage(roomId: String?) {
        if (roomId == null) return

        // The offline check comes before the pagination checks, so being offline reports an error
        // even at END_OF_PAGINATION or during LOADING.
        val isNetworkAvailable = networkReachability.isConnected
        if (!isNetworkAvailable) {
            dispatch(RoomMessage.ChangePaginationState(RoomPagination.State.ERROR))
            publish(RoomLabels.ShowPaginationError)
            return
        }

        if (state().pagination.state == RoomPagination.State.END_OF_PAGINATION) return
        if (state().pagination.state == RoomPagination.State.LOADING) return

        // The anchor is the first message of the first section; with no sections or messages, the
        // method returns before marking LOADING.
        val before = state().allSections.firstOrNull()?.messages?.firstOrNull()?.id ?: return

        // LOADING is set before launching, so further OnLoadHistory intents are dropped by the
        // check above while the request runs.
        dispatch(RoomMessage.ChangePaginationState(RoomPagination.State.LOADING))

        before.let { firstMessageId ->
            scope.launch {
                try {
                    roomRepository.getHistory(
                        roomId = roomId,
                        lastMessageId = firstMessageId
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    dispatch(RoomMessage.ChangePaginationState(RoomPagination.State.ERROR))
                    publish(RoomLabels.ShowPaginationError)
                }
            }
        }
    }

    private fun RoomExecutorContext.markRead(roomId: String?, messageId: String) {
        if (roomId == null) return
        // A message id that does not parse as a Long sends no read mark and logs nothing.
        messageId.toLongOrNull()?.let { lastOpponentMessageId ->
            scope.launch {
                try {
                    roomRepository.sendMarkReadMessage(
                        roomId = roomId,
                        messageId = lastOpponentMessageId
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (error: Throwable) {
                    // The logged state is read when the failure is caught, not when the request
                    // started.
                    logger.log(
                        LogLevel.INFO,
                        "RoomExecutor",
                        "Failed to mark as read message",
                        error,
                        mapOf(
                            "roomId" to roomId,
                            "state" to state(),
                            "lastOpponentMessageId" to lastOpponentMessageId,
                            "reason" to (error.message ?: "null")
                        )
                    )
                }
            }
        }
    }
}
