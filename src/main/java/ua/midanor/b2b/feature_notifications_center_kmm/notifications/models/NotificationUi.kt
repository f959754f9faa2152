/*
 * Describes a displayable notification as three closed variants that share the id, title, message,
 * preformatted date text and viewed flag. Because the class is sealed, a when over NotificationUi
 * can cover every case without an else branch.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.notifications.models

sealed class NotificationUi(
    open val id: Long,
    open val title: String,
    open val message: String,
    open val date: String,
    open val isViewed: Boolean
) {
    /**
     * Built when the payload has room_id, and roomId keeps that value as text.
     */
    data class ChatNotification(
        override val id: Long,
        override val title: String,
        override val message: String,
        override val date: String,
        override val isViewed: Boolean,
        val roomId: String
    ) : NotificationUi(id, title, message, date, isViewed)

    data class OrderNotification(
        override val id: Long,
        override val title: String,
        override val message: String,
        override val date: String,
        override val isViewed: Boolean,
        val orderId: Long
    ) : NotificationUi(id, title, message, date, isViewed)

    /**
     * Fallback when neither room_id nor order_id is present, so it carries no identifier.
     */
    data class UnknownNotification(
        override val id: Long,
        override val title: String,
        override val message: String,
        override val date: String,
        override val isViewed: Boolean
    ) : NotificationUi(id, title, message, date, isViewed)
}
