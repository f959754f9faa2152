/*
 * Wraps a chat socket connection as a single client: building it starts two background
 * synchronization flows, and callers then read typed event streams through flow and send requests
 * through proceed, fetchRoomPage and changeRoomStatus. flow picks its stream by the requested
 * output class and forwards it from a repository or a use case. Each of the three request methods
 * runs its work inside a guard lambda passed to BesidaConnection. Connection status is read
 * directly from the connection's state flow.
 */
package ua.midanor.b2c.feature.chat.besida

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.midanor.b2c.feature.chat.besida.data.network.socket.BesidaConnection
import ua.midanor.b2c.feature.chat.besida.data.network.socket.ConnectionState
import ua.midanor.b2c.feature.chat.besida.domain.model.input.BesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.ChangeRoomStatusBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.GetRoomsBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.BesidaOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.ConnectionFailsOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.ErrorOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.HelloOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomInfoOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomLastContextOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomOnlineStatusChangedBesidaOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomSendContextOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomStatusChangeOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomUpdateBesidaOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.TopicOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.repository.CommonBesidaRepository
import ua.midanor.b2c.feature.chat.besida.domain.repository.ContextBesidaRepository
import ua.midanor.b2c.feature.chat.besida.domain.repository.RoomBesidaRepository
import ua.midanor.b2c.feature.chat.besida.domain.repository.UserRepository
import ua.midanor.b2c.feature.chat.besida.domain.usecase.BesidaUseCaseWrapper
import ua.midanor.b2c.feature.chat.besida.domain.usecase.ChangeRoomStatusUseCase
import ua.midanor.b2c.feature.chat.besida.domain.usecase.FetchMessagesUseCase
import ua.midanor.b2c.feature.chat.besida.domain.usecase.SynchronizeUserAuthorizationUseCase
import ua.midanor.b2c.feature.chat.besida.domain.usecase.SynchronizeUserIdUseCase
import kotlin.reflect.KClass

class BesidaClientImpl(
    synchronizeUserIdUseCase: SynchronizeUserIdUseCase,
    synchronizeUserAuthorizationUseCase: SynchronizeUserAuthorizationUseCase,
    private val besidaConnection: BesidaConnection,
    private val useCase: BesidaUseCaseWrapper,
    private val changeRoomStatusUseCase: ChangeRoomStatusUseCase,
    private val roomBesidaRepository: RoomBesidaRepository,
    private val commonBesidaRepository: CommonBesidaRepository,
    private val fetchMessagesUseCase: FetchMessagesUseCase,
    private val userRepository: UserRepository,
    private val contextBesidaRepository: ContextBesidaRepository,
) : BesidaClient {

    /**
     * Runs the background work on Dispatchers.Default; the SupervisorJob keeps a failure in one
     * launched child from cancelling the other child or the scope itself.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Returns a snapshot of the current state value, not a stream; use getConnectionState to
     * observe changes.
     */
    override fun isConnected(): Boolean =
        besidaConnection.connectionState.value.isConnected

    /**
     * Runs at construction, so both synchronization flows start collecting before any caller
     * touches the client; launchIn and launch-plus-collect both just collect the flow inside
     * scope.
     */
    init {
        synchronizeUserIdUseCase.invoke()
            .launchIn(scope)
        scope.launch {
            synchronizeUserAuthorizationUseCase.invoke()
                .collect()
        }
    }

    override fun getConnectionState(): StateFlow<ConnectionState> =
        besidaConnection.connectionState

    /**
     * The role is read once, when this method is called: a buyer gets the repository's live flow,
     * and any other role gets a flow that emits a single false and completes, even if the role
     * changes later.
     */
    override fun isBannedByPhone(): Flow<Boolean> =
        if (userRepository.userRole == UserRoleBesidaDomain.BUYER) {
            userRepository.listenBannedByPhone()
        } else {
            flowOf(false)
        }

    /**
     * Matches the exact KClass by equality, so a subtype's class falls to the else branch and
     * throws NotImplementedError when called. The final cast is unchecked, so each branch must
     * emit the type it is keyed by; for example, flow(TopicOutput::class) returns
     * commonBesidaRepository.listenTopic() as Flow<TopicOutput>.
     */
    override fun <Output : BesidaOutput> flow(kClass: KClass<Output>): Flow<Output> {
        return when (kClass) {
            MessagesOutput::class -> fetchMessagesUseCase()

            RoomLastContextOutput::class -> contextBesidaRepository.listenLastRoomContext()

            TopicOutput::class -> commonBesidaRepository.listenTopic()

            HelloOutput::class -> commonBesidaRepository.listenHello()

            RoomStatusChangeOutput::class -> roomBesidaRepository.listenRoomStatusChanged()

            // The repository's values are wrapped in RoomUpdateBesidaOutput so the elements match
            // the requested class and the unchecked cast holds.
            RoomUpdateBesidaOutput::class -> roomBesidaRepository.listenRoomUpdate()
                .map { RoomUpdateBesidaOutput(it) }

            RoomOnlineStatusChangedBesidaOutput::class -> roomBesidaRepository.listenRoomOnlineStatusChanged()

            RoomInfoOutput::class -> roomBesidaRepository.listenRoomInfo()

            ConnectionFailsOutput::class -> commonBesidaRepository.listenFails()

            ErrorOutput::class -> commonBesidaRepository.listenErrors()

            RoomSendContextOutput::class -> contextBesidaRepository.listenSendContext()

            else -> throw NotImplementedError()
        } as Flow<Output>
    }

    /**
     * Hands any input to the wrapper use case, but only from inside the connection's
     * executeWhenConnected block; the caller suspends until that call returns.
     */
    override suspend fun proceed(input: BesidaInput) {
        besidaConnection.executeWhenConnected {
            useCase.invoke(input)
        }
    }

    /**
     * Uses executeWhenStateConnected, a different guard from the other two request methods, and
     * returns whatever room list it yields.
     */
    override suspend fun fetchRoomPage(input: GetRoomsBesidaInput): List<RoomBesidaDomain> {
        return besidaConnection.executeWhenStateConnected {
            roomBesidaRepository.getRooms(input)
        }
    }

    /**
     * Uses the same executeWhenConnected guard as proceed, but goes straight to the dedicated
     * status-change use case.
     */
    override suspend fun changeRoomStatus(input: ChangeRoomStatusBesidaInput) {
        besidaConnection.executeWhenConnected {
            changeRoomStatusUseCase.invoke(input)
        }
    }
}
