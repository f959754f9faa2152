/*
 * Immutable value holding a chat's id, name, user role, theme and isEvoChat flag.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock

data class KnockKnockBesidaDomain(
    val id: String,
    val name: String,
    val userRole: UserRoleBesidaDomain,
    val theme: String,
    val isEvoChat: Boolean,
)
