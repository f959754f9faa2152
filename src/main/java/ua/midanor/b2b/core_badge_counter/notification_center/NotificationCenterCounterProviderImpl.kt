/*
 * Sums the unread-notification count and the chats badge count into one tab badge, so 3
 * notifications and 2 chats emit 5.
 */
package ua.midanor.b2b.core_badge_counter.notification_center

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ua.midanor.b2b.core_badge_counter.chats.ChatsBadgeCounterObserver
import ua.midanor.b2b.core_badge_counter.notifications.NotificationsListBadgeCounterProvider

/**
 * Emits once both counters have a value, then on every change of either.
 */
class NotificationCenterCounterProviderImpl(
    notificationsListBadgeCounterProvider: NotificationsListBadgeCounterProvider,
    chatsBadgeCounterObserver: ChatsBadgeCounterObserver
) : NotificationCenterCounterProvider {

    /**
     * combine waits for a first value from each side; the chats side, bound to
     * ChatsBadgeCounterImpl in badgeCounterModule, holds 0 from the start.
     */
    override val totalBadgeCounter: Flow<Int> = combine(
        notificationsListBadgeCounterProvider.notificationsBadgeCounter,
        chatsBadgeCounterObserver.observe()
    ) { notifications, chats -> notifications + chats }
}
