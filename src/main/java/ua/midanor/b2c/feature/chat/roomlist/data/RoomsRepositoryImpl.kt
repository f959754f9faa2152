/*
 * Turns the chat client's responses and pushed events into domain data for the room list. It
 * fetches room pages on request and exposes flows of topics, online statuses, room updates and
 * changed room ids. The three room-event flows pass events only while the client's ban flag is
 * false.
 */
package ua.midanor.b2c.feature.chat.roomlist.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import ua.midanor.b2c.feature.chat.besida.BesidaClient
import ua.midanor.b2c.feature.chat.besida.domain.model.input.GetRoomsBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomOnlineStatusChangedBesidaOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomStatusChangeOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomUpdateBesidaOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.TopicOutput
import ua.midanor.b2c.feature.chat.common.data.mapper.RoomBesidaModelMapper
import ua.midanor.b2c.feature.chat.common.data.mapper.toDomain
import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.room.domain.mappers.toDomain
import ua.midanor.b2c.feature.chat.room.domain.models.Topic
import ua.midanor.b2c.feature.chat.roomlist.domain.RoomsRepository
import ua.midanor.b2c.feature.chat.roomlist.domain.model.RoomOnlineStatusEvent
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload

internal class RoomsRepositoryImpl(
    private val besidaClient: BesidaClient,
    private val roomMapper: RoomBesidaModelMapper,
) : RoomsRepository {

    /**
     * Unlike the room streams below, topics are not gated by the ban flag.
     */
    override fun listenTopics(): Flow<Topic> {
        return besidaClient
            .flow(TopicOutput::class)
            .map { it.topic.toDomain() }
    }

    /**
     * The mode is matched by constant name, so valueOf throws IllegalArgumentException if the
     * client's Mode enum has no constant with the payload mode's name; each fetched item goes
     * through the room mapper.
     */
    override suspend fun getRooms(page: Int, limit: Int, mode: RoomListPayload.Mode): List<Room> {
        return besidaClient
            .fetchRoomPage(
                input = GetRoomsBesidaInput(
                    page = page,
                    limit = limit,
                    mode = GetRoomsBesidaInput.Mode.valueOf(mode.name),
                ),
            )
            .map(roomMapper::invoke)
    }

    override fun listenRoomOnlineStatuses(): Flow<List<RoomOnlineStatusEvent>> {
        return besidaClient
            .run {
                // combineTransform waits until both the event flow and the ban flag have emitted,
                // then reruns on each new value of either. A flag change back to false re-emits
                // the latest event, so a collector may receive the same event twice.
                combineTransform(besidaClient.flow(RoomOnlineStatusChangedBesidaOutput::class), isBannedByPhone()) { output, isBanned ->
                    if (!isBanned) emit(output)
                }
            }
            .map { it.rooms.map { s -> RoomOnlineStatusEvent(s.memberId, s.onlineStatus.toDomain()) } }
    }

    override fun listenRoomUpdates(): Flow<Room> {
        return besidaClient
            .run {
                // Same ban gating as the online-status flow, with the same repeat on flag changes.
                combineTransform(besidaClient.flow(RoomUpdateBesidaOutput::class), isBannedByPhone()) { output, isBanned ->
                    if (!isBanned) emit(output)
                }
            }
            .map { roomMapper(it.item) }
    }

    override fun listenRoomStatusChanged(): Flow<String> {
        return besidaClient
            .run {
                // Same ban gating as the other room flows; only the room id of each change is
                // passed on.
                combineTransform(besidaClient.flow(RoomStatusChangeOutput::class), isBannedByPhone()) { output, isBanned ->
                    if (!isBanned) emit(output)
                }
            }
            .filterIsInstance<RoomStatusChangeOutput>()
            .map { it.roomId }
    }
}
