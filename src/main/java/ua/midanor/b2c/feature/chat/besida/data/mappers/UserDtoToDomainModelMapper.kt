/*
 * Copies a user network model field by field into the domain user, delegating only the role to
 * UserRoleMapper.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers

import ua.midanor.b2c.feature.chat.besida.data.network.models.UserModel
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.UserBesidaDomain

class UserDtoToDomainModelMapper(
    private val userRoleMapper: UserRoleMapper,
) {

    /**
     * A null role becomes NONE, the same result as an explicit NONE from the server, so the domain
     * model cannot tell the two apart.
     */
    fun invoke(userModel: UserModel): UserBesidaDomain = UserBesidaDomain(
        id = userModel.id,
        ident = userModel.ident,
        roomIdent = userModel.roomIdent,
        roomId = userModel.roomId,
        anonymous = userModel.anonymous,
        lastActivity = userModel.lastActivity,
        lastReadMessageId = userModel.lastReadMessageId,
        name = userModel.name,
        nickname = userModel.nickname,
        project = userModel.project,
        role = userModel.role?.let { userRoleMapper.mapToDomain(it) } ?: UserRoleBesidaDomain.NONE,
    )
}
