package ua.midanor.b2b.core_badge_counter.chats

/**
 * Write side of the chats badge: the chat unread counter passes the number of chats with unread
 * messages.
 */
interface ChatsBadgeCounterNotifier {
    fun update(count: Int)
}
