package ua.midanor.b2c.feature.chat.room.presentation.mvi

import com.arkivanov.mvikotlin.core.store.Store

/**
 * Store of one chat room screen.
 */
interface RoomStore : Store<RoomIntent, RoomState, RoomLabels>
