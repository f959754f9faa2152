/*
 * Turns room-overlay intents into labels, state messages and repository calls for the current chat
 * room. Opening the overlay publishes the actions the use case computes for the room. Selecting an
 * action first checks connectivity and then runs the action in the executor scope. Any failure
 * except cancellation is logged and reported as an action error. Every path first reads the room
 * from the current state and does nothing when there is no room.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents

import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.core.utils.platform.NetworkReachability
import ua.midanor.b2c.feature.chat.common.domain.model.RoomAction
import ua.midanor.b2c.feature.chat.common.domain.repository.RoomActionRepository
import ua.midanor.b2c.feature.chat.room.analytics.RoomAnalyticsWrapper
import ua.midanor.b2c.feature.chat.room.domain.RoomOverlayActions
import ua.midanor.b2c.feature.chat.room.domain.usecases.GetRoomActionsUseCase
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomActionsIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomLabels
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomMessage
import ua.midanor.b2c.feature.chat.room.presentation.mvi.getRoom

/**
 * Stateless apart from its injected collaborators; everything it reads or writes goes through the
 * RoomExecutorContext passed as the receiver.
 */
internal class RoomActionsDelegateImpl(
    private val roomActionRepository: RoomActionRepository,
    private val chatAnalytics: RoomAnalyticsWrapper,
    private val networkReachability: NetworkReachability,
    private val logger: Logger,
    private val roomActionsUseCase: GetRoomActionsUseCase
) : RoomActionsDelegate {

    override fun RoomExecutorContext.executeRoomActionsIntent(
        intent: RoomActionsIntent
    ) {
        when (intent) {
            RoomActionsIntent.ShowActionsClicked -> {
                // No room in the payload means there is nothing to offer, so the overlay is never
                // shown.
                val room = state().payload.getRoom() ?: return
                publish(RoomLabels.ShowActionsOnOverlay(roomActionsUseCase(room)))
            }

            is RoomActionsIntent.ActionSelected -> {
                performRoomAction(intent.action)
            }
        }
    }

    private fun RoomExecutorContext.performRoomAction(
        action: RoomOverlayActions
    ) {
        // The room is read once here and captured by the coroutine, so every id used below comes
        // from this snapshot.
        val room = state().payload.getRoom() ?: return

        // Offline selection fails right away with the same error label a thrown exception would
        // produce, and no coroutine is launched.
        if (!networkReachability.isConnected) {
            publish(RoomLabels.ShowErrorOnAction(action))
            return
        }
        scope.launch {
            try {
                when (action) {
                    // Both profile actions use oponentId; when it is null nothing is published and
                    // no error is shown.
                    RoomOverlayActions.USER_INFO -> room.oponentId?.let { userId ->
                        publish(RoomLabels.ShowUserInfo(userId))
                    }

                    RoomOverlayActions.COMPANY_STORE -> room.oponentId?.let { companyId ->
                        publish(RoomLabels.ShowCompanyInfo(companyId))
                    }

                    RoomOverlayActions.ARCHIVE_CHAT -> {
                        // The analytics event is sent before the repository call, so it is
                        // recorded even when that call then throws.
                        chatAnalytics.sendRoomActionEvent(room.id, RoomAction.ARCHIVE)
                        roomActionRepository.archiveRoom(room.id)
                        publish(RoomLabels.RoomArchived)
                    }

                    RoomOverlayActions.UNARCHIVE_CHAT -> {
                        chatAnalytics.sendRoomActionEvent(room.id, RoomAction.UNARCHIVE)
                        roomActionRepository.unarchiveRoom(room.id)
                        publish(RoomLabels.RoomUnarchived)
                    }

                    // Block and unblock publish no label on success; only a failure produces
                    // visible feedback.
                    RoomOverlayActions.BLOCK_CHAT -> {
                        chatAnalytics.sendRoomActionEvent(room.id, RoomAction.BAN)
                        roomActionRepository.banRoom(room.id)
                    }

                    RoomOverlayActions.UNBLOCK_CHAT -> {
                        chatAnalytics.sendRoomActionEvent(room.id, RoomAction.UNBAN)
                        roomActionRepository.unbanRoom(room.id)
                    }

                    RoomOverlayActions.SPAM_REPORT -> {
                        publish(RoomLabels.ShowSpamReportedMessage)
                        // Local state is updated before reportRoom runs, and a later failure does
                        // not roll it back; only the error label is published.
                        dispatch(RoomMessage.ChangeSpamOption(false))
                        // Re-reads the state inside the coroutine instead of using the captured
                        // room, so the newest room data is the one marked as spam.
                        state().payload.getRoom()?.copy(
                            isSpam = true
                        )?.run {
                            dispatch(RoomMessage.DidGetRoomInfo(this))
                        }
                        roomActionRepository.reportRoom(room.id)
                    }
                }
            } catch (e: CancellationException) {
                // Coroutine cancellation must propagate instead of being logged and shown as a
                // failed action.
                throw e
            } catch (e: Throwable) {
                // Logs at INFO with the action name and room id; a missing exception message is
                // recorded as the text "null".
                logger.log(
                    LogLevel.INFO,
                    "RoomExecutor",
                    "Failed to perform action",
                    e,
                    mapOf(
                        "actionFor" to action.name,
                        "roomId" to room.id,
                        "reason" to (e.message ?: "null")
                    )
                )
                publish(RoomLabels.ShowErrorOnAction(action))
            }
        }
    }
}
