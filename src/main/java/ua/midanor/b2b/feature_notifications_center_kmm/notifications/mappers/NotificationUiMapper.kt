/*
 * Turns a domain notification into one of three display variants. The timestamp is formatted
 * first: only the time for today, and a short date otherwise. Then the keys in the push payload
 * decide the variant. Each private builder copies the shared fields and adds its own identifier.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.notifications.mappers

import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.date.isTodayForTimeStamp
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.models.Notification
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.models.NotificationUi

private const val IDENTIFIER_KEY_ROOM = "room_id"
private const val IDENTIFIER_KEY_ORDER = "order_id"

fun Notification.toNotificationUi(dateFormatter: DateFormatter, locale: String): NotificationUi {
    // For example, a timestamp from earlier today shows only hours and minutes, while one from
    // another day gets the short day-month-year form.
    val formattedDate = if (date.isTodayForTimeStamp()) {
        dateFormatter.format(date, DateFormat.HOURS_MINUTES, locale)
    } else {
        dateFormatter.format(date, DateFormat.DAY_MONTH_YEAR_SHORT_SYMBOLS, locale)
    }
    // A room key wins over an order key when both are present, because the branches are checked in
    // order.
    return when {
        pushData.containsKey(IDENTIFIER_KEY_ROOM) -> mapToChatNotification(formattedDate)
        pushData.containsKey(IDENTIFIER_KEY_ORDER) -> mapToOrderNotification(formattedDate)
        else -> mapToUnknownNotification(formattedDate)
    }
}

private fun Notification.mapToChatNotification(date: String): NotificationUi.ChatNotification {
    return NotificationUi.ChatNotification(
        id = id ?: 0L,
        title = title,
        message = message,
        date = date,
        isViewed = isViewed,
        roomId = pushData[IDENTIFIER_KEY_ROOM] ?: ""
    )
}

/**
 * A missing or non-numeric order_id such as "abc" gives 0L, and a null notification id also
 * becomes 0L.
 */
private fun Notification.mapToOrderNotification(date: String): NotificationUi.OrderNotification {
    return NotificationUi.OrderNotification(
        id = id ?: 0L,
        title = title,
        message = message,
        date = date,
        isViewed = isViewed,
        orderId = pushData[IDENTIFIER_KEY_ORDER]?.toLongOrNull() ?: 0L
    )
}

private fun Notification.mapToUnknownNotification(date: String): NotificationUi.UnknownNotification {
    return NotificationUi.UnknownNotification(
        id = id ?: 0L,
        title = title,
        message = message,
        date = date,
        isViewed = isViewed
    )
}
