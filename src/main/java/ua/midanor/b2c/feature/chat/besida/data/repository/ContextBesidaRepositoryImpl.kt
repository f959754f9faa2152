/*
 * Bridges the chat domain to the socket connection. Product or order context is bundled with a
 * text message into one request, and the call suspends until a matching error or success frame
 * arrives. File context is sent without awaiting any reply. The two listen methods turn incoming
 * join frames and topic-context frames into domain outputs, keeping only context messages. Both
 * mappings read besidaCache.userId as each frame passes, so they use whatever user id the cache
 * holds at that moment.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

import ua.midanor.b2c.core.utils.platform.SysInfo
import ua.midanor.b2c.feature.chat.ChatUserAgent
import ua.midanor.b2c.feature.chat.besida.data.cache.BesidaCache
import ua.midanor.b2c.feature.chat.besida.data.mappers.MessageDtoToDomainModelMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.TopicContextResponseToDomainModelMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.context.OrderContextToContextDataMapper
import ua.midanor.b2c.feature.chat.besida.data.network.models.ContextKind
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SendContextRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SendContextWithMessageRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.JoinResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.SendContextWithMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicContextResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.BesidaConnection
import ua.midanor.b2c.feature.chat.besida.data.network.socket.matchesRequest
import ua.midanor.b2c.feature.chat.besida.data.network.socket.onCombinedSubscription
import ua.midanor.b2c.feature.chat.besida.data.network.socket.responseFrames
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.RequestUnknownError
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.SocketRequestError
import ua.midanor.b2c.feature.chat.besida.domain.model.input.SendContextWithMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.SendMediaContextInput
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomLastContextOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomSendContextOutput
import ua.midanor.b2c.feature.chat.besida.domain.repository.ContextBesidaRepository
import ua.midanor.b2c.feature.chat.common.data.mapper.toDomain

/**
 * Representation for SendContextRequest with ContextKind.FILE request method
 *
 * [SendContextWithMessageRequest] with ContextKind.ORDER or ContextKind.PRODUCT request methods
 * */
class ContextBesidaRepositoryImpl(
    private val besidaConnection: BesidaConnection,
    internal val messageDtoToDomainModelMapper: MessageDtoToDomainModelMapper,
    private val userAgent: ChatUserAgent,
    internal val besidaCache: BesidaCache,
    internal val topicContextResponseToDomainModelMapper: TopicContextResponseToDomainModelMapper,
    private val orderContextToContextDataMapper: OrderContextToContextDataMapper,
) : ContextBesidaRepository {

    /**
     * Returns normally only after a success frame for this request arrives. It throws on an error
     * frame, or when the frame flow ends with no matching frame.
     */
    override suspend fun sendContextWithMessage(input: SendContextWithMessageInput) {
        with(input) {
            // The message's temporary id goes into the message part of the request as its second
            // positional argument.
            val requestId = message.temporaryId
            val text = message.message
            val topicId = roomId

            // The when has no else branch, so each SendContext subtype needs its own branch here.
            // Product context carries price, currency, image and name. Order context instead
            // carries the order id as a string in the item id position, plus data built by
            // orderContextToContextDataMapper.
            val contextRequest = when (context) {
                is SendContextWithMessageInput.SendContext.Product -> {
                    SendContextWithMessageRequest.Context(
                        roomId = topicId,
                        temporaryId = context.temporaryId,
                        contextItemType = ContextKind.PRODUCT.toString().lowercase(),
                        platform = "app",
                        source = SysInfo.platformName,
                        device = "phone",
                        contextItemId = context.productId,
                        contextItemPrice = context.price,
                        contextItemCurrency = context.currency,
                        contextItemImageUrl = context.imageUrl,
                        contextDescription = context.productName
                    )
                }

                is SendContextWithMessageInput.SendContext.Order -> {
                    // roomId here is the same value as topicId, which the product branch passes.
                    SendContextWithMessageRequest.Context(
                        roomId = roomId,
                        temporaryId = context.temporaryId,
                        contextItemType = ContextKind.ORDER.toString().lowercase(),
                        platform = "app",
                        source = SysInfo.platformName,
                        device = "phone",
                        context.contextData.orderId.toString(),
                        contextData = orderContextToContextDataMapper(context.contextData),
                    )
                }
            }

            // Context and user text travel in one request. files is always empty on this path,
            // because file context is sent separately by sendMediaContext.
            val request = SendContextWithMessageRequest(
                roomId = topicId,
                context = contextRequest,
                message = SendContextWithMessageRequest.Message(
                    roomId,
                    requestId,
                    text,
                    SysInfo.platformName,
                    "phone",
                    "app",
                ),
                files = emptyList(),
                platform = "app",
                source = SysInfo.platformName,
                device = "phone"
            )

            // The send is handed to onCombinedSubscription as its action rather than called
            // directly. This ties it to the collection of these frames that firstOrNull starts
            // below.
            val frames = besidaConnection.frames
                .onCombinedSubscription(
                    action = {
                        besidaConnection.send(request)
                    }
                )

            // Each branch keeps only frames matched to this request, and merge passes on whichever
            // comes first. firstOrNull stops collecting after that one element, or yields null if
            // the merged flow completes with none.
            val response = merge(
                frames.matchesRequest<ErrorResponse>(request),
                frames.matchesRequest<SendContextWithMessageResponse>(request),
            )
                .firstOrNull()

            when (response) {
                is SendContextWithMessageResponse -> Unit
                is ErrorResponse -> throw SocketRequestError(error = response.toDomain())
                else -> throw RequestUnknownError(error = "Response for requestId: ${request.requestId} is null")
            }
        }
    }

    /**
     * Builds a file context request keyed by imageId and returns once send returns. It never reads
     * or checks any reply frame.
     */
    override suspend fun sendMediaContext(input: SendMediaContextInput) {
        with(input) {
            val request = SendContextRequest(
                roomId = roomId,
                temporaryId = temporaryId,
                contextItemType = ContextKind.FILE.toString().lowercase(),
                platform = "app",
                source = SysInfo.platformName,
                device = "phone",
                contextItemUid = imageId,
            )

            besidaConnection.send(
                request = request
            )
        }
    }

    /**
     * Emits at most once per join frame. Only the last context entry is used, so a join carrying
     * three contexts yields the third. An entry that maps to a non-context message yields nothing.
     */
    override fun listenLastRoomContext(): Flow<RoomLastContextOutput> {
        return besidaConnection.frames
            .responseFrames<JoinResponse>()
            .mapNotNull {
                // lastOrNull gives null for an empty list, so mapNotNull drops that frame just as
                // it does when contexts is null.
                it.contexts?.lastOrNull()
            }
            .map {
                messageDtoToDomainModelMapper(it, besidaCache.userId)
            }
            .filterIsInstance<MessageBesidaDomain.ContextMessageBesidaDomain>()
            .map {
                RoomLastContextOutput(it)
            }
    }

    /**
     * Unlike listenLastRoomContext, every TopicContextResponse frame reaches the mapper. Only the
     * type filter after the mapper can drop one.
     */
    override fun listenSendContext(): Flow<RoomSendContextOutput> {
        return besidaConnection.frames
            .responseFrames<TopicContextResponse>()
            .map {
                topicContextResponseToDomainModelMapper(it, besidaCache.userId)
            }
            .filterIsInstance<MessageBesidaDomain.ContextMessageBesidaDomain>()
            .map {
                RoomSendContextOutput(it)
            }
    }
}
