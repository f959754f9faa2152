/*
 * Turns the room's repository streams and the chat connection's streams into RoomActions for the
 * store. invoke launches ten collectors in the bootstrapper scope, and each one maps its emissions
 * to dispatch calls. Some first filter, wait out or combine their input. The constructor's preset
 * actions are dispatched only after every collector is launched. Room info reaches the store from
 * messagesRepository, while roomRepository's room info only gates the last-context stream.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.feature.chat.besida.data.network.socket.ConnectionState
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorKeysBesidaDomain
import ua.midanor.b2c.feature.chat.common.domain.repository.ChatConnectionRepository
import ua.midanor.b2c.feature.chat.room.domain.RoomRepository
import ua.midanor.b2c.feature.chat.room.domain.models.Context
import ua.midanor.b2c.feature.chat.room.domain.models.Topic

/**
 * Starts one collector per repository stream in the bootstrapper scope and turns each emission
 * into a RoomActions dispatch, then sends the preset actions. On Main.immediate each listener has
 * subscribed before InitialLoad sends the room's requests: the connection's frames have no replay.
 */
class RoomBootstrapper(
    private val actions: Array<RoomActions>,
    private val messagesRepository: RoomRepository,
    private val roomRepository: RoomRepository,
    private val chatConnectionRepository: ChatConnectionRepository,
    private val logger: Logger
) : CoroutineBootstrapper<RoomActions>(Dispatchers.Main.immediate) {

    private companion object {
        /**
         * Tag passed to the logger as the source of each chat connection error entry.
         */
        private const val CALLER = "RoomBootstrapper"
    }

    override fun invoke() {
        scope.launch {
            roomRepository
                .listenBanByPhone()
                .onEach { dispatch(RoomCommonAction.BanStatusChanged(it)) }
                .collect()
        }

        scope.launch {
            chatConnectionRepository
                .listenConnectionState()
                .collectLatest { state ->
                    // A newer state arriving within the delay cancels reporting of this one
                    delay(1000)
                    // Only a state left unchanged for 1000 ms gets here. For example, DISCONNECTED
                    // followed by CONNECTED 300 ms later dispatches nothing. CONNECTING maps to
                    // TryingReconnect, DISCONNECTED or RETRYING maps to ConnectionFailed with no
                    // cause, and any other state dispatches nothing.
                    if (state == ConnectionState.CONNECTING) {
                        dispatch(RoomConnectionActions.TryingReconnect)
                    } else if (state == ConnectionState.DISCONNECTED || state == ConnectionState.RETRYING) {
                        dispatch(RoomConnectionActions.ConnectionFailed(null))
                    }
                }
        }

        scope.launch {
            roomRepository
                .listenMessages()
                .onEach { dispatch(RoomCommonAction.DidLoadNewMessages(it.first, it.second)) }
                .collect()
        }

        // combine re-emits the same last context whenever room info changes, and
        // distinctUntilChanged drops those repeats by equality so each distinct context is
        // dispatched once.
        scope.launch {
            // The last context is only reported once room info is available
            combine(
                roomRepository.listenRoomInfo(),
                roomRepository.listenRoomLastContext()
            ) { _, msg -> msg }
                .filterNotNull()
                .filter {
                    // Nulls are already removed here, so only contexts of type Order or Product
                    // reach the store.
                    it.context is Context.Order
                        || it.context is Context.Product
                }
                .distinctUntilChanged()
                .onEach { dispatch(RoomCommonAction.DidLoadRoomLastContext(it)) }
                .collect()
        }
        scope.launch {
            roomRepository
                .listenSendContext()
                .filter {
                    // Unlike the last-context stream, there is no deduplication here. Every sent
                    // Order or Product context is dispatched, including repeats.
                    it.context is Context.Order
                        || it.context is Context.Product
                }
                .onEach { dispatch(RoomCommonAction.NewContextSend(it)) }
                .collect()
        }

        scope.launch {
            roomRepository
                .listenTopics()
                .onEach {
                    dispatch(RoomTopicActions.TopicReceived(it))
                }
                .collect()
        }
        scope.launch {
            roomRepository
                .listenRoomStatusChanged()
                .onEach {
                    // Room status changes are wrapped in Topic.RoomStatusChanged so they reach the
                    // store through the same TopicReceived action as ordinary topics.
                    dispatch(RoomTopicActions.TopicReceived(Topic.RoomStatusChanged(it)))
                }
                .collect()
        }

        scope.launch {
            // Null room info values are skipped, so DidGetRoomInfo always carries a value.
            messagesRepository
                .listenRoomInfo()
                .filterNotNull()
                .onEach { dispatch(RoomCommonAction.DidGetRoomInfo(it)) }
                .collect()
        }

        scope.launch {
            chatConnectionRepository
                .listenReconnect()
                .onEach { dispatch(RoomConnectionActions.OnReconnected) }
                .collect()
        }

        scope.launch {
            chatConnectionRepository
                .listenErrors()
                .onEach { domain ->
                    logger.log(
                        LogLevel.ERROR,
                        CALLER,
                        "Chat connection error",
                        userInfo = mapOf(
                            "errorKind" to domain.errorKind,
                            "errorType" to domain.type,
                            "code" to domain.errorCode
                        )
                    )
                }
                .collectLatest { domain ->
                    when (domain.errorCode) {
                        // errorCode is matched against the code values of
                        // ErrorBesidaDomain.ErrorCode. Only NO_AUTHORIZED and BAD_REQUEST lead to
                        // a dispatch.
                        ErrorBesidaDomain.ErrorCode.NO_AUTHORIZED.code -> {
                            dispatch(RoomConnectionActions.OpenLogin)
                        }

                        ErrorBesidaDomain.ErrorCode.BAD_REQUEST.code -> {
                            // The two key checks are independent. A BAD_REQUEST carrying both
                            // EDIT_MESSAGE and ROOM_ID dispatches EditMessageError and then
                            // WrongUser.
                            if (domain.errorKeys.contains(ErrorKeysBesidaDomain.EDIT_MESSAGE)) {
                                dispatch(RoomCommonAction.EditMessageError)
                            }
                            if (domain.errorKeys.contains(ErrorKeysBesidaDomain.USER_IN_ROOM) ||
                                domain.errorKeys.contains(ErrorKeysBesidaDomain.ROOM_ID)
                            ) {
                                dispatch(RoomConnectionActions.WrongUser)
                            }
                        }
                    }
                }
        }

        // The preset actions go out in array order, after every collector above has been launched.
        actions.forEach(::dispatch)
    }
}
