/*
 * Exposes the notifications list badge count as a stream of integers.
 */
package ua.midanor.b2b.core_badge_counter.notifications

import kotlinx.coroutines.flow.Flow

interface NotificationsListBadgeCounterProvider {
    val notificationsBadgeCounter: Flow<Int>
}
