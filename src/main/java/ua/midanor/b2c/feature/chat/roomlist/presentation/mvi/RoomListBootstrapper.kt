/*
 * Turns app and chat events into RoomListAction values for the room list store. It dispatches Init
 * first, then subscribes to the view mode, scroll-to-top requests, room updates, server topics,
 * online statuses, room status changes, reconnects and connection errors. Every subscription runs
 * in the bootstrapper's scope, so they all run side by side and stop when that scope is cancelled.
 * Across different streams, actions arrive in no fixed order; only Init is sure to come first.
 * Errors in the room update and online status streams are caught and logged, which ends that one
 * stream while the others keep running.
 */
package ua.midanor.b2c.feature.chat.roomlist.presentation.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain
import ua.midanor.b2c.feature.chat.common.domain.repository.ChatConnectionRepository
import ua.midanor.b2c.feature.chat.room.domain.models.Topic
import ua.midanor.b2c.feature.chat.roomlist.di.RoomListScrollToTopController
import ua.midanor.b2c.feature.chat.roomlist.domain.RoomsRepository
import ua.midanor.b2c.feature.chat.utils.ignoreNoConnectionException
import ua.midanor.b2c.feature.chat.utils.logIgnoringNoConnection

/**
 * Receives repositories and controllers through its constructor, and only reads their streams.
 */
class RoomListBootstrapper(
    private val roomsRepository: RoomsRepository,
    private val logger: Logger,
    private val modeController: RoomListModeController,
    private val roomListScrollToTopController: RoomListScrollToTopController,
    private val chatConnectionRepository: ChatConnectionRepository,
) : CoroutineBootstrapper<RoomListAction> () {

    /**
     * Subscribes without suspending, because launchIn and launch only start coroutines in the
     * scope and return at once.
     */
    override fun invoke() {
        // Init is sent synchronously before any collector starts, so the store handles it before
        // any streamed action.
        dispatch(RoomListAction.Init)

        // Each mode emission is forwarded as ModeChanged, so the store always holds the latest
        // view mode.
        modeController.mode
            .onEach { viewMode ->
                dispatch(RoomListAction.ModeChanged(viewMode))
            }.launchIn(scope)

        // The emitted value is ignored, so every emission becomes one OnScrollToTopRequired, even
        // if requests repeat.
        roomListScrollToTopController.scrollToTop
            .onEach {
                dispatch(RoomListAction.OnScrollToTopRequired)
            }
            .launchIn(scope)

        // Subscribe to room updates (for conversations list), logging failures
        roomsRepository.listenRoomUpdates()
                .distinctUntilChanged()
                .catch { throwable ->
                    logger.logIgnoringNoConnection(
                        caller = CALLER,
                        msg = "Failed to process asynchronous RoomUpdate on RoomList",
                        ex = throwable
                    )
                }
                .onEach { room ->
                    if (room != null) dispatch(RoomListAction.RoomUpdated(room))
                }.launchIn(scope)

        // Subscribe to server topic events (BanByPhone, etc.)
        scope.launch {
            // Only BanByPhone leads to an action, and every other topic is dropped without
            // dispatching anything.
            roomsRepository.listenTopics().onEach { topic ->
                when (topic) {
                    is Topic.BanByPhone -> dispatch(RoomListAction.PhoneBanned)
                    else -> Unit
                }
            }.collect()
        }

        // Subscribe to online status updates (for conversations list), logging failures
        roomsRepository.listenRoomOnlineStatuses()
                .catch { throwable ->
                    logger.logIgnoringNoConnection(
                        caller = CALLER,
                        msg = "Failed to process asynchronous RoomOnlineStatuses on RoomList",
                        ex = throwable
                    )
                }
                .onEach { onlineStatuses ->
                    dispatch(RoomListAction.OnlineStatusesUpdated(onlineStatuses))
                }
                .launchIn(scope)

        // Subscribe to room status changes
        roomsRepository.listenRoomStatusChanged()
            .ignoreNoConnectionException { e ->
                logger.logIgnoringNoConnection(
                    caller = CALLER,
                    msg = "Failed to process asynchronous RoomStatusChanged on RoomList",
                    ex = e
                )
            }
            .onEach { roomStatus ->
                dispatch(RoomListAction.RoomStatusChanged(roomStatus))
            }
            .launchIn(scope)

        // Each reconnect emission dispatches Reconnect, whatever value it carries.
        chatConnectionRepository.listenReconnect()
            .onEach {
                dispatch(RoomListAction.Reconnect)
            }.launchIn(scope)

        // Unauthorized errors lead to the login screen
        scope.launch {
            // Only errors whose errorCode equals the NO_AUTHORIZED code pass the filter, so other
            // connection errors never open the login screen.
            chatConnectionRepository.listenErrors()
                .filter { it.errorCode == ErrorBesidaDomain.ErrorCode.NO_AUTHORIZED.code }
                .collectLatest {
                    dispatch(RoomListAction.OpenLogin)
                }
        }

    }

    companion object {
        /**
         * Passed as the caller to every log call here, so failures from these streams can be
         * traced to this class.
         */
        const val CALLER = "RoomListBootstrapper"
    }
}
