/*
 * Translates user roles in both directions between the network enum and the domain enum.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers

import ua.midanor.b2c.feature.chat.besida.data.network.models.UserRoleDTO
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain

class UserRoleMapper {

    /**
     * Each DTO value maps to the same-named domain value. The when is exhaustive, so a new DTO
     * constant needs a branch here before this compiles.
     */
    fun mapToDomain(dto: UserRoleDTO): UserRoleBesidaDomain {
        return when (dto) {
            UserRoleDTO.BUYER -> UserRoleBesidaDomain.BUYER
            UserRoleDTO.MANAGER -> UserRoleBesidaDomain.MANAGER
            UserRoleDTO.SKK -> UserRoleBesidaDomain.SKK
            UserRoleDTO.COMPANY -> UserRoleBesidaDomain.COMPANY
            UserRoleDTO.NONE -> UserRoleBesidaDomain.NONE
        }
    }

    /**
     * UNKNOWN has no DTO counterpart and yields null, which callers must handle. For every DTO
     * value shown, mapping to the domain and back returns the original.
     */
    fun mapToDto(model: UserRoleBesidaDomain): UserRoleDTO? {
        return when (model) {
            UserRoleBesidaDomain.BUYER -> UserRoleDTO.BUYER
            UserRoleBesidaDomain.MANAGER -> UserRoleDTO.MANAGER
            UserRoleBesidaDomain.SKK -> UserRoleDTO.SKK
            UserRoleBesidaDomain.COMPANY -> UserRoleDTO.COMPANY
            UserRoleBesidaDomain.NONE -> UserRoleDTO.NONE
            UserRoleBesidaDomain.UNKNOWN -> null
        }
    }
}
