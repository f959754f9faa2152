/*
 * Turns each store message into a new state by copying the current one. Every message type
 * replaces exactly one field and leaves the rest unchanged.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.center.presentation

import com.arkivanov.mvikotlin.core.store.Reducer

internal class NotificationsCenterReducer : Reducer<NotificationsCenterState, NotificationsCenterMessage> {

    /**
     * The when has no else branch, so a new message kind does not compile until it is handled
     * here.
     */
    override fun NotificationsCenterState.reduce(msg: NotificationsCenterMessage): NotificationsCenterState =
        when (msg) {
            is NotificationsCenterMessage.ScreenChanged -> copy(currentScreen = msg.screen)
            is NotificationsCenterMessage.ChatsUnreadCountChanged -> copy(unreadChatsCount = msg.count)
            is NotificationsCenterMessage.NotificationsUnreadCountChanged -> copy(unreadNotificationsCount = msg.count)
            is NotificationsCenterMessage.ChatsSortingModeChanged -> copy(chatsSortingMode = msg.mode)
            is NotificationsCenterMessage.NotificationsListUpdated -> copy(notificationsList = msg.notificationsList)
        }
}
