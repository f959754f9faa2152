/*
 * Bridges the unread-chats flow to the badge notifier through a private coroutine scope that this
 * object owns.
 */
package com.zenrotia.feature.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.midanor.b2b.core_badge_counter.chats.ChatsBadgeCounterNotifier
import ua.midanor.b2c.feature.chat.UnreadMessagesService

/**
 * Starts at construction: every new unread-chats count is handed to the badge notifier until
 * release is called.
 */
class ChatUnreadCounterProxyImpl(
    unreadMessagesService: UnreadMessagesService,
    private val chatsBadgeCounterNotifier: ChatsBadgeCounterNotifier,
) : ChatUnreadCounterProxy {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Dispatchers.Main runs
     * each badge update on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        unreadMessagesService.unreadChatsCount()
            .onEach { count -> chatsBadgeCounterNotifier.update(count) }
            .launchIn(scope)
    }

    override fun release() {
        // Cancelling is final: the scope cannot launch again, so a released instance stays
        // stopped.
        scope.cancel()
    }
}
