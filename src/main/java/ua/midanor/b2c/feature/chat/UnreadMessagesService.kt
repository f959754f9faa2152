package ua.midanor.b2c.feature.chat

import kotlinx.coroutines.flow.Flow

/**
 * Number of chats with unread messages, for the app's badge.
 */
interface UnreadMessagesService {
    /**
     * Emits the current count and a new one after every room update; 0 while signed out.
     */
    fun unreadChatsCount(): Flow<Int>
}
