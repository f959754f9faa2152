/*
 * Reacts to topic events for the chat room: phone bans, read receipts, room status changes and
 * typing. A phone ban for a buyer is applied before any room check, so it takes effect whatever
 * room the topic names. Every other topic is dropped unless the payload has a room id equal to the
 * topic's. Read receipts rewrite the sections and recompute unread messages. Status changes
 * refetch room info in the scope, and opponent typing restarts one shared countdown that shows,
 * then hides, a typing label.
 */
@file:JvmName("TopicDelegateKt")

package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.launch

import ua.midanor.b2c.core.utils.common.CounterManager
import ua.midanor.b2c.core.utils.common.Either
import ua.midanor.b2c.feature.chat.common.domain.model.UserRole
import ua.midanor.b2c.feature.chat.room.domain.RoomRepository
import ua.midanor.b2c.feature.chat.room.domain.models.MessageSender
import ua.midanor.b2c.feature.chat.room.domain.models.Topic
import ua.midanor.b2c.feature.chat.room.domain.models.updateReadMessageStatus
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomDataState
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomError
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomLabels
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomMessage
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomTopicActions

internal class TopicDelegateImpl(
    private val userRole: UserRole,
    private val roomRepository: RoomRepository,
    private val counterManager: CounterManager,
) : TopicDelegate {

    override fun RoomExecutorContext.executeTopicAction(action: RoomTopicActions) {
        when (action) {
            is RoomTopicActions.TopicReceived -> handleTopic(action.topic)
        }
    }

    private fun RoomExecutorContext.handleTopic(topic: Topic) {
        // True only for BanByPhone topics.
        val isAdvertiser = topic is Topic.BanByPhone

        // The return below comes before the room id checks, so a buyer is banned even when the
        // payload has no room or the topic names another room.
        if (isAdvertiser && userRole == UserRole.BUYER) {
            dispatch(RoomMessage.ChangeBannedByPhone(true))
            dispatch(RoomMessage.ChangeDataState(RoomDataState.OnError(RoomError.BannedError)))
            return
        }

        // With no room id, all topics except the buyer ban above are dropped.
        val roomId = state().payload.roomId() ?: return

        if (topic.roomId != roomId) return

        when (topic) {
            is Topic.BanByPhone -> {
                if (userRole == UserRole.BUYER) {
                    dispatch(RoomMessage.ChangeDataState(RoomDataState.OnError(RoomError.BannedError)))
                }
            }

            is Topic.MarkRead -> handleMarkReadTopic(topic, roomId)
            is Topic.RoomStatusChanged -> {
                scope.launch {
                    try {
                        roomRepository.roomInfo(topic.roomId)
                        Either.success(Unit)
                    } catch (e: CancellationException) {
                        // Rethrown so cancellation is not swallowed by the Throwable catch, which
                        // keeps roomInfo failures inside this coroutine.
                        throw e
                    } catch (e: Throwable) {
                        Either.failure(e)
                    }
                }
            }

            is Topic.Typing -> {
                if (topic.sender == MessageSender.OPPONENT) {
                    scope.launch {
                        // Every opponent typing event uses the hash of one constant as its id, so
                        // stopping first restarts any running countdown instead of running two.
                        counterManager.stopCounter(OPPONENT_TYPING_COUNTER_ID.hashCode())
                        // The range 5 down to 0 has six steps. ShowTyping is published before the
                        // first step and HideTyping in finally, so the label hides once the
                        // countdown ends or is stopped.
                        counterManager.startCounter(
                            id = OPPONENT_TYPING_COUNTER_ID.hashCode(),
                            range = 5L downTo 0,
                            beforeFirst = {
                                publish(RoomLabels.ShowTyping)
                            },
                            finally = {
                                publish(RoomLabels.HideTyping)
                            },
                        )
                    }
                }
            }
        }
    }

    private fun RoomExecutorContext.handleMarkReadTopic(topic: Topic.MarkRead, roomId: String) {
        if (topic.roomId != roomId) return
        // Read status is updated from the topic's last read message id and sender.
        val sections = state().allSections.updateReadMessageStatus(
            lastReadMessageId = topic.messageId,
            sender = topic.sender,
        )
        dispatch(RoomMessage.DidLoadNewMessages(sections = sections))

        // Unread messages are computed from the new sections just dispatched, not from state(), so
        // the result does not depend on the reducer having applied them yet.
        val unreadMessages = executor.findUnreadMessages(sections = sections)
        dispatch(RoomMessage.ChangeUnreadMessages(unreadMessages))
    }
}

/**
 * File-private key; only its hashCode is used as the counter id.
 */
private const val OPPONENT_TYPING_COUNTER_ID = "OpponentTypingCounterId"
