/*
 * Handles a join response by clearing both already-found read flags. It then has the repository
 * recompute last-read message IDs from the users that the response carries.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import ua.midanor.b2c.feature.chat.besida.data.cache.AlreadyFoundReadMessage
import ua.midanor.b2c.feature.chat.besida.data.network.response.JoinResponse

internal class ListenMessagesJoinHandler(
    private val alreadyFound: AlreadyFoundReadMessage,
    private val impl: MessagesBesidaRepositoryImpl
) {

    suspend operator fun invoke(response: JoinResponse) {
        alreadyFound.foundMyLastRead = false
        alreadyFound.foundOpponentLastRead = false
        // If users is null, the safe call passes null on to updateLastReadMessageId.
        impl.updateLastReadMessageId(response.users?.values)
    }
}
