/*
 * Decides whether a chat message's sender is shown as the current side (MY) or as the OPPONENT. It
 * does this by comparing the sender id with the user id, role and user list held in BesidaCache.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers

import ua.midanor.b2c.feature.chat.besida.data.cache.BesidaCache
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageSenderBesidaDomain

class MessageSenderMapper(
    private val besidaCache: BesidaCache,
) {
    operator fun invoke(fromUserId: String): MessageSenderBesidaDomain {
        return if (fromUserId == besidaCache.userId) {
            MessageSenderBesidaDomain.MY
        } else {
            val isBuyer =
                fromUserId in besidaCache.users
                    .filter { it.role == UserRoleBesidaDomain.COMPANY }
                    .map { it.id }
            // A sender other than the cached user still maps to MY when the current user has the
            // COMPANY role and the sender is listed in the cache with the COMPANY role.
            if (besidaCache.userRole == UserRoleBesidaDomain.COMPANY && isBuyer) {
                MessageSenderBesidaDomain.MY
            } else {
                MessageSenderBesidaDomain.OPPONENT
            }
        }
    }
}
