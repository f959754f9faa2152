/*
 * Holds constant tag strings that identify elements of the notifications list and the
 * notifications center screen, grouped by screen so each name is unique within its group.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.core

object TestTag {

    /**
     * Tags for the empty state (image, title, description) and for each notification item: the Pob
     * and Gob item buttons, the icon, the date, the title, the message and the viewed marker.
     */
    object NotificationsList {
        const val TAG_TV_NOTIFICATIONS_EMPTY_TITLE = "tvNotificationsEmptyTitle"
        const val TAG_TV_NOTIFICATIONS_EMPTY_DESCRIPTION = "tvNotificationsEmptyDescription"
        const val TAG_POB_NOTIFICATION_ITEM = "btnPobNotificationItem"
        const val TAG_GOB_NOTIFICATION_ITEM = "btnGobNotificationItem"
        const val TAG_IC_NOTIFICATION_ITEM_IS_VIEWED = "boxNotificationItemIsViewedIc"
        const val TAG_TV_NOTIFICATION_ITEM_DATE = "tvNotificationItemDate"
        const val TAG_TV_NOTIFICATION_ITEM_TITLE = "tvNotificationItemTitle"
        const val TAG_TV_NOTIFICATION_ITEM_MESSAGE = "tvNotificationItemMessage"
        const val TAG_IMG_NOTIFICATIONS_EMPTY = "imgNotificationsEmpty"
        const val TAG_IMG_NOTIFICATION_ITEM_ICON = "imgNotificationItemIcon"
    }

    /**
     * Tags for the horizontal pager, the chat sorting button and its sheet title, and the
     * clear-notifications button with its dialog title, accept and cancel buttons.
     */
    object NotificationsCenter {
        const val TAG_HORIZONTAL_PAGER = "horizontalPagerNotificationsCenter"
        const val TAG_BTN_CHANGE_CHATS_SORTING = "btnChangeChatsSorting"
        const val TAG_TV_CHATS_SORTING_BS_TITLE = "tvChatsSortingBsTitle"
        const val TAG_TV_CLEAR_NOTIFICATIONS_DIALOG_TITLE = "tvClearNotificationsDialogTitle"
        const val TAG_BTN_CLEAR_NOTIFICATIONS = "btnClearNotifications"
        const val TAG_BTN_ACCEPT_CLEAR_NOTIFICATIONS = "btnAcceptClearNotifications"
        const val TAG_BTN_CANCEL_CLEAR_NOTIFICATIONS = "btnCancelClearNotifications"
    }

}
