package ua.midanor.b2c.feature.chat.roomlist.presentation.mvi

import com.arkivanov.mvikotlin.core.store.Store

/**
 * Store of the room list for one list mode.
 */
interface RoomListStore : Store<RoomListIntent, RoomListState, RoomListLabel>
