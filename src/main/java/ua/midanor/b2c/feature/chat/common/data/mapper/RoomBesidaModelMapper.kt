/*
 * Builds the app's Room from a Besida room model by combining several smaller mappers. The status
 * is mapped first and fed to RoomActionsByStatusMapper. The name, with null defaulted, feeds both
 * the avatar style and the initials. Unread state goes through UnreadMessagesMapper, and the last
 * message, when present, through LastMessageMapper. The remaining fields are copied as they are.
 */
package ua.midanor.b2c.feature.chat.common.data.mapper

import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaStatusDomain
import ua.midanor.b2c.feature.chat.common.data.AvatarStyleGenerator
import ua.midanor.b2c.feature.chat.common.data.InitialsGenerator
import ua.midanor.b2c.feature.chat.common.domain.mapper.RoomActionsByStatusMapper
import ua.midanor.b2c.feature.chat.common.domain.model.Member
import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.common.domain.model.RoomAvatar
import ua.midanor.b2c.feature.chat.common.domain.model.RoomStatus

class RoomBesidaModelMapper(
    private val roomActionsByStatusMapper: RoomActionsByStatusMapper,
    private val lastMessageMapper: LastMessageMapper,
    private val unreadMessagesMapper: UnreadMessagesMapper,
    private val initialsGenerator: InitialsGenerator,
    private val avatarStyleGenerator: AvatarStyleGenerator
) {
    /**
     * Members carry only their ids, and a room without a last message gets null in that field
     * rather than a placeholder.
     */
    operator fun invoke(besidaModel: RoomBesidaDomain): Room {
        // Mapped once, so status and availableActions are always derived from the same value.
        val status = besidaModel.status.toDomain()
        // A null name becomes an empty string, and that same text goes to the room, the avatar
        // style generator and the initials generator.
        val name = besidaModel.name.orEmpty()
        return Room(
            id = besidaModel.id,
            name = name,
            members = besidaModel.memberIds.map { memberId -> Member(id = memberId) },
            avatar = RoomAvatar(
                style = avatarStyleGenerator(name),
                text = initialsGenerator(name)
            ),
            unreadMessages = unreadMessagesMapper(besidaModel),
            onlineStatus = besidaModel.onlineStatus.toDomain(),
            lastMessage = besidaModel.lastMessage?.let { lastMessage ->
                lastMessageMapper(lastMessage)
            },
            status = status,
            availableActions = roomActionsByStatusMapper(status),
            oponentId = besidaModel.opponentId,
            isPortalChatVisible = besidaModel.isPortalChatVisible,
            isSpam = besidaModel.isSpam,
        )
    }

    /**
     * Available and banned-by-opponent both sit under RoomStatus.Active, while a ban set by the
     * user maps to the separate Banned status; a new Besida status needs a branch here before this
     * compiles.
     */
    private fun RoomBesidaStatusDomain.toDomain(): RoomStatus = when (this) {
        RoomBesidaStatusDomain.ACTIVE -> RoomStatus.Active.Available
        RoomBesidaStatusDomain.ARCHIVED -> RoomStatus.Archived
        RoomBesidaStatusDomain.BANNED_BY_OPPONENT -> RoomStatus.Active.BannedByOpponent
        RoomBesidaStatusDomain.BANNED_BY_ME -> RoomStatus.Banned
    }
}
