/*
 * Lets callers change the chat sorting mode from a suspending context.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.core

import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.ChatsSortingMode

interface ChatModeController {
    suspend fun setMode(mode: ChatsSortingMode)
}
