/*
 * Read side of the chat sorting mode, exposed as a flow that callers collect for changes.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.core

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.ChatsSortingMode

interface ChatModeObserver {
    val mode: Flow<ChatsSortingMode>
}
