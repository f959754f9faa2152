/*
 * Sealed set of notifications-center inputs: switching screens, asking to clear notifications and
 * confirming it, opening and changing chat sorting, and signalling that the list was shown.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.center.presentation

import ua.midanor.b2b.feature_notifications_center_kmm.center.models.ScreenType
import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.ChatsSortingMode

internal sealed class NotificationsCenterIntent {
    /**
     * Carries the screen the user switched to.
     */
    data class ChangedScreen(val screen: ScreenType) : NotificationsCenterIntent()
    data object OnClearNotificationsClick : NotificationsCenterIntent()
    data object OpenChatsChangeModeDialog : NotificationsCenterIntent()
    data object ClearNotificationsAccept : NotificationsCenterIntent()
    /**
     * Carries the newly chosen ChatsSortingMode.
     */
    data class ChatsSortingModeChanged(val mode: ChatsSortingMode) : NotificationsCenterIntent()
    data object NotificationsListShowed : NotificationsCenterIntent()
}
