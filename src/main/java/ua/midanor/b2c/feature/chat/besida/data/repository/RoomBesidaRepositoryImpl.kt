/*
 * Exposes chat rooms over one shared socket connection, both as coroutine Flows and as suspend
 * calls. The listener methods filter the connection's incoming frames by response type and map
 * them to domain outputs. getRooms and the value-returning getRoomInfo send a request and wait for
 * the matching answer. getRooms also reads the cached user role and ban flag, and merges online
 * statuses from lattice frames into the page it returns. Failures of a single room-info request
 * come back as Either, while cancellation is always rethrown.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ua.midanor.b2c.core.utils.common.Either
import ua.midanor.b2c.feature.chat.besida.data.cache.BesidaCache
import ua.midanor.b2c.feature.chat.besida.data.mappers.RoomDtoToDomainMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.RoomOnlineStatusMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.UserRoleMapper
import ua.midanor.b2c.feature.chat.besida.data.network.requests.RoomInfoRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SubscribeRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.ArchiveRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.BanRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeOnlineResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeRoomsResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.RoomInfoResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.SubscribeResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.UnarchiveRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.UnbanRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.BesidaConnection
import ua.midanor.b2c.feature.chat.besida.data.network.socket.matchesRequest
import ua.midanor.b2c.feature.chat.besida.data.network.socket.onCombinedSubscription
import ua.midanor.b2c.feature.chat.besida.data.network.socket.responseFrames
import ua.midanor.b2c.feature.chat.besida.data.network.socket.errors.SocketRequestException
import ua.midanor.b2c.feature.chat.besida.data.repository.exception.BanByPhoneError
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.RequestUnknownError
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.SocketRequestError
import ua.midanor.b2c.feature.chat.besida.domain.model.input.GetRoomsBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.RoomInfoInput
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomArchivedOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomBannedOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomInfoOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomOnlineStatusChangedBesidaOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomStatusChangeOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomUnarchivedOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomUnbannedOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.repository.RoomBesidaRepository
import ua.midanor.b2c.feature.chat.common.data.mapper.toDomain

/**
 * Both roomDtoMapper and roomDtoToDomainMapper have the same type. listenRoomUpdate and
 * mapWithOnlineStatus use the first one; listenRoomInfo and getRoomInfo(roomId) use the second.
 */
