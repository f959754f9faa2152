/*
 * Koin definition that builds the chat unread counter proxy from the unread messages service and
 * the chats badge notifier, both resolved from the current scope.
 */
package com.zenrotia.di

import com.zenrotia.feature.chat.ChatUnreadCounterProxy
import com.zenrotia.feature.chat.ChatUnreadCounterProxyImpl
import org.koin.core.definition.Definition
import ua.midanor.b2b.core_badge_counter.chats.ChatsBadgeCounterNotifier
import ua.midanor.b2c.feature.chat.UnreadMessagesService

internal val ChatUnreadCounterProxyDefinition: Definition<ChatUnreadCounterProxy> = {
    ChatUnreadCounterProxyImpl(
        get<UnreadMessagesService>(),
        get<ChatsBadgeCounterNotifier>()
    )
}
