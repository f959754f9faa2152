package ua.midanor.b2b.core_badge_counter.shop

import kotlinx.coroutines.flow.Flow

/**
 * Stream of the count shown on the shop badge; null while there is none.
 */
interface ShopBadgeCounterProvider {
    val badgeCounter: Flow<Int?>
}
