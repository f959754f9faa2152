/*
 * Pairs a room list store with its mode controller so both can be passed around as one value.
 */
package ua.midanor.b2c.feature.chat.roomlist.di

import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListModeController
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListStore

internal data class Instance(
    val store: RoomListStore,
    val controller: RoomListModeController,
)
