/*
 * Keeps the current sorting mode in a state flow that starts at DEFAULT_SORTING_MODE and pushes
 * each value passed to notify to observers. Because it is a StateFlow, new collectors get the
 * latest mode at once, and a repeated equal mode is not re-delivered.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.chats

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.ChatsSortingMode
import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.DEFAULT_SORTING_MODE

class ChatsSortingModeProviderImpl : ChatsSortingModeProvider {

    private val flow = MutableStateFlow(DEFAULT_SORTING_MODE)

    override fun observe(): Flow<ChatsSortingMode> = flow

    override fun notify(mode: ChatsSortingMode) {
        // tryEmit on a MutableStateFlow never suspends and always succeeds, since it just replaces
        // the held value.
        flow.tryEmit(mode)
    }
}
