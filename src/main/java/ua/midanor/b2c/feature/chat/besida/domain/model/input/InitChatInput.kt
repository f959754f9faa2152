/*
 * Chat start input that ties a user or company id to its role.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

import ua.midanor.b2c.feature.chat.common.domain.model.UserRole

class InitChatInput(
    val userOrCompanyId: String,
    val userRole: UserRole,
) : BesidaInput()
