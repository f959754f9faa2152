/*
 * Implements the user repository by reading and writing the user id, role and phone ban state
 * through the cache, and taking the authorization state from the authorization change source.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow

import ua.midanor.b2c.feature.chat.AuthorizationStateChanged
import ua.midanor.b2c.feature.chat.besida.data.cache.BesidaCache
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.repository.UserRepository

class UserRepositoryImpl(
    private val besidaCache: BesidaCache,
    private val authorizationStateChanged: AuthorizationStateChanged
) : UserRepository {

    /**
     * No value is held here; every get and set goes straight to the cache.
     */
    override var userId: String
        get() = besidaCache.userId
        set(value) {
            besidaCache.userId = value
        }

    override fun listenBannedByPhone(): Flow<Boolean> = besidaCache.bannedByPhoneStateFlow

    override fun setBannedByPhone(isBanned: Boolean) {
        besidaCache.setBannedByPhone(isBanned)
    }

    override val userRole: UserRoleBesidaDomain get() = besidaCache.userRole

    /**
     * The getter calls authorizationState() on each access rather than storing a flow.
     */
    override val isAuthorized: Flow<Boolean> get() = authorizationStateChanged.authorizationState()
}
