/*
 * Chooses between an unread counter and a plain unread flag for a room.
 */
package ua.midanor.b2c.feature.chat.common.data.mapper

import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain
import ua.midanor.b2c.feature.chat.common.domain.model.UnreadMessages

class UnreadMessagesMapper {
    /**
     * Any positive count wins whatever the flag says. Flag false with count 3 gives a counter of 3
     * marked unread, flag true with count 0 gives a flag set to true, and neither gives a flag set
     * to false.
     */
    operator fun invoke(besidaModel: RoomBesidaDomain): UnreadMessages = when {
        besidaModel.hasUnreadMessages && besidaModel.unreadMessagesCount > 0 ||
            besidaModel.unreadMessagesCount > 0 -> {
            UnreadMessages.UnreadMessagesCounter(
                hasUnreadMessages = true,
                count = besidaModel.unreadMessagesCount
            )
        }
        besidaModel.hasUnreadMessages -> UnreadMessages.UnreadMessagesFlag(
            hasUnreadMessages = true
        )
        else -> UnreadMessages.UnreadMessagesFlag(
            hasUnreadMessages = false
        )
    }
}
