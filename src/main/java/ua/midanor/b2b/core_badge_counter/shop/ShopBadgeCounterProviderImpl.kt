package ua.midanor.b2b.core_badge_counter.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * No feature reports a count for the shop tab, so nothing is emitted and its dot stays hidden.
 */
class ShopBadgeCounterProviderImpl : ShopBadgeCounterProvider {
    override val badgeCounter: Flow<Int> = emptyFlow()
}
