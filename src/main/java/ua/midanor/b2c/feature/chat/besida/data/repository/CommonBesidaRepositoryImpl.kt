/*
 * Turns the connection's single frame stream into typed domain flows and sends chat requests over
 * the same connection. Each listen method keeps only Data frames whose response has a given class
 * and maps them into output models, while Close frames become connection failures. init subscribes
 * to the frames before sending its knock-knock request, then matches the reply by request id. Some
 * incoming topics only update the shared cache instead of reaching listeners.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import ua.midanor.b2c.feature.chat.common.data.mapper.toDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onSubscription
import ua.midanor.b2c.feature.chat.besida.data.cache.BesidaCache
import ua.midanor.b2c.feature.chat.besida.data.mappers.MessageSenderMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.UserRoleMapper
import ua.midanor.b2c.feature.chat.besida.data.network.requests.JoinRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.KnockKnockRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.LeaveRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SendTopicRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.HelloResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.KnockKnockResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicBanByPhoneResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicBanRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicMarkReadResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicTypingResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicUnbanRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.BesidaConnection
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.input.ChatTypingInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.InitChatInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.JoinInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.LeaveRoomInput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.ConnectionFailsOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.ErrorOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.HelloOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.TopicOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.repository.CommonBesidaRepository

class CommonBesidaRepositoryImpl(
    internal val besidaConnection: BesidaConnection,
    private val userRoleMapper: UserRoleMapper,
    internal val besidaCache: BesidaCache,
    internal val messageSenderMapper: MessageSenderMapper,
) : CommonBesidaRepository {

    override fun listenHello(): Flow<HelloOutput> {
        // Every call builds a new chain over the shared frames, so each collector filters
        // independently; a Hello whose isPhoneBanned is null is reported as not banned.
        return besidaConnection.frames.filter { it is WebSocketFrame.Data }
            .mapNotNull { (it as WebSocketFrame.Data).response as? HelloResponse }
            .map {
                HelloOutput(userId = it.userId, isPhoneBanned = it.isPhoneBanned ?: false)
            }
    }

    override fun listenTopic(): Flow<TopicOutput> {
        // Five branches read the same frames, and each keeps only the response class it handles
        // before the results are merged.
        val typingTopicFlow = besidaConnection.frames.filter { it is WebSocketFrame.Data }
            .mapNotNull { (it as WebSocketFrame.Data).response as? TopicTypingResponse }
            .map { TopicBesidaDomain.Typing(roomId = it.roomId, sender = messageSenderMapper(it.userId)) }

        // Ban and unban both become RoomStatusChanged with only the room id, so a listener gets no
        // ban direction from the topic itself.
        val banRoomFlow = besidaConnection.frames.filter { it is WebSocketFrame.Data }
            .mapNotNull { (it as WebSocketFrame.Data).response as? TopicBanRoomResponse }
            .map { TopicBesidaDomain.RoomStatusChanged(roomId = it.roomId) }

        // The cached role is checked at the moment each frame arrives, so only a user cached as
        // BUYER gets the banned flag set. The final mapNotNull returns null for every element, so
        // this branch never emits. Its type argument only lets it merge with the other
        // TopicBesidaDomain flows.
        val banByPhoneFlow = besidaConnection.frames.filter { it is WebSocketFrame.Data }
            .mapNotNull { (it as WebSocketFrame.Data).response as? TopicBanByPhoneResponse }
            .filter { besidaCache.userRole == UserRoleBesidaDomain.BUYER }
            .onEach { besidaCache.setBannedByPhone(true) }
            .mapNotNull<TopicBanByPhoneResponse, TopicBesidaDomain> { null }

        val unbanRoomFlow = besidaConnection.frames.filter { it is WebSocketFrame.Data }
            .mapNotNull { (it as WebSocketFrame.Data).response as? TopicUnbanRoomResponse }
            .map { TopicBesidaDomain.RoomStatusChanged(roomId = it.roomId) }

        val markReadFlow = besidaConnection.frames.filter { it is WebSocketFrame.Data }
            .mapNotNull { (it as WebSocketFrame.Data).response as? TopicMarkReadResponse }
            .map {
                // The sender is derived from the reading user's id, and messageId marks how far
                // that user has read.
                TopicBesidaDomain.MarkRead(
                    roomId = it.roomId,
                    sender = messageSenderMapper(it.userId),
                    messageId = it.messageId,
                )
            }

        // merge collects all branches concurrently, so topics come out in arrival order rather
        // than grouped by kind.
        return merge(
            typingTopicFlow,
            unbanRoomFlow,
            banRoomFlow,
            markReadFlow,
            banByPhoneFlow
        ).map { TopicOutput(topic = it) }
    }

    /**
     * The theme joins the id and the mapped cached role with an underscore and lowercases the
     * result. For example, id 42 with a mapped role of BUYER gives 42_buyer.
     */
    override suspend fun init(input: InitChatInput): String {
        val request = KnockKnockRequest(
            theme = "${input.userOrCompanyId}_${userRoleMapper.mapToDto(besidaCache.userRole)}".lowercase()
        )
        // The request is sent only once the frames are subscribed, so its reply can't be missed
        return besidaConnection.frames.onSubscription {
            // Only the reply whose requestId equals this request's passes, so other knock-knock
            // replies are skipped. firstOrNull suspends until that reply comes. A missing reply or
            // a null id ends in IllegalArgumentException.
            besidaConnection.send(request)
        }
            .filter { it is WebSocketFrame.Data }
            .mapNotNull {
                (it as WebSocketFrame.Data).response as? KnockKnockResponse
            }
            .filter { it.requestId == request.requestId }
            .firstOrNull()?.id
            ?: throw IllegalArgumentException("KnockKnockResponse id is null")
    }

    /**
     * The typing notice is sent without waiting for any reply; other users receive it as a Typing
     * topic.
     */
    override suspend fun typing(input: ChatTypingInput) {
        besidaConnection.send(
            request = SendTopicRequest(
                roomId = input.roomId,
                subject = SendTopicRequest.TopicSubject.TYPING,
            )
        )
    }

    /**
     * Join is sent without waiting for an answer; failures can only surface through listenErrors
     * or listenFails.
     */
    override suspend fun join(input: JoinInput) {
        besidaConnection.send(JoinRequest(input.roomId))
    }

    override fun listenFails(): Flow<ConnectionFailsOutput> {
        return besidaConnection.frames.filterIsInstance<WebSocketFrame.Close>()
            .map<WebSocketFrame.Close, ConnectionFailsOutput> {
                // The numeric close code becomes the reason text, so code 1006 yields the reason
                // "1006".
                ConnectionFailsOutput(reason = it.code.toString())
            }
    }

    override fun listenErrors(): Flow<ErrorOutput> {
        return besidaConnection.frames.filter { it is WebSocketFrame.Data }
            .mapNotNull { (it as WebSocketFrame.Data).response as? ErrorResponse }
            .map {
                // Server error payloads are converted with the shared chat mapper before being
                // wrapped for the domain layer.
                it.toDomain()
            }
            .map { ErrorOutput(error = it) }
    }

    override suspend fun leaveRoom(input: LeaveRoomInput) {
        // As with join, nothing here waits for confirmation that the room was left.
        besidaConnection.send(request = LeaveRequest(roomId = input.roomId))
    }

    companion object {
        private const val SYSTEM_TOPIC = "system-"
    }
}
