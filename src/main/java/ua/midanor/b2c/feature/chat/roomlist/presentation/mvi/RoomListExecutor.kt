/*
 * Drives the room-list store: intents and actions become state messages via dispatch and one-off
 * UI events via publish, with repository calls run in coroutines on the executor scope. Paging is
 * serialised through Pagination.State: requestPagination only starts from IDLE, marks LOADING,
 * appends the fetched page, then either advances the page or marks the end. Reconnects and status
 * changes refetch the list from page 1 and replace it, while pushed room updates reorder it in
 * place. Room actions are applied to the list at once and held for five seconds so they can be
 * undone, then sent to the repository; cancellation or failure restores the list captured before
 * the change.
 */
package ua.midanor.b2c.feature.chat.roomlist.presentation.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.midanor.b2c.core.exception.network.NoNetworkException
import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.core.utils.common.ext.replace
import ua.midanor.b2c.core.utils.platform.NetworkReachability
import ua.midanor.b2c.feature.chat.analytics.ChatAnalytics
import ua.midanor.b2c.feature.chat.analytics.model.ChatModeEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.RoomActionEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.RoomListPageEventPayload
import ua.midanor.b2c.feature.chat.besida.data.repository.exception.BanByPhoneError
import ua.midanor.b2c.feature.chat.common.domain.mapper.RoomActionsByStatusMapper
import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.common.domain.model.RoomAction
import ua.midanor.b2c.feature.chat.common.domain.model.RoomStatus
import ua.midanor.b2c.feature.chat.common.domain.repository.RoomActionRepository
import ua.midanor.b2c.feature.chat.roomlist.domain.RoomsRepository
import ua.midanor.b2c.feature.chat.roomlist.domain.model.RoomOnlineStatusEvent
import ua.midanor.b2c.feature.chat.utils.logIgnoringNoConnection

private const val CANCEL_ROOM_ACTION_PERFORM_TIMEOUT = 5 * 1000L

private const val PAGE_LIMIT = 20

