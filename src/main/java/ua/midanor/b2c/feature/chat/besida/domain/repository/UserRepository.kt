/*
 * Holds current-user state: a mutable userId, authorization and banned-by-phone status as Flows,
 * and a setter for the banned flag.
 */
package ua.midanor.b2c.feature.chat.besida.domain.repository

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain

interface UserRepository {

  var userId: String

  val isAuthorized: Flow<Boolean>

  val userRole: UserRoleBesidaDomain

  fun listenBannedByPhone(): Flow<Boolean>

  fun setBannedByPhone(isBanned: Boolean)
}
