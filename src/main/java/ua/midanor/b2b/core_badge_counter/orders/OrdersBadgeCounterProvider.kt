/*
 * Publishes the orders badge count as a stream and accepts new order counts.
 */
package ua.midanor.b2b.core_badge_counter.orders

import kotlinx.coroutines.flow.Flow

interface OrdersBadgeCounterProvider {
    val badgeCount: Flow<Int>
    fun setNewOrdersCount(count: Int)
}
