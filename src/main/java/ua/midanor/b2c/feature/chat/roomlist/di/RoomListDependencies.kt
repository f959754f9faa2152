/*
 * Registers the room list objects in a Koin module. The repository and executor are rebuilt on
 * each request. One shared RoomListStoreFactory builds both the store and the mode controller from
 * a RoomListPayload passed in as a Koin parameter. The logger, analytics, reachability and store
 * factory come from MessagingDependencies.
 */
package ua.midanor.b2c.feature.chat.roomlist.di

import org.koin.core.module.Module

import ua.midanor.b2c.feature.chat.MessagingDependencies
import ua.midanor.b2c.feature.chat.roomlist.data.RoomsRepositoryImpl
import ua.midanor.b2c.feature.chat.roomlist.domain.RoomsRepository
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListExecutor
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListModeController
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListStore

internal fun Module.roomListDependencies() {
    factory<RoomsRepository> { RoomsRepositoryImpl(get(), get()) }
    // This is registered as a factory, so the store and the controller below each resolve their
    // own executor instance.
    factory {
        val dependencies = get<MessagingDependencies>()

        RoomListExecutor(
            dependencies.networkReachability,
            get(),
            get(),
            get(),
            dependencies.logger,
            dependencies.analytics,
        )
    }

    single { RoomListStoreFactory() }
    // The payload has to be supplied as a parameter when this is resolved. The same arguments,
    // from the same single factory instance, go to getModeController below.
    factory<RoomListStore> { (payload: RoomListPayload) ->
        val dependencies = get<MessagingDependencies>()

        get<RoomListStoreFactory>().getStore(
            payload = payload,
            storeFactory = dependencies.storeFactory,
            executor = get(),
            roomsRepository = get(),
            logger = dependencies.logger,
            chatConnectionRepository = get(),
            roomListScrollToTopController = get(),
        )
    }
    factory<RoomListModeController> { (payload: RoomListPayload) ->
        val dependencies = get<MessagingDependencies>()

        get<RoomListStoreFactory>().getModeController(
            payload = payload,
            storeFactory = dependencies.storeFactory,
            executor = get(),
            roomsRepository = get(),
            logger = dependencies.logger,
            chatConnectionRepository = get(),
            roomListScrollToTopController = get(),
        )
    }
}
