/*
 * A chat user's identity, activity and room fields; every field is nullable except role.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.messages

import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain

/**
 * Only roomId has a default, so callers may omit it but must still pass roomIdent, even as null.
 */
data class UserBesidaDomain(
  val id: String?,
  val anonymous: Boolean?,
  val ident: String?,
  val lastActivity: String?,
  val lastReadMessageId: String?,
  val name: String?,
  val nickname: String?,
  val project: String?,
  val role: UserRoleBesidaDomain,
  val roomId: String? = null,
  val roomIdent: String?
)
