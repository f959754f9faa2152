package ua.midanor.b2c.feature.chat.common.data

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import ua.midanor.b2c.feature.chat.AuthorizationStateChanged
import ua.midanor.b2c.feature.chat.UnreadMessagesService
import ua.midanor.b2c.feature.chat.besida.BesidaClient
import ua.midanor.b2c.feature.chat.besida.domain.model.input.GetRoomsBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomUpdateBesidaOutput

/**
 * Counts the active rooms of the first page that have unread messages. The count is taken again
 * whenever a room changes; a failed request counts as 0.
 */
class UnreadMessagesServiceImpl(
    private val besidaClient: BesidaClient,
    private val authorizationStateChanged: AuthorizationStateChanged,
) : UnreadMessagesService {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun unreadChatsCount(): Flow<Int> =
        authorizationStateChanged.authorizationState()
            .flatMapLatest { isAuthorized ->
                if (!isAuthorized) {
                    flowOf(0)
                } else {
                    merge(flowOf(Unit), besidaClient.flow(RoomUpdateBesidaOutput::class).map { })
                        .map { countUnreadRooms() }
                        .catch { emit(0) }
                }
            }
            .distinctUntilChanged()

    private suspend fun countUnreadRooms(): Int =
        besidaClient.fetchRoomPage(
            input = GetRoomsBesidaInput(
                page = FIRST_PAGE,
                limit = PAGE_LIMIT,
                mode = GetRoomsBesidaInput.Mode.ACTIVE,
            )
        ).count { it.hasUnreadMessages || it.unreadMessagesCount > 0 }

    private companion object {
        const val FIRST_PAGE = 1
        const val PAGE_LIMIT = 20
    }
}
