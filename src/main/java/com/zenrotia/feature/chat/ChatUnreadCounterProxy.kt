package com.zenrotia.feature.chat

/**
 * Keeps the chats tab badge in step with the number of chats that have unread messages.
 */
interface ChatUnreadCounterProxy {
    /**
     * Stops following the unread count.
     */
    fun release()
}
