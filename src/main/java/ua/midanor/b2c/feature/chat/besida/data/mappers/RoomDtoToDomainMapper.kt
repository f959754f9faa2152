package ua.midanor.b2c.feature.chat.besida.data.mappers

import ua.midanor.b2c.feature.chat.besida.data.mappers.lastmessage.LastMessageMapper
import ua.midanor.b2c.feature.chat.besida.data.network.models.BanModel
import ua.midanor.b2c.feature.chat.besida.data.network.response.RoomInfoResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaStatusDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomOnlineStatusBesidaDomain

class RoomDtoToDomainMapper(
    private val lastMessageMapper: LastMessageMapper,
    private val userRole: UserRoleBesidaDomain,
    private val userRoleMapper: UserRoleMapper
) {

    operator fun invoke(dto: RoomInfoResponse): RoomBesidaDomain {
        // Any difference between the read and last-message counters counts as unread. Users
        // without an id are dropped, and online status always starts as OFFLINE.
        return RoomBesidaDomain(
            id = dto.id.orEmpty(),
            name = dto.name,
            status = dto.status.mapRoomStatus(dto.bans),
            memberIds = dto.users?.mapNotNull { it.value.id }.orEmpty(),
            hasUnreadMessages = dto.lastReadCounter != dto.lastMessageCounter,
            unreadMessagesCount = dto.unreadMessagesCounter,
            lastMessage = dto.lastMessage?.let { lastMessageMapper(it) },
            onlineStatus = RoomOnlineStatusBesidaDomain.OFFLINE,
            opponentId = mapOpponentId(userRole, dto),
            isPortalChatVisible = dto.extra?.isPortalChatVisible ?: true,
            isSpam = dto.isSpam
        )
    }

    /**
     * An explicit "banned" status is always BANNED_BY_ME, whatever the ban list says. "archived"
     * ignores bans. "active" and any other value fall back to the ban list.
     */
    private fun String?.mapRoomStatus(bans: List<BanModel>?): RoomBesidaStatusDomain {
        return when (this) {
            STATUS_BANNED -> RoomBesidaStatusDomain.BANNED_BY_ME
            STATUS_ACTIVE -> bans.getStatusByBans()
            STATUS_ARCHIVED -> RoomBesidaStatusDomain.ARCHIVED
            else -> bans.getStatusByBans()
        }
    }

    /**
     * A null or empty ban list means ACTIVE.
     */
    private fun List<BanModel>?.getStatusByBans() = this?.takeIf { it.isNotEmpty() }?.let {
        if (isBanedByMe(it)) {
            RoomBesidaStatusDomain.BANNED_BY_ME
        } else {
            RoomBesidaStatusDomain.BANNED_BY_OPPONENT
        }
    } ?: RoomBesidaStatusDomain.ACTIVE

    /**
     * Bans without a role are skipped. It is a ban by me when any remaining role maps to this
     * user's role.
     */
    private fun isBanedByMe(bans: List<BanModel>): Boolean {
        val bannedUsersRole = bans.mapNotNull { it.userRole }
        return bannedUsersRole.isNotEmpty() && bannedUsersRole.any {
            userRole == userRoleMapper.mapToDomain(it)
        }
    }

    /**
     * Buyers get the company id as opponent, companies get the buyer client id, and any other role
     * gets null.
     */
    private fun mapOpponentId(userRole: UserRoleBesidaDomain, response: RoomInfoResponse): String? = when (userRole) {
        UserRoleBesidaDomain.BUYER -> response.extra?.companyId.toString()
        UserRoleBesidaDomain.COMPANY -> response.extra?.buyerClientId.toString()
        else -> null
    }

    private companion object {
        @Deprecated("Use UserRoleMapper instead")
        const val STATUS_ACTIVE = "active"

        @Deprecated("Use UserRoleMapper instead")
        const val STATUS_ARCHIVED = "archived"

        @Deprecated("Use UserRoleMapper instead")
        const val STATUS_BANNED = "banned"
    }
}