class RoomListExecutor(
    private val networkReachability: NetworkReachability,
    private val roomsRepository: RoomsRepository,
    private val roomActionRepository: RoomActionRepository,
    private val roomActionsByStatusMapper: RoomActionsByStatusMapper,
    private val logger: Logger,
    private val chatAnalytics: ChatAnalytics,
) : CoroutineExecutor<RoomListIntent, RoomListAction, RoomListState, RoomListMessage, RoomListLabel>() {

    /**
     * Job of the latest room action. Each new action overwrites it, so undo cancels only the most
     * recent one.
     */
    private var performingRoomActionJob: Job? = null

    override fun executeIntent(intent: RoomListIntent) {
        when (intent) {
            RoomListIntent.PaginationRequested -> requestPagination()
            is RoomListIntent.RoomClicked -> openRoomById(intent.roomId)
            is RoomListIntent.RoomActionClicked -> performRoomAction(intent.roomId, intent.action)
            is RoomListIntent.UndoRoomActionClicked -> undoPerformingRoomAction()
            // Pagination is forced back to IDLE first so the guard in requestPagination lets the
            // retry through, whatever state the last load left behind.
            RoomListIntent.RetryClicked -> {
                dispatch(RoomListMessage.PaginationChanged(Pagination.State.IDLE))
                dispatch(RoomListMessage.FullscreenLoadingShown)
                requestPagination()
            }
        }
    }

    override fun executeAction(action: RoomListAction) {
        when (action) {
            is RoomListAction.ModeChanged -> changeMode(action.mode)
            is RoomListAction.RoomUpdated -> updateRoom(action.item)
            is RoomListAction.OnlineStatusesUpdated -> updateOnlineStatusesForRooms(action.statuses)
            // Reports the page view with the current mode, shows the full-screen loader and
            // fetches the first page.
            RoomListAction.Init -> {
                chatAnalytics.sendRoomListPageEvent(RoomListPageEventPayload(state().payload.mode))
                dispatch(RoomListMessage.FullscreenLoadingShown)
                requestPagination()
            }

            is RoomListAction.RoomStatusChanged -> updateRoomsAccordingToChangedStatus()
            // Nothing is reloaded when the list is still empty.
            RoomListAction.Reconnect -> {
                if (state().rooms.isEmpty()) {
                    return
                } else {
                    // reload those rooms which user already saw
                    val loadedPages = state().pagination.page
                    scope.launch {
                        runCatching {
                            // The list is fetched again in one request from page 1 and replaces
                            // the current one. For example, pagination at page 3 asks for 60
                            // rooms.
                            roomsRepository.getRooms(
                                page = 1,
                                limit = loadedPages * 20,
                                state().payload.mode,
                            )
                        }.onSuccess { rooms ->
                            dispatch(RoomListMessage.RoomsLoaded(rooms))
                        }.onFailure { exception ->
                            if (exception is BanByPhoneError) {
                                // A phone ban is turned into the banned state instead of being
                                // logged.
                                dispatch(RoomListMessage.UserBanned)
                            } else {
                                logger.log(
                                    level = LogLevel.INFO,
                                    msg = "Failed to load rooms after reconnect",
                                    error = exception,
                                    userInfo = mapOf("reason" to (exception.message ?: "null")),
                                    caller = CALLER,
                                )
                            }
                        }
                    }
                }
            }

            is RoomListAction.PhoneBanned -> dispatch(RoomListMessage.UserBanned)
            RoomListAction.OpenLogin -> publish(RoomListLabel.OpenLogin)
            RoomListAction.OnScrollToTopRequired -> publish(RoomListLabel.ScrollToTop)
        }
    }

    /**
     * The mode is stored before the request, because requestPagination reads the mode from
     * state(). The pagination is reset and set to IDLE so its guard passes.
     */
    private fun changeMode(mode: RoomListPayload.Mode) {
        chatAnalytics.sendModeSelectedEvent(ChatModeEventPayload((mode)))
        dispatch(RoomListMessage.ModeUpdated(mode))
        dispatch(RoomListMessage.FullscreenLoadingShown)
        dispatch(RoomListMessage.PaginationReset)
        dispatch(RoomListMessage.PaginationChanged(Pagination.State.IDLE))
        requestPagination()
    }

    /**
     * An id that is not in the loaded list publishes nothing.
     */
    private fun openRoomById(roomId: String) {
        state().rooms.find { it.id == roomId }?.let { room ->
            publish(RoomListLabel.OpenChatForRoom(room))
        }
    }

    private fun undoPerformingRoomAction() {
        performingRoomActionJob?.cancel()
    }

    /**
     * The chosen status is applied to the list straight away, an undo label is shown for 5000 ms,
     * and only after the delay is the repository called. Cancelling the job during the delay skips
     * the call and restores the list.
     */
    private fun performRoomAction(roomId: String, action: RoomAction) {
        performingRoomActionJob = scope.launch {
            // Without a connection, the empty-list or no-network feedback is shown and nothing
            // changes.
            if (!requireNetworkConnection()) return@launch

            chatAnalytics.sendRoomActionEvent(RoomActionEventPayload(roomId, action))

            // BAN and ARCHIVE map to their own statuses. Both UNBAN and UNARCHIVE return the room
            // to Active.Available.
            val desiredStatus = when (action) {
                RoomAction.BAN -> RoomStatus.Banned
                RoomAction.ARCHIVE -> RoomStatus.Archived
                RoomAction.UNBAN,
                RoomAction.UNARCHIVE,
                    -> RoomStatus.Active.Available
            }

            // This snapshot from before the change is what undo and failure restore.
            val rooms = state().rooms
            // restore the original list when the action is undone
            performingRoomActionJob?.invokeOnCompletion { throwable ->
                if (throwable is CancellationException) {
                    dispatch(RoomListMessage.RoomsLoaded(rooms))
                }
            }

            // If no loaded room has this id, the coroutine ends here before any state
            // change.
            val roomToModify = rooms.firstOrNull { it.id == roomId } ?: return@launch
            // The available actions are recomputed for the new status, so the row offers the
            // reverse action.
            val modifiedRoom = roomToModify.copy(
                status = desiredStatus,
                availableActions = roomActionsByStatusMapper(desiredStatus),
            )
            val modifiedRooms = rooms.replace(modifiedRoom) { it.id == roomId }
            // Filtering by mode can drop the changed room from view. For example, archiving in
            // ACTIVE mode removes it from the list.
            val filteredRoomsAccordingToMode = filterAccordingToMode(modifiedRooms, state().payload.mode)
            dispatch(RoomListMessage.RoomsLoaded(filteredRoomsAccordingToMode))

            // The duration given to the label matches the delay below, which is the window in
            // which undo can still cancel the call.
            publish(RoomListLabel.ShowRoomActionPerformingStarted(roomId, action, 5000))

            delay(5000)

            runCatching {
                when (action) {
                    RoomAction.BAN -> roomActionRepository.banRoom(roomId)
                    RoomAction.ARCHIVE -> roomActionRepository.archiveRoom(roomId)
                    RoomAction.UNBAN -> roomActionRepository.unbanRoom(roomId)
                    RoomAction.UNARCHIVE -> roomActionRepository.unarchiveRoom(roomId)
                }
            }.onFailure {
                logger.logIgnoringNoConnection(
                    caller = CALLER,
                    msg = "Failed to perform action",
                    ex = it,
                    userInfo = mapOf(
                        "actionName" to action.name,
                        "roomId" to roomId,
                    )
                )
                // On failure the optimistic change is rolled back to the snapshot, and the failure
                // label is published.
                dispatch(RoomListMessage.RoomsLoaded(rooms))
                publish(RoomListLabel.ShowRoomActionFailed(roomId, action))
            }
        }
    }

    /**
     * Pages are appended to the current list. Returns the launched Job.
     */
    private fun requestPagination() = scope.launch {
        // The guard lets only one load run at a time. LOADING, END_OF_PAGINATION and ERROR all
        // block new requests.
        if (state().pagination.state != Pagination.State.IDLE) return@launch
        if (!requireNetworkConnection()) return@launch

        dispatch(RoomListMessage.PaginationChanged(Pagination.State.LOADING))

        runCatching {
            roomsRepository.getRooms(
                page = state().pagination.page,
                limit = 20,
                state().payload.mode,
            )
        }.onSuccess { rooms ->
            dispatch(RoomListMessage.RoomsLoaded(state().rooms + rooms))
            // A full page means more may follow. For example, 20 rooms move the page from 2 to 3
            // and return to IDLE, while 7 rooms mark the end.
            if (rooms.isNotEmpty() && rooms.size >= 20) {
                dispatch(RoomListMessage.PaginationIncrement)
                dispatch(RoomListMessage.PaginationChanged(Pagination.State.IDLE))
            } else {
                dispatch(RoomListMessage.PaginationChanged(Pagination.State.END_OF_PAGINATION))
            }
        }.onFailure {
            // After a ban the pagination stays LOADING, so later page requests are ignored.
            if (it is BanByPhoneError) {
                dispatch(RoomListMessage.UserBanned)
            } else {
                // Going back to IDLE allows scrolling or retry to request the same page again.
                dispatch(RoomListMessage.PaginationChanged(Pagination.State.IDLE))
                handleFailedToLoadRooms(it)
            }
        }
    }

    /**
     * Error feedback depends on whether anything is on screen. With an empty list a full-screen
     * state is dispatched: the no-network variant or the generic one. With a non-empty list a
     * one-off label is published instead.
     */
    private fun handleFailedToLoadRooms(exception: Throwable) {
        logger.logIgnoringNoConnection(
            caller = CALLER,
            msg = "Failed to load rooms for RoomList",
            ex = exception,
        )

        if (exception is NoNetworkException && state().rooms.isEmpty()) {
            dispatch(RoomListMessage.FetchRoomsWithoutNetworkFailed)
        } else {
            if (exception is NoNetworkException) {
                publish(RoomListLabel.ShowNoNetworkError)
            } else {
                if (state().rooms.isEmpty()) {
                    dispatch(RoomListMessage.FetchRoomsFailed)
                } else {
                    publish(RoomListLabel.ShowUnknownError)
                }
            }
        }
    }

    /**
     * Refetches every loaded room from page 1 and replaces the list, then tries to continue
     * paging.
     */
    private fun updateRoomsAccordingToChangedStatus() = scope.launch {
        // One more than the loaded count. For example, 40 rooms request 41, so a room that moved
        // into this mode still fits.
        val pageSize = state().rooms.size + 1
        runCatching {
            roomsRepository.getRooms(
                page = 1,
                limit = pageSize,
                state().payload.mode,
            )
        }.onSuccess { rooms ->
            dispatch(RoomListMessage.RoomsLoaded(rooms))
        }.onFailure {
            if (it is BanByPhoneError) {
                dispatch(RoomListMessage.UserBanned)
            } else {
                handleFailedToLoadRooms(it)
            }
        }

        // This runs only after the refetch finishes, because it follows it in the same coroutine.
        // It does nothing unless pagination is IDLE.
        requestPagination()
    }

    /**
     * A pushed room is moved to the top, removed if it no longer fits the mode, or ignored.
     */
    private fun updateRoom(room: Room) = scope.launch {
        val currentState = state()
        val currentRooms = currentState.rooms
        val oldRoom = currentRooms.find { it.id == room.id }
        val mode = currentState.payload.mode

        // An update identical to the stored room causes no dispatch.
        if (oldRoom == room) return@launch

        // Here ACTIVE accepts any RoomStatus.Active subtype.
        val roomSuitsMode = when (mode) {
            RoomListPayload.Mode.ACTIVE -> room.status is RoomStatus.Active
            RoomListPayload.Mode.ARCHIVED -> room.status is RoomStatus.Archived
            RoomListPayload.Mode.BANNED -> room.status is RoomStatus.Banned
            RoomListPayload.Mode.ALL -> true
        }

        // A room outside the mode that is not listed is ignored. A listed room that has left the
        // mode is removed.
        if (!roomSuitsMode && oldRoom == null) {
            return@launch
        } else if (!roomSuitsMode && oldRoom != null) {
            val roomsToDispatch = currentState.rooms.toMutableList().apply {
                removeAll { it.id == room.id }
            }
            dispatch(RoomListMessage.RoomsLoaded(roomsToDispatch))
            return@launch
        }

        // The existing online status is kept, because statuses arrive through separate events. The
        // old entry is removed, and the room goes to index 0.
        var roomsToDispatch = if (oldRoom != null) {
            val roomToInsert = room.copy(
                onlineStatus = oldRoom.onlineStatus,
            )
            val rooms = currentState.rooms.filter { it.id != room.id }
            rooms.toMutableList().apply { add(0, roomToInsert) }
        } else {
            currentState.rooms.toMutableList().apply { add(0, room) }
        }
        if (roomsToDispatch.isNotEmpty()) {
            dispatch(RoomListMessage.RoomsLoaded(roomsToDispatch))
        }
    }

    /**
     * Only non-empty results are dispatched, so an empty list sends no message.
     */
    private fun updateOnlineStatusesForRooms(statuses: List<RoomOnlineStatusEvent>) {
        val currentRooms = state().rooms
        val rooms = updateOnlineStatuses(currentRooms, statuses)
        if (rooms.isNotEmpty()) {
            dispatch(RoomListMessage.RoomsLoaded(rooms))
        }
    }

    /**
     * Statuses are matched to rooms by member id. Rooms with no matching member are returned
     * unchanged.
     */
    private fun updateOnlineStatuses(
        currentRooms: List<Room>,
        statuses: List<RoomOnlineStatusEvent>,
    ): List<Room> {
        // If two events share a member id, associateBy keeps the last one.
        val statusesIndexedByMemberId = statuses.associateBy { it.memberId }
        return currentRooms.map { room ->
            val member = room.members.firstOrNull { member ->
                statusesIndexedByMemberId[member.id] != null
            }
            val status = member?.let { statusesIndexedByMemberId[it.id] }

            status?.let {
                room.copy(
                    onlineStatus = it.onlineStatus,
                )
            } ?: room
        }
    }

    /**
     * Keeps only the rooms that the given mode shows.
     */
    private fun filterAccordingToMode(
        rooms: List<Room>,
        mode: RoomListPayload.Mode
    ): List<Room> {
        return when (mode) {
            // ACTIVE shows only Available and BannedByOpponent rooms.
            RoomListPayload.Mode.ACTIVE -> rooms.filter {
                it.status is RoomStatus.Active.Available || it.status is RoomStatus.Active.BannedByOpponent
            }
            RoomListPayload.Mode.BANNED -> rooms.filter { it.status is RoomStatus.Banned }
            RoomListPayload.Mode.ARCHIVED -> rooms.filter { it.status == RoomStatus.Archived }
            RoomListPayload.Mode.ALL -> rooms
        }
    }

    /**
     * Returns whether there is a connection. When offline, it shows full-screen feedback if the
     * list is empty and a no-network label otherwise.
     */
    private fun requireNetworkConnection(): Boolean {
        return if (networkReachability.isConnected) {
            true
        } else {
            if (state().rooms.isEmpty()) {
                dispatch(RoomListMessage.FetchRoomsWithoutNetworkFailed)
            } else {
                publish(RoomListLabel.ShowNoNetworkError)
            }
            false
        }
    }

    private companion object {
        const val CALLER = "RoomListExecutor"
    }
}
