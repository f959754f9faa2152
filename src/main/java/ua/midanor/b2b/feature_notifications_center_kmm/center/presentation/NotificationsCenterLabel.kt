/*
 * Sealed set of one-off outputs: asking to show the clear-notifications dialog, or the
 * sorting-mode dialog with the current mode.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.center.presentation

import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.ChatsSortingMode

internal sealed class NotificationsCenterLabel {
    data object ShowClearNotificationsDialog : NotificationsCenterLabel()
    /**
     * currentMode lets the dialog start from the mode already in use.
     */
    data class OpenChatsChangeModeDialog(val currentMode: ChatsSortingMode) : NotificationsCenterLabel()
}
