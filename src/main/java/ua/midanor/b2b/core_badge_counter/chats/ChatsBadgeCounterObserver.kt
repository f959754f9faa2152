package ua.midanor.b2b.core_badge_counter.chats

import kotlinx.coroutines.flow.Flow

/**
 * Read side of the chats badge: the latest number of chats with unread messages.
 */
interface ChatsBadgeCounterObserver {
    fun observe(): Flow<Int>
}
