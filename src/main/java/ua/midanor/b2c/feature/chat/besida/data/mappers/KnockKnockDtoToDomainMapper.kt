/*
 * Converts the knock-knock network response into its domain model. Id, name, theme and the
 * isEvoChat flag are passed through as they are, and the role goes through UserRoleMapper.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers

import ua.midanor.b2c.feature.chat.besida.data.network.response.KnockKnockResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.KnockKnockBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain

class KnockKnockDtoToDomainMapper(
    private val userRoleMapper: UserRoleMapper,
) {
    /**
     * A null userRole in the response skips the role mapper and becomes
     * UserRoleBesidaDomain.UNKNOWN.
     */
    fun invoke(dto: KnockKnockResponse): KnockKnockBesidaDomain {
        return KnockKnockBesidaDomain(
            id = dto.id,
            name = dto.name,
            userRole = dto.userRole?.let { userRoleMapper.mapToDomain(it) }
                ?: UserRoleBesidaDomain.UNKNOWN,
            theme = dto.theme,
            isEvoChat = dto.isEvoChat,
        )
    }
}
