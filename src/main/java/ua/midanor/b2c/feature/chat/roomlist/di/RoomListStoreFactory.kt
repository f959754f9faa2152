/*
 * Keeps one store and its mode controller per room-list mode, so repeated requests for the same
 * mode share them until the store is disposed. getStore and getModeController each build the pair
 * through createStore when the mode has no cache entry, and save it under payload.mode.
 * createStore passes this factory as the store's owner. Disposing that store calls clear, which
 * drops the mode's entry, so the next request builds a fresh pair.
 */
package ua.midanor.b2c.feature.chat.roomlist.di

import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.feature.chat.common.domain.repository.ChatConnectionRepository
import ua.midanor.b2c.feature.chat.roomlist.domain.RoomsRepository
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListExecutor
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListModeController
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListStore

/**
 * Caches stores per mode and drops them from the cache on dispose
 * */
class RoomListStoreFactory {

    /**
     * Keyed by payload.mode; each entry pairs a store with the same RoomListModeController that
     * createStore handed to that store.
     */
    private val instances = mutableMapOf<RoomListPayload.Mode, Instance>()

    fun getStore(
        payload: RoomListPayload,
        storeFactory: StoreFactory,
        executor: RoomListExecutor,
        roomsRepository: RoomsRepository,
        logger: Logger,
        chatConnectionRepository: ChatConnectionRepository,
        roomListScrollToTopController: RoomListScrollToTopController,
    ): RoomListStore {
        // On a cache hit every other argument is ignored, so a second call for one mode with a
        // different executor still returns the store built with the first executor.
        var instance = instances[payload.mode]
        if (instance == null) {
            // The controller is created here so the store and the cached Instance hold the same
            // object; getModeController later returns that object for this mode.
            val modeController = RoomListModeController()
            instance = Instance(
                createStore(
                    payload = payload,
                    storeFactory = storeFactory,
                    executor = executor,
                    roomsRepository = roomsRepository,
                    logger = logger,
                    modeController = modeController,
                    chatConnectionRepository = chatConnectionRepository,
                    roomListScrollToTopController = roomListScrollToTopController,
                ),
                modeController,
            )
            instances[payload.mode] = instance
        }
        return instance.store
    }

    fun getModeController(
        payload: RoomListPayload,
        storeFactory: StoreFactory,
        executor: RoomListExecutor,
        roomsRepository: RoomsRepository,
        logger: Logger,
        chatConnectionRepository: ChatConnectionRepository,
        roomListScrollToTopController: RoomListScrollToTopController,
    ): RoomListModeController {
        var instance = instances[payload.mode]
        // Builds a new pair at least whenever this mode has no cached entry; the store created
        // here is cached as well, so a later getStore for the mode returns it rather than building
        // another.
        if (instance?.controller == null) {
            val controller = RoomListModeController()
            instance = Instance(
                createStore(
                    payload = payload,
                    storeFactory = storeFactory,
                    executor = executor,
                    roomsRepository = roomsRepository,
                    logger = logger,
                    modeController = controller,
                    chatConnectionRepository = chatConnectionRepository,
                    roomListScrollToTopController = roomListScrollToTopController,
                ),
                controller,
            )
            instances[payload.mode] = instance
        }
        return instance.controller
    }

    /**
     * Called from the store's dispose through its owner; removing a mode that has no entry leaves
     * the map unchanged.
     */
    fun clear(payload: RoomListPayload) {
        instances.remove(payload.mode)
    }

    private fun createStore(
        payload: RoomListPayload,
        storeFactory: StoreFactory,
        executor: RoomListExecutor,
        roomsRepository: RoomsRepository,
        logger: Logger,
        modeController: RoomListModeController,
        chatConnectionRepository: ChatConnectionRepository,
        roomListScrollToTopController: RoomListScrollToTopController,
    ) = RoomListStoreImpl(
        payload = payload,
        storeFactory = storeFactory,
        executor = executor,
        repository = roomsRepository,
        logger = logger,
        controller = modeController,
        chatConnectionRepository = chatConnectionRepository,
        scrollToTopController = roomListScrollToTopController,
        owner = this,
    )
}
