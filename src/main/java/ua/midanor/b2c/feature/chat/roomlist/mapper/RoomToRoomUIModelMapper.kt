/*
 * Converts a domain Room into the room-list UI model. Scalar fields are copied across as they are.
 * The avatar style and each available action are translated one-to-one into their UI enums by
 * private extension functions. The operator invoke lets callers use an instance like a function.
 */
package ua.midanor.b2c.feature.chat.roomlist.mapper

import ua.midanor.b2c.feature.chat.common.domain.model.AvatarStyle
import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.common.domain.model.RoomAction
import ua.midanor.b2c.feature.chat.roomlist.RoomUiAction
import ua.midanor.b2c.feature.chat.roomlist.RoomUiAvatar
import ua.midanor.b2c.feature.chat.roomlist.RoomUiModel

class RoomToRoomUIModelMapper {

    operator fun invoke(room: Room): RoomUiModel =
        RoomUiModel(
            id = room.id,
            name = room.name,
            members = room.members,
            avatar = RoomUiAvatar(
                text = room.avatar.text,
                style = room.avatar.style.toUIModel()
            ),
            unreadMessages = room.unreadMessages,
            onlineStatus = room.onlineStatus,
            lastMessage = room.lastMessage,
            availableActions = room.availableActions.map { action -> action.toUIModel() }
        )

    /**
     * This when has no else branch, so adding a style to AvatarStyle stops compilation until that
     * style is mapped here.
     */
    private fun AvatarStyle.toUIModel(): RoomUiAvatar.RoomUiAvatarStyle =
        when (this) {
            AvatarStyle.PURPLE -> RoomUiAvatar.RoomUiAvatarStyle.PURPLE
            AvatarStyle.GREEN -> RoomUiAvatar.RoomUiAvatarStyle.GREEN
            AvatarStyle.RED -> RoomUiAvatar.RoomUiAvatarStyle.RED
            AvatarStyle.ORANGE -> RoomUiAvatar.RoomUiAvatarStyle.ORANGE
            AvatarStyle.BLUE -> RoomUiAvatar.RoomUiAvatarStyle.BLUE
        }

    /**
     * Actions follow the same one-to-one rule, and map keeps the room's action order.
     */
    private fun RoomAction.toUIModel(): RoomUiAction =
        when (this) {
            RoomAction.BAN -> RoomUiAction.BAN
            RoomAction.UNBAN -> RoomUiAction.UNBAN
            RoomAction.ARCHIVE -> RoomUiAction.ARCHIVE
            RoomAction.UNARCHIVE -> RoomUiAction.UNARCHIVE
        }
}
