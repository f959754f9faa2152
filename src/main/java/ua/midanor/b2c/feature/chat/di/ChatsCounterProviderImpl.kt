package ua.midanor.b2c.feature.chat.di

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2c.core.notificationscounter.domain.ChatsCounterProvider
import ua.midanor.b2c.feature.chat.UnreadMessagesService

/**
 * Gives the app's notification counters the number of chats with unread messages.
 */
internal class ChatsCounterProviderImpl(
    private val unreadMessagesService: UnreadMessagesService,
) : ChatsCounterProvider {
    override fun observeChatsCount(): Flow<Int> = unreadMessagesService.unreadChatsCount()
}
