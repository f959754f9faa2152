/*
 * Builds the chat-room MVI store by delegating the whole Store interface to one made by the shared
 * storeFactory from MessagingDependencies. Its initial state comes from the payload, a
 * bootstrapper dispatches InitialLoad, the executor is resolved from Koin and a new reducer is
 * created for it.
 */
package ua.midanor.b2c.feature.chat.room.di

import com.arkivanov.mvikotlin.core.store.Store
import org.koin.core.scope.Scope
import ua.midanor.b2c.feature.chat.MessagingDependencies
import ua.midanor.b2c.feature.chat.room.domain.RoomRepository
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomBootstrapper
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomCommonAction
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutor
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomLabels
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomReducer
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomState
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomStore

/**
 * The delegate expression runs once in the constructor, so the store is built when ChatRoomStore
 * is instantiated. Both repository arguments resolve to the same single RoomRepository.
 */
internal class ChatRoomStore(
    scope: Scope,
    payload: RoomPayload,
) : RoomStore, Store<RoomIntent, RoomState, RoomLabels> by scope.get<MessagingDependencies>().storeFactory.create(
    name = "RoomStore",
    initialState = RoomState(payload),
    bootstrapper = RoomBootstrapper(
        actions = arrayOf(
            RoomCommonAction.InitialLoad,
        ),
        messagesRepository = scope.get<RoomRepository>(),
        roomRepository = scope.get<RoomRepository>(),
        chatConnectionRepository = scope.get(),
        logger = scope.get(),
    ),
    executorFactory = { scope.get<RoomExecutor>() },
    reducer = RoomReducer(),
)