class RoomBesidaRepositoryImpl(
    private val besidaConnection: BesidaConnection,
    private val roomDtoMapper: RoomDtoToDomainMapper,
    private val userRoleMapper: UserRoleMapper,
    internal val roomOnlineStatusMapper: RoomOnlineStatusMapper,
    private val roomDtoToDomainMapper: RoomDtoToDomainMapper,
    private val besidaCache: BesidaCache
) : RoomBesidaRepository {

    override fun listenRoomUpdate(): Flow<RoomBesidaDomain> {
        // Every lattice rooms update triggers a room info request for each room
        val latticeRoomsUpdateFlow = besidaConnection.frames.responseFrames<LatticeRoomsResponse>()
            .onEach { response ->
                response.latticeRoomsData.forEach { roomData ->
                    besidaConnection.send(
                        RoomInfoRequest(roomId = roomData.roomId)
                    )
                }
            }
        // Room info answers come back on the same frames, whether they were requested here or
        // elsewhere.
        val roomInfoUpdateFlow = besidaConnection.frames.responseFrames<RoomInfoResponse>()
            .map { roomDtoMapper(it) }

        // combine emits only once both flows have produced a value, and it keeps just the latest
        // room. If infos for rooms A and B arrive before any lattice update, only B is emitted
        // when that update comes. Each later lattice update emits the latest room again. The
        // lattice flow sends its requests only while it is collected through this combine.
        return roomInfoUpdateFlow.combine(latticeRoomsUpdateFlow) { room, _ -> room }
    }

    override fun listenRoomOnlineStatusChanged(): Flow<RoomOnlineStatusChangedBesidaOutput> {
        // Each value from RoomOnlineStatusFlow is wrapped whole in one
        // RoomOnlineStatusChangedBesidaOutput.
        return besidaConnection.frames.responseFrames<LatticeOnlineResponse>()
            .let { RoomOnlineStatusFlow(it, this) }
            .map { RoomOnlineStatusChangedBesidaOutput(it) }
    }

    override fun listenRoomStatusChanged(): Flow<RoomStatusChangeOutput> {
        val banChanged = besidaConnection.frames.responseFrames<BanRoomResponse>()
            .map { RoomBannedOutput(it.roomId) }
        val unbanChanged = besidaConnection.frames.responseFrames<UnbanRoomResponse>()
            .map { RoomUnbannedOutput(it.roomId) }
        val archiveChanged = besidaConnection.frames.responseFrames<ArchiveRoomResponse>()
            .map { RoomArchivedOutput(it.roomId) }
        val unarchiveChanged = besidaConnection.frames.responseFrames<UnarchiveRoomResponse>()
            .map { RoomUnarchivedOutput(it.roomId) }
        // Events of the four kinds are emitted as they arrive, with no ordering between kinds.
        return merge(banChanged, unbanChanged, archiveChanged, unarchiveChanged)
    }

    override suspend fun getRooms(input: GetRoomsBesidaInput): List<RoomBesidaDomain> {
        // Only a buyer banned by phone is stopped here; any other role loads rooms even when the
        // ban flag is set.
        if (besidaCache.isBannedByPhone && besidaCache.userRole == UserRoleBesidaDomain.BUYER) {
            throw BanByPhoneError()
        }
        // The offset is (page - 1) * limit, so page 3 with limit 20 starts at 40. Mode ALL sends
        // null. Any other mode sends its name lowercased with the root locale, so the text does
        // not depend on the device locale.
        val request = SubscribeRequest(
            (input.page - 1) * input.limit,
            input.limit,
            userRoleMapper.mapToDto(besidaCache.userRole),
            input.mode.takeIf { it != GetRoomsBesidaInput.Mode.ALL }
                ?.name?.lowercase(Locale.ROOT)
        )
        // The request is sent inside the block given to onCombinedSubscription, not directly, and
        // both flows below read from the resulting frames.
        val frames = besidaConnection.frames.onCombinedSubscription {
            besidaConnection.send(request)
        }
        // Only the SubscribeResponse that matches this exact request is taken.
        val roomsFlow = frames.matchesRequest<SubscribeResponse>(request)
        val onlineStatusesFlow = frames.responseFrames<LatticeOnlineResponse>()
            .let { RoomOnlineStatusFlow(it, this) }
            .onStart { emit(emptyList()) }
        // firstOrNull takes the first combined value and stops collecting. If the frames end with
        // no response, the result is an empty list.
        return combine(roomsFlow, onlineStatusesFlow) { response, onlineStatuses ->
            response.rooms.mapWithOnlineStatus(onlineStatuses)
        }.firstOrNull() ?: emptyList()
    }

    // Applies the online status of the first room member that has a known status
    internal fun List<RoomInfoResponse>.mapWithOnlineStatus(
        onlineStatuses: List<RoomOnlineStatusChangedBesidaOutput.RoomOnlineStatusChanged>
    ): List<RoomBesidaDomain> {
        // If a member id appears twice, associateBy keeps the last status.
        val statusesByMemberId = onlineStatuses.associateBy { it.memberId }
        return map { response ->
            val room = roomDtoMapper(response)
            // Members are checked in room order. With memberIds [u1, u2] and a status known only
            // for u2, the room gets u2's status. With no known status, the mapped room is returned
            // unchanged.
            room.memberIds.firstOrNull { statusesByMemberId[it] != null }
                ?.let { statusesByMemberId[it] }
                ?.let { room.copy(onlineStatus = it.onlineStatus) }
                ?: room
        }
    }

    override fun listenRoomInfo(): Flow<RoomInfoOutput> {
        return besidaConnection.frames.responseFrames<RoomInfoResponse>()
            .map { roomDtoToDomainMapper(it) }
            .map { RoomInfoOutput(it) }
    }

    override suspend fun getRoomInfo(input: RoomInfoInput) {
        // Nothing is returned here; the answer reaches callers through listenRoomInfo or
        // listenRoomUpdate.
        besidaConnection.send(RoomInfoRequest(roomId = input.roomId))
    }

    override suspend fun getRoomInfo(roomId: String): Either<RoomBesidaDomain> {
        val request = RoomInfoRequest(roomId = roomId)
        val response: Either<RoomInfoResponse> = try {
            // execute suspends until the typed response arrives or throws. Any non-cancellation
            // throwable becomes a Failure.
            Either.success(besidaConnection.execute<RoomInfoResponse>(request))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Either.failure(e)
        }
        val result: Either<RoomBesidaDomain> = when (response) {
            is Either.Success -> Either.success(roomDtoToDomainMapper(response.value))
            is Either.Failure -> response
        }
        return when (result) {
            is Either.Success<*> -> result
            // Socket errors are converted to domain errors
            is Either.Failure -> try {
                val error = result.error
                // An error that is not a socket error becomes RequestUnknownError, with its
                // message or an empty string.
                if (error !is SocketRequestException) {
                    throw RequestUnknownError(error.message ?: "")
                }
                // A socket error's payload is mapped to its domain form. Both throws are caught
                // below and returned as Either.failure, so callers receive domain errors rather
                // than exceptions.
                throw SocketRequestError(error.error.toDomain())
            } catch (e: CancellationException) {
                // Cancellation is again kept out of the Failure result.
                throw e
            } catch (e: Throwable) {
                Either.failure(e)
            }
        }
    }
}
