/*
 * Turns the frames of a chat socket connection into domain message streams and handles the chat's
 * outgoing commands. Incoming frames are split by response type and mapped into MessagesOutput
 * values, each tagged with the source it came from. Join and history pages also get READ statuses,
 * computed from the last-read ids that join responses store in the cache. The cached user id is
 * read as each frame is mapped, so a frame's sender side depends on the value the cache holds at
 * that moment. Send and edit wait for the first matching success or error frame, while mark-read
 * and history requests return as soon as they are sent.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import ua.midanor.b2c.feature.chat.common.data.mapper.toDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import ua.midanor.b2c.feature.chat.ChatUserAgent
import ua.midanor.b2c.feature.chat.besida.data.cache.AlreadyFoundReadMessage
import ua.midanor.b2c.feature.chat.besida.data.cache.BesidaCache
import ua.midanor.b2c.feature.chat.besida.data.mappers.MessageDtoToDomainModelMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.TopicContextResponseToDomainModelMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.TopicMessageResponseToDomainModelMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.TopicNotificationResponseToDomainModelMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.UserDtoToDomainModelMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.UserRoleMapper
import ua.midanor.b2c.feature.chat.besida.data.network.models.UserModel
import ua.midanor.b2c.feature.chat.besida.data.network.requests.EditMessageRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.HistoryRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.MarkMessageReadRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SendMessageRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.EditMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.HistoryResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.JoinResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.SendMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicContextResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicNotificationResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.BesidaConnection
import ua.midanor.b2c.feature.chat.besida.data.network.socket.matchesRequest
import ua.midanor.b2c.feature.chat.besida.data.network.socket.onCombinedSubscription
import ua.midanor.b2c.feature.chat.besida.data.network.socket.responseFrames
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.SendMessageStopWordsException
import ua.midanor.b2c.feature.chat.besida.domain.model.input.EditMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.MarkReadMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.MessageHistoryInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.SendMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageSenderBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageStatusBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.updateStatus
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessagesSourceBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput
import ua.midanor.b2c.feature.chat.besida.domain.repository.MessagesBesidaRepository

class MessagesBesidaRepositoryImpl(
    private val besidaConnection: BesidaConnection,
    internal val besidaCache: BesidaCache,
    internal val messageDtoToDomainModelMapper: MessageDtoToDomainModelMapper,
    internal val topicMessageResponseToDomainModelMapper: TopicMessageResponseToDomainModelMapper,
    internal val topicNotificationResponseToDomainModelMapper: TopicNotificationResponseToDomainModelMapper,
    internal val topicContextResponseToDomainModelMapper: TopicContextResponseToDomainModelMapper,
    private val userRoleMapper: UserRoleMapper,
    private val userAgent: ChatUserAgent,
    private val userDtoToDomainModelMapper: UserDtoToDomainModelMapper,
) : MessagesBesidaRepository {

    override fun listenMessages(): Flow<MessagesOutput> {
        // This search state is shared by the join and history flows built below, so a last-read
        // marker found in one page keeps applying to older messages in later pages. Each call to
        // listenMessages gets its own instance.
        val message = AlreadyFoundReadMessage()
        // The first onEach replaces the cached users with this response's users, or with an empty
        // list when the response has none. It must run before the steps below, which read the
        // cache.
        val listenConnectionJoin = besidaConnection.frames
            .responseFrames<JoinResponse>()
            .onEach { response ->
                besidaCache.users =
                    (response.users?.values ?: emptyList()).map(userDtoToDomainModelMapper::invoke)
            }
            .onEach { response ->
                response.users.let { users ->
                    updateLastReadMessageId(users?.values)
                    // This is read after updateLastReadMessageId has run, so it holds the id from
                    // this join response rather than from an earlier one.
                    val lastReadMessageIdOpponent =
                        besidaCache.lastReadMessageIdOpponent
                    if (response.history == null && lastReadMessageIdOpponent?.isNotEmpty() == true) {
                        message.foundOpponentLastRead =
                            response.history?.lastOrNull()?.id == lastReadMessageIdOpponent
                    }
                    val myLastReadMessageId =
                        response.users?.values?.firstOrNull { it.id == besidaCache.userId }?.lastReadMessageId
                    if (response.history == null && myLastReadMessageId?.isNotEmpty() == true) {
                        message.foundMyLastRead =
                            response.history?.lastOrNull()?.id == myLastReadMessageId
                    }
                }
            }
            .map { joinResponse -> joinResponse.history.orEmpty() }
            .map { messages -> messages.map { messageDtoToDomainModelMapper(it, besidaCache.userId) } }
            .map { messages ->
                addReadStatusToMessages(
                    messages = messages,
                    alreadyFound = message
                )
            }
            .map { messages -> MessagesOutput(messages, MessagesSourceBesidaDomain.JOIN) }
        // History pages go through the same mapping and read marking as join, with the same shared
        // flags. They do not update the cached users or last-read ids, so their statuses use the
        // values from the latest join.
        val listenConnectionHistory =
            besidaConnection.frames
                .responseFrames<HistoryResponse>()
                .map { response -> response.history }
                .map { messages -> messages.map { messageDtoToDomainModelMapper(it, besidaCache.userId) } }
                .map { messages ->
                    addReadStatusToMessages(
                        messages = messages,
                        alreadyFound = message
                    )
                }
                .map { messages -> MessagesOutput(messages, MessagesSourceBesidaDomain.HISTORY) }
        // Each error frame produces an output with an empty message list and the ERROR source; the
        // domain error mapped on the way is not carried in that output.
        val listenConnectionErrors =
            besidaConnection.frames
                .responseFrames<ErrorResponse>()
                .map { errorResponse -> errorResponse.toDomain() }
                .map { error -> listOf(error) }
                .map { _ -> MessagesOutput(emptyList(), MessagesSourceBesidaDomain.ERROR) }

        // All three flows read the same frames flow and are collected concurrently, so their
        // outputs interleave in arrival order.
        return merge(listenConnectionJoin, listenConnectionHistory, listenConnectionErrors)
    }

    // Walks from the newest message back; everything at or before the last read id is marked READ.
    internal fun addReadStatusToMessages(
        messages: List<MessageBesidaDomain>,
        alreadyFound: AlreadyFoundReadMessage,
    ): List<MessageBesidaDomain> {
        // Both ids are read once per call, so a cache update during the walk does not change how
        // this page is marked.
        val lastReadMessageIdOpponent = besidaCache.lastReadMessageIdOpponent
        val lastReadMessageIdMy = besidaCache.lastReadMessageIdMy
        return messages.reversed()
            .map { message ->
                if (message.id == lastReadMessageIdOpponent) {
                    // Example: a page [a, b, c], oldest first, with opponent last-read id b. It is
                    // reversed to [c, b, a]; c is left as is, b sets the flag, and then b and a
                    // are marked READ if their sender is MY. Reversing again restores [a, b, c].
                    alreadyFound.foundOpponentLastRead = true
                }

                // Nothing in this method clears the flag. Once it is set, every MY message in the
                // rest of this page and in later pages of the same listenMessages call becomes
                // READ. A null or unmatched id leaves the flag as it was.
                return@map if (alreadyFound.foundOpponentLastRead && message.sender == MessageSenderBesidaDomain.MY) {
                    message.updateStatus(MessageStatusBesidaDomain.READ)
                } else {
                    message
                }
            }
            .map { message ->
                if (message.id == lastReadMessageIdMy) {
                    alreadyFound.foundMyLastRead = true
                }

                return@map if (alreadyFound.foundMyLastRead && message.sender == MessageSenderBesidaDomain.OPPONENT) {
                    message.updateStatus(MessageStatusBesidaDomain.READ)
                } else {
                    message
                }
            }
            .reversed()
    }

    /**
     * Both last-read ids are overwritten on every call. A null user list sets both of them to
     * null.
     */
    internal fun updateLastReadMessageId(users: Collection<UserModel>?) {
        val opponentLastReadMessageId =
            users?.filter { it.id != besidaCache.userId }
                ?.firstOrNull {
                    // The opponent is the first user other than me whose mapped role equals the
                    // opponent of my cached role. A user with no role maps to null here. When no
                    // user matches, the cached opponent id becomes null.
                    it.role?.let { role -> userRoleMapper.mapToDomain(role) } ==
                        besidaCache.userRole.opponentRole()
                }
                ?.lastReadMessageId
        besidaCache.lastReadMessageIdOpponent = opponentLastReadMessageId
        // My id is taken from the user whose id equals the cached user id; it is null if that user
        // is absent or has no last-read id.
        val myLastReadMessageId =
            users?.firstOrNull { it.id == besidaCache.userId }?.lastReadMessageId
        besidaCache.lastReadMessageIdMy = myLastReadMessageId
    }

    override fun listenNewMessage(): Flow<MessagesOutput> {
        // Each topic frame becomes an output holding exactly one message, tagged by frame type. No
        // read-status marking is applied to these.
        val listenConnection =
            besidaConnection.frames
                .responseFrames<TopicMessageResponse>()
                .map { topicMessageResponseToDomainModelMapper(it, besidaCache.userId) }
                .map { message -> MessagesOutput(listOf(message), MessagesSourceBesidaDomain.TOPIC_MESSAGE) }
        val listenUpdateNotifications =
            besidaConnection.frames
                .responseFrames<TopicNotificationResponse>()
                .map { topicNotificationResponseToDomainModelMapper(it, besidaCache.userId) }
                .map { message -> MessagesOutput(listOf(message), MessagesSourceBesidaDomain.TOPIC_NOTIFICATION) }
        val listenUpdateTopicContext =
            besidaConnection.frames
                .responseFrames<TopicContextResponse>()
                .map { topicContextResponseToDomainModelMapper(it, besidaCache.userId) }
                .map { message -> MessagesOutput(listOf(message), MessagesSourceBesidaDomain.TOPIC_CONTEXT) }

        return merge(
            listenConnection,
            listenUpdateNotifications,
            listenUpdateTopicContext
        )
    }

    override suspend fun markMessageAsRead(input: MarkReadMessageInput) {
        // The method returns once the request is sent and does not wait for any reply frame.
        val request = MarkMessageReadRequest(
            roomId = input.roomId,
            messageId = input.messageId
        )
        besidaConnection.send(request)
    }

    override suspend fun fetchMessagesHistory(input: MessageHistoryInput) {
        // The method returns after sending. Any HistoryResponse frame is emitted by listenMessages
        // with the HISTORY source, not by this method.
        val request = HistoryRequest(
            roomId = input.roomId,
            lastMessageId = input.lastMessageId
        )
        besidaConnection.send(request)
    }

    override suspend fun sendMessage(input: SendMessageInput) {
        // The source comes from the user agent, while device and platform are fixed strings for
        // every send.
        val request = SendMessageRequest(
            roomId = input.roomId,
            body = input.text,
            source = userAgent.getAgent(),
            temporaryId = input.temporaryId,
            device = "phone",
            platform = "app"
        )
        // The request is sent from the onCombinedSubscription block on the frames flow, and
        // matchesRequest narrows the replies to those tied to this request. Merging the error and
        // success flows lets firstOrNull take whichever arrives first.
        besidaConnection.frames
            .onCombinedSubscription {
                besidaConnection.send(request)
            }.let { responses ->
                merge(
                    responses.matchesRequest<ErrorResponse>(request = request),
                    responses.matchesRequest<SendMessageResponse>(request = request)
                )
            }
            .firstOrNull()
            .also {
                // No matching response or an error response means the message was rejected
                if (it == null || it is ErrorResponse) {
                    // A missing reply and an error reply both raise this same exception type, so
                    // callers cannot tell them apart.
                    throw SendMessageStopWordsException()
                }
            }
    }

    override suspend fun editMessage(input: EditMessageInput) {
        // Edit follows the same send-and-await pattern as sendMessage, but it waits for an
        // EditMessageResponse instead of a SendMessageResponse.
        val request = EditMessageRequest(
            roomId = input.roomId,
            messageId = input.messageId,
            body = input.body
        )
        besidaConnection.frames
            .onCombinedSubscription {
                besidaConnection.send(request)
            }.let { responses ->
                merge(
                    responses.matchesRequest<ErrorResponse>(request = request),
                    responses.matchesRequest<EditMessageResponse>(request = request)
                )
            }
            .firstOrNull()
            .also {
                // Edit failures raise the same exception type as send failures, whether no reply
                // matched or an error frame arrived.
                if (it == null || it is ErrorResponse) {
                    throw SendMessageStopWordsException()
                }
            }
    }
}
