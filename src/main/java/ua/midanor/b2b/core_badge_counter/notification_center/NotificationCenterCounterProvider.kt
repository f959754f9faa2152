package ua.midanor.b2b.core_badge_counter.notification_center

import kotlinx.coroutines.flow.Flow

/**
 * Count shown on the notification centre tab: unread notifications plus chats with unread
 * messages.
 */
interface NotificationCenterCounterProvider {
    val totalBadgeCounter: Flow<Int>
}
