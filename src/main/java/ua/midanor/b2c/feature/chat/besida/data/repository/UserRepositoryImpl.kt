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

    override fun setUserId(userID: String?) {
        // A null id is stored as an empty string, so getUserId afterwards returns that string,
        // never null.
        besidaCache.setUserId(userID ?: "")
    }

    override fun getUserId(): String = besidaCache.getUserId()

    override fun listenBannedByPhone(): Flow<Boolean> = besidaCache.getBannedByPhoneStateFlow()

    override fun setBannedByPhone(isBanned: Boolean) {
        besidaCache.setBannedByPhone(isBanned)
    }

    override fun getUserRole(): UserRoleBesidaDomain = besidaCache.getUserRole()

    /**
     * This state comes from AuthorizationStateChanged rather than the cache, unlike every other
     * member here.
     */
    override fun isAuthorized(): Flow<Boolean> = authorizationStateChanged.authorizationState()
}
