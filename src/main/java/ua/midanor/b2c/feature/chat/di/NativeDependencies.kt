package ua.midanor.b2c.feature.chat.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import ua.midanor.b2c.feature.chat.room.RoomViewModel
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload
import ua.midanor.b2c.feature.chat.roomlist.RoomListViewModel
import ua.midanor.b2c.feature.chat.roomlist.mapper.RoomToRoomUIModelMapper
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload

/**
 * Android part of the chat module: the screens' view models. Both take their payload as a Koin
 * parameter and hand it on to their store.
 */
internal fun Module.nativeDependencies() {
    factory { RoomToRoomUIModelMapper() }
    viewModel { (payload: RoomPayload) -> RoomViewModel(get { parametersOf(payload) }) }
    viewModel { (payload: RoomListPayload) -> RoomListViewModel(get { parametersOf(payload) }, get()) }
}
