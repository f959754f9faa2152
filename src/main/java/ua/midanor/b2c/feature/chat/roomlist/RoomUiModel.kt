/*
 * Holds the display data for one room row in the room list: its identity, members, avatar, unread
 * count, online status, optional last message and the actions offered for it.
 */
package ua.midanor.b2c.feature.chat.roomlist

import ua.midanor.b2c.feature.chat.common.domain.model.LastMessage
import ua.midanor.b2c.feature.chat.common.domain.model.Member
import ua.midanor.b2c.feature.chat.common.domain.model.UnreadMessages
import ua.midanor.b2c.feature.chat.roomlist.domain.model.RoomOnlineStatus

/**
 * lastMessage is nullable, so anything rendering this model must handle a room that has no message
 * yet.
 */
data class RoomUiModel(
    val id: String,
    val name: String,
    val members: List<Member>,
    val avatar: RoomUiAvatar,
    val unreadMessages: UnreadMessages,
    val onlineStatus: RoomOnlineStatus,
    val lastMessage: LastMessage?,
    val availableActions: List<RoomUiAction>,
)
