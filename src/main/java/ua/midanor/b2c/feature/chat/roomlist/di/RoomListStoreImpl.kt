package ua.midanor.b2c.feature.chat.roomlist.di

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.feature.chat.common.domain.repository.ChatConnectionRepository
import ua.midanor.b2c.feature.chat.roomlist.domain.RoomsRepository
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListBootstrapper
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListExecutor
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListIntent
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListLabel
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListModeController
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListReducer
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListState
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListStore

/**
 * All Store calls go to the store from storeFactory.create; dispose also removes this store from
 * the owner's cache. The name embeds the mode name, e.g. a mode named X gives "RoomListStoreX".
 * executorFactory always hands back the executor passed in, and initial state comes from this
 * payload.
 */
internal class RoomListStoreImpl private constructor(
    private val payload: RoomListPayload,
    private val store: Store<RoomListIntent, RoomListState, RoomListLabel>,
    private val owner: RoomListStoreFactory,
) : RoomListStore,
    Store<RoomListIntent, RoomListState, RoomListLabel> by store {

    constructor(
        payload: RoomListPayload,
        repository: RoomsRepository,
        logger: Logger,
        controller: RoomListModeController,
        scrollToTopController: RoomListScrollToTopController,
        chatConnectionRepository: ChatConnectionRepository,
        storeFactory: StoreFactory,
        executor: RoomListExecutor,
        owner: RoomListStoreFactory,
    ) : this(
        payload = payload,
        store = storeFactory.create(
            name = "RoomListStore${payload.mode.name}",
            initialState = RoomListState(payload = payload),
            bootstrapper = RoomListBootstrapper(
                roomsRepository = repository,
                logger = logger,
                modeController = controller,
                roomListScrollToTopController = scrollToTopController,
                chatConnectionRepository = chatConnectionRepository,
            ),
            executorFactory = { executor },
            reducer = RoomListReducer(),
        ),
        owner = owner,
    )

    // Disposes the created store and removes this store from the owner's cache
    override fun dispose() {
        store.dispose()
        // clear is keyed by mode, so it evicts whatever Instance is cached for that mode, not only
        // this store.
        owner.clear(payload)
    }
}
