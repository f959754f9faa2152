/*
 * Sealed set of messages, each carrying one new value: the active screen, the chat or notification
 * unread count, the sorting mode or the notifications list.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.center.presentation

import ua.midanor.b2b.feature_notifications_center_kmm.center.models.ScreenType
import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.ChatsSortingMode
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.models.NotificationUi

internal sealed class NotificationsCenterMessage {
    data class ScreenChanged(val screen: ScreenType) : NotificationsCenterMessage()
    data class ChatsUnreadCountChanged(val count: Int) : NotificationsCenterMessage()
    data class NotificationsUnreadCountChanged(val count: Int) : NotificationsCenterMessage()
    data class ChatsSortingModeChanged(val mode: ChatsSortingMode) : NotificationsCenterMessage()
    /**
     * Carries a List of NotificationUi rather than a single entry.
     */
    data class NotificationsListUpdated(val notificationsList: List<NotificationUi>) : NotificationsCenterMessage()
}
