package ua.midanor.b2b.feature_notifications_center_kmm.center.presentation

import ua.midanor.b2b.feature_notifications_center_kmm.center.models.ScreenType
import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.ChatsSortingMode
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.models.NotificationUi

/**
 * chatsSortingMode stays null until Init sets the default, and the screen shows nothing until then.
 */
internal data class NotificationsCenterState(
    val chatsSortingMode: ChatsSortingMode? = null,
    val currentScreen: ScreenType = ScreenType.CHATS,
    val unreadChatsCount: Int = 0,
    val unreadNotificationsCount: Int = 0,
    val notificationsList: List<NotificationUi> = emptyList(),
) {
    /**
     * Chats always offer sorting; clearing is offered only while there are notifications.
     */
    val showActionButton: Boolean
        get() = currentScreen == ScreenType.CHATS || notificationsList.isNotEmpty()
}
