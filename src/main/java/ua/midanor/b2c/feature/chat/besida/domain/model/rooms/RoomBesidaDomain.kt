/*
 * Immutable domain snapshot of one chat room: its members, ban or archive status, online state,
 * unread flag and count, spam and visibility flags, and an optional last message.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.rooms

import ua.midanor.b2c.feature.chat.besida.domain.model.messages.LastMessageBesidaDomain

/**
 * Name, last message and opponentId are nullable, so callers must handle rooms where they are
 * missing.
 */
data class RoomBesidaDomain(
    val id: String,
    val name: String?,
    val hasUnreadMessages: Boolean,
    val unreadMessagesCount: Int,
    val memberIds: List<String>,
    val status: RoomBesidaStatusDomain,
    val onlineStatus: RoomOnlineStatusBesidaDomain,
    val lastMessage: LastMessageBesidaDomain?,
    val opponentId: String?,
    val isPortalChatVisible: Boolean,
    val isSpam: Boolean,
)
