/*
 * Contract for publishing a chats sorting mode and observing its changes as a flow.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.chats

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.ChatsSortingMode

interface ChatsSortingModeProvider {
    fun notify(mode: ChatsSortingMode)

    fun observe(): Flow<ChatsSortingMode>
}
