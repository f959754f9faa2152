/*
 * Converts user roles in both directions between UserRole and UserRoleBesidaDomain, mapping each
 * value to the one with the same name, so a role passed through one function and back through the
 * other comes out unchanged.
 */
package ua.midanor.b2c.feature.chat.common.data.mapper

import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain
import ua.midanor.b2c.feature.chat.common.domain.model.UserRole

/**
 * There is no else branch, so adding a value to UserRoleBesidaDomain stops compilation until a
 * case is added here.
 */
internal fun UserRoleBesidaDomain.toDomain(): UserRole =
    when (this) {
        UserRoleBesidaDomain.BUYER -> UserRole.BUYER
        UserRoleBesidaDomain.MANAGER -> UserRole.MANAGER
        UserRoleBesidaDomain.SKK -> UserRole.SKK
        UserRoleBesidaDomain.COMPANY -> UserRole.COMPANY
        UserRoleBesidaDomain.UNKNOWN -> UserRole.UNKNOWN
        UserRoleBesidaDomain.NONE -> UserRole.NONE
    }

internal fun UserRole.toData(): UserRoleBesidaDomain =
    when (this) {
        UserRole.BUYER -> UserRoleBesidaDomain.BUYER
        UserRole.MANAGER -> UserRoleBesidaDomain.MANAGER
        UserRole.SKK -> UserRoleBesidaDomain.SKK
        UserRole.COMPANY -> UserRoleBesidaDomain.COMPANY
        UserRole.UNKNOWN -> UserRoleBesidaDomain.UNKNOWN
        UserRole.NONE -> UserRoleBesidaDomain.NONE
    }
