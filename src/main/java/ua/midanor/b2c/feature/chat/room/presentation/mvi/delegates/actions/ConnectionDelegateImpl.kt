/*
 * Turns connection events for the chat room into store messages (dispatch) and one-shot UI labels
 * (publish) on the executor context. A connection failure and a reconnect both dispatch
 * ChangeConnection only when sections are already loaded. A failure is also logged with network
 * reachability and payload, then shown to the user. A reconnect rejoins the room in the executor
 * scope unless the data state is already an error. A login request and a wrong-user event either
 * set an error data state or publish a label, depending on the role.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.core.utils.common.Either
import ua.midanor.b2c.core.utils.platform.NetworkReachability
import ua.midanor.b2c.feature.chat.common.domain.model.UserRole
import ua.midanor.b2c.feature.chat.room.domain.RoomRepository
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomConnectionActions
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomDataState
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomError
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomLabels
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomMessage

internal class ConnectionDelegateImpl(
    private val logger: Logger,
    private val networkReachability: NetworkReachability,
    private val roomRepository: RoomRepository,
    private val userRole: UserRole,
) : ConnectionDelegate {

    override fun RoomExecutorContext.executeConnectionAction(action: RoomConnectionActions) {
        when (action) {
            is RoomConnectionActions.ConnectionFailed -> {
                // if data already loaded - it is logic if we have some messages -> its mean that we have some data
                if (state().allSections.isNotEmpty()) {
                    // A failure on an empty room skips this message but still gets the log and the
                    // error label below.
                    dispatch(RoomMessage.ChangeConnection)
                }
                logger.log(
                    level = LogLevel.INFO,
                    caller = TAG,
                    msg = "Chat connection failed",
                    userInfo = mapOf(
                        "isConnectedToNetwork" to networkReachability.isConnected,
                        "paylaod" to state().payload,
                        "reason" to (action.reason ?: "null"),
                    ),
                )
                // Published on every failure, whether or not data was loaded.
                publish(RoomLabels.ShowConnectionError)
            }

            RoomConnectionActions.OnReconnected -> {
                // Returning here also skips the rejoin below, so an error screen stays as it is
                // after a reconnect.
                if (state().dataState is RoomDataState.OnError) return
                // if data already loaded - it is logic if we have some messages -> its mean that we have some data
                if (state().allSections.isNotEmpty()) {
                    dispatch(RoomMessage.ChangeConnection)
                }
                // With no room id in the payload, nothing is rejoined.
                state().payload.roomId()?.let { roomId ->
                    scope.launch {
                        // The try keeps a failing joinToRoom inside this coroutine instead of
                        // letting it reach the scope.
                        try {
                            roomRepository.joinToRoom(roomId)
                            Either.success(Unit)
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so scope cancellation still stops the
                            // coroutine; the Throwable catch below would otherwise swallow it.
                            throw e
                        } catch (e: Throwable) {
                            Either.failure(e)
                        }
                    }
                }
            }

            RoomConnectionActions.OpenLogin -> {
                // A BUYER gets an UnauthorizedError data state instead of a login screen; every
                // other role gets the OpenLogin label.
                if (userRole == UserRole.BUYER) {
                    dispatch(RoomMessage.ChangeDataState(RoomDataState.OnError(RoomError.UnauthorizedError)))
                } else {
                    publish(RoomLabels.OpenLogin)
                }
            }

            RoomConnectionActions.TryingReconnect -> {
                publish(RoomLabels.ShowTryingReconnect)
            }

            RoomConnectionActions.WrongUser -> {
                dispatch(RoomMessage.ChangeDataState(RoomDataState.OnError(RoomError.WrongUserError)))
            }
        }
    }

    companion object {
        /**
         * Passed to the logger as the caller of the failure log.
         */
        private const val TAG = "RoomExecutor"

    }
}
