/*
 * Answers whether the user has any chats by fetching the first room page in all mode through the
 * client and checking whether it is empty.
 */
package ua.midanor.b2c.feature.chat.common.data

import ua.midanor.b2c.feature.chat.ChatsService
import ua.midanor.b2c.feature.chat.besida.BesidaClient
import ua.midanor.b2c.feature.chat.besida.domain.model.input.GetRoomsBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain

class ChatServiceImpl(
    private val besidaClient: BesidaClient,
) : ChatsService {
    override suspend fun hasChats(): Boolean {
        // Any failure from the fetch is not caught here, so it reaches the caller instead of
        // producing false.
        return getChatsFirstPage().isNotEmpty()
    }

    private suspend fun getChatsFirstPage(): List<RoomBesidaDomain> {
        return besidaClient.fetchRoomPage(
            input = GetRoomsBesidaInput(
                page = DEFAULT_PAGE,
                limit = DEFAULT_PAGE_LIMIT,
                mode = GetRoomsBesidaInput.Mode.ALL
            )
        )
    }

    private companion object {
        const val DEFAULT_PAGE = 1
        const val DEFAULT_PAGE_LIMIT = 20
    }
}
