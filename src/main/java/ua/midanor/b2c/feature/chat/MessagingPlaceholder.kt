/*
 * Each builder returns a PlaceholderConfig. Only the unauthorized builder takes an action, and the
 * empty room list config varies by RoomListPayload.Mode.
 */
package ua.midanor.b2c.feature.chat

import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload

/**
 * Builds the full-screen placeholders of the chat screens.
 */
interface MessagingPlaceholder {
    fun buildNoConnectionConfig(): PlaceholderConfig

    fun buildUnauthorizedErrorConfig(action: () -> Unit): PlaceholderConfig

    fun buildUnknownErrorConfig(): PlaceholderConfig

    fun buildEmptyRoomListConfig(mode: RoomListPayload.Mode): PlaceholderConfig

    fun buildBannedErrorConfig(): PlaceholderConfig

    fun buildWrongUserConfig(): PlaceholderConfig
}
