/*
 * Keeps in-memory chat session state in plain mutable properties, plus a phone-ban flag that is
 * exposed both as an observable StateFlow and as a synchronous snapshot.
 */
package ua.midanor.b2c.feature.chat.besida.data.cache

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.UserBesidaDomain

class BesidaCache {
    var users: List<UserBesidaDomain> = emptyList()
    var userId: String = ""
    var userRole: UserRoleBesidaDomain = UserRoleBesidaDomain.BUYER
    var lastReadMessageIdMy: String? = null
    var lastReadMessageIdOpponent: String? = null
    private val _bannedByPhoneStateFlow = MutableStateFlow(false)
    val bannedByPhoneStateFlow: StateFlow<Boolean> = _bannedByPhoneStateFlow.asStateFlow()

    val isBannedByPhone: Boolean
        get() = _bannedByPhoneStateFlow.value

    fun setBannedByPhone(isBanned: Boolean) {
        // tryEmit on a MutableStateFlow always succeeds; an equal value is conflated, so setting
        // the same flag again notifies no collector.
        _bannedByPhoneStateFlow.tryEmit(isBanned)
    }
}
