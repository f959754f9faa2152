/*
 * Keeps the latest new-orders count in a state flow that starts at zero and exposes it read-only
 * as the badge count stream.
 */
package ua.midanor.b2b.feature_orders_kmm.list.domain.data.counter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import ua.midanor.b2b.core_badge_counter.orders.OrdersBadgeCounterProvider

internal class OrdersBadgeCounterProviderImpl : OrdersBadgeCounterProvider {

    private val _badgeCount = MutableStateFlow(0)
    override val badgeCount: Flow<Int> = _badgeCount.asStateFlow()

    override fun setNewOrdersCount(count: Int) {
        // tryEmit on a MutableStateFlow always succeeds; an equal repeated count is conflated, so
        // collectors see no new emission.
        _badgeCount.tryEmit(count)
    }
}
