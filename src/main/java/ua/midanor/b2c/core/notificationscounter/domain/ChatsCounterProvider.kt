package ua.midanor.b2c.core.notificationscounter.domain

import kotlinx.coroutines.flow.Flow

/**
 * Number of chats with unread messages, for the app's notification counters.
 */
interface ChatsCounterProvider {
    fun observeChatsCount(): Flow<Int>
}
