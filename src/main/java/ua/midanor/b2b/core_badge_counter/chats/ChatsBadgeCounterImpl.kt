package ua.midanor.b2b.core_badge_counter.chats

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One in-memory counter behind both sides of the chats badge. Starts at 0, and an equal count is
 * conflated.
 */
class ChatsBadgeCounterImpl : ChatsBadgeCounterNotifier, ChatsBadgeCounterObserver {

    private val counter = MutableStateFlow(0)

    override fun update(count: Int) {
        counter.value = count
    }

    override fun observe(): Flow<Int> = counter.asStateFlow()
}
