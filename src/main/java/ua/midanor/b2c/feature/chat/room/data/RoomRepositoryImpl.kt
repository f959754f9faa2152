/*
 * Implements the chat room repository on top of a Besida client. Listen methods take the client's
 * typed output flows and map them into domain models. Suspend methods wrap their arguments in
 * input objects and hand them to the client's proceed. Image upload is the one step that goes
 * elsewhere: it posts the file to the Komora API and builds a remote media context, which
 * sendMediaContext then sends by its image id. The user role given at construction is used only
 * when initialising a chat, and room status updates are held back while the user is banned by
 * phone.
 */
package ua.midanor.b2c.feature.chat.room.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import ua.midanor.b2c.core.utils.common.getOrThrow
import ua.midanor.b2c.feature.chat.besida.BesidaClient
import ua.midanor.b2c.feature.chat.besida.data.MediaLinkTransformer
import ua.midanor.b2c.feature.chat.besida.data.network.komora.ImageSize
import ua.midanor.b2c.feature.chat.besida.data.network.komora.KomoraApi
import ua.midanor.b2c.feature.chat.besida.data.network.komora.PhotoRequest
import ua.midanor.b2c.feature.chat.besida.data.network.komora.helpers.ImageUri
import ua.midanor.b2c.feature.chat.besida.domain.model.input.ChatTypingInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.EditMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.InitChatInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.JoinInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.LeaveRoomInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.MarkReadMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.MessageHistoryInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.RoomInfoInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.SendContextWithMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.SendMediaContextInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.SendMessageInput
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomInfoOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomLastContextOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomSendContextOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomStatusChangeOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.TopicOutput
import ua.midanor.b2c.feature.chat.common.data.mapper.RoomBesidaModelMapper
import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.common.domain.model.UserRole
import ua.midanor.b2c.feature.chat.room.domain.RoomRepository
import ua.midanor.b2c.feature.chat.room.domain.mappers.toBesidaDomain
import ua.midanor.b2c.feature.chat.room.domain.mappers.toDomain
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.MessageSource
import ua.midanor.b2c.feature.chat.room.domain.models.SendContext
import ua.midanor.b2c.feature.chat.room.domain.models.Topic

/**
 * The collaborators are held for the object's lifetime, and the class keeps no mutable state of
 * its own.
 */
class RoomRepositoryImpl(
    private val besidaClient: BesidaClient,
    private val userRole: UserRole,
    private val roomMapper: RoomBesidaModelMapper,
    private val komoraApi: KomoraApi,
    private val mediaLinkTransformer: MediaLinkTransformer
) : RoomRepository {

    /**
     * Returns the client's ban flow unchanged, so it is the same signal that gates
     * listenRoomStatusChanged.
     */
    override fun listenBanByPhone(): Flow<Boolean> = besidaClient.isBannedByPhone()

    /**
     * Each RoomInfoOutput is converted by invoking the mapper on its room.
     */
    override fun listenRoomInfo(): Flow<Room> = besidaClient.flow(RoomInfoOutput::class)
        .map { roomMapper(it.room) }

    // Status changes are only forwarded while the user is not banned by phone
    override fun listenRoomStatusChanged(): Flow<String> =
        combineTransform(besidaClient.flow(RoomStatusChangeOutput::class), besidaClient.isBannedByPhone()) { output, isBanned ->
            if (isBanned.not()) {
                // combineTransform waits until both flows have emitted, then re-runs on each new
                // value from either flow. A status output that arrives while banned is dropped. If
                // the ban later turns false, the latest stored output is emitted then. For
                // example, room "a" changes while banned, and "a" is delivered once isBanned
                // becomes false.
                emit(output)
            }
        }
            .filterIsInstance<RoomStatusChangeOutput>()
            .map { it.roomId }

    /**
     * A null last context maps to null, and filterIsInstance drops it along with any mapped
     * message that is not a ContextMessage.
     */
    override fun listenRoomLastContext(): Flow<Message.ContextMessage> = besidaClient.flow(RoomLastContextOutput::class)
        .map { it.lastContextMessage?.toDomain() }
        .filterIsInstance<Message.ContextMessage>()

    /**
     * The unchecked cast throws ClassCastException if the context is not a MessageBesidaDomain.
     * This ends the flow for its collector.
     */
    override fun listenSendContext(): Flow<Message.ContextMessage> = besidaClient.flow(RoomSendContextOutput::class)
        .map { (it.context as MessageBesidaDomain).toDomain() }
        .filterIsInstance<Message.ContextMessage>()

    /**
     * The request is only passed to proceed, so this call returns no data to its caller.
     */
    override suspend fun getHistory(roomId: String, lastMessageId: String) {
        besidaClient.proceed(input = MessageHistoryInput(roomId, lastMessageId))
    }

    override suspend fun sendMessage(roomId: String, text: String, offlineId: String) {
        besidaClient.proceed(input = SendMessageInput(roomId, text, offlineId))
    }

    override suspend fun sendMediaContext(roomId: String, context: SendContext.RemoteMedia, offlineId: String) {
        // The image id goes first, ahead of the room and offline ids, to match the input's
        // parameter order.
        val sendFileInput = SendMediaContextInput(context.imageId, roomId, offlineId)
        besidaClient.proceed(input = sendFileInput)
    }

    override suspend fun sendMedia(
        roomId: String,
        offlineId: String,
        file: ImageUri,
        size: ImageSize,
        fileName: String
    ): SendContext.RemoteMedia {
        val photoParams = PhotoRequest(size, fileName, file)
        // getOrThrow turns a failed upload result into a thrown exception, so no media context is
        // built.
        val uploadedImages = komoraApi.sendImage(photoParams).getOrThrow()
        // Only the first uploaded metadata entry is used, and first() throws on an empty list. Its
        // uid serves as the image id and is also passed through the transformer to make the link.
        return SendContext.RemoteMedia(uploadedImages.metadata.first().uid, mediaLinkTransformer(uploadedImages.metadata.first().uid))
    }

    /**
     * Each batch is mapped message by message and paired with its mapped source.
     */
    override fun listenMessages(): Flow<Pair<List<Message>, MessageSource>> = besidaClient.flow(MessagesOutput::class)
        .map { it.messages.map { it.toDomain() } to it.source.toDomain() }

    override fun listenTopics(): Flow<Topic> = besidaClient.flow(TopicOutput::class)
        .map { it.topic.toDomain() }

    override suspend fun sendTyping(roomId: String) {
        besidaClient.proceed(ChatTypingInput(roomId))
    }

    override suspend fun sendMarkReadMessage(roomId: String, messageId: Long) {
        besidaClient.proceed(MarkReadMessageInput(roomId, messageId))
    }

    override suspend fun initChat(userOrCompanyId: String) {
        // The role injected at construction is the only non-argument value any input here
        // receives.
        besidaClient.proceed(InitChatInput(userOrCompanyId, userRole))
    }

    override suspend fun roomInfo(roomId: String) {
        besidaClient.proceed(RoomInfoInput(roomId))
    }

    override suspend fun joinToRoom(roomId: String) {
        besidaClient.proceed(JoinInput(roomId))
    }

    override suspend fun leaveRoom(roomId: String) {
        besidaClient.proceed(LeaveRoomInput(roomId))
    }

    override suspend fun editMessage(roomId: String, messageId: String, body: String) {
        besidaClient.proceed(EditMessageInput(roomId, messageId, body))
    }

    override suspend fun sendContextWithMessage(
        roomId: String,
        context: SendContext,
        text: String,
        contextOfflineId: String,
        messageOfflineId: String
    ) {
        // Media contexts cannot be sent together with a message
        val sendContext = when (context) {
            is SendContext.LocalMedia -> null
            is SendContext.Order -> SendContextWithMessageInput.SendContext.Order(contextOfflineId, context.orderId, context.toBesidaDomain())
            is SendContext.Product -> with(context) {
                // Fields are read from the product context through with and copied along with the
                // context offline id.
                SendContextWithMessageInput.SendContext.Product(contextOfflineId, id, name, imageUrl, price, currency)
            }
            is SendContext.RemoteMedia -> null
        }
        // LocalMedia and RemoteMedia leave sendContext null, so this throws
        // IllegalArgumentException naming the context class before anything reaches the client.
        requireNotNull(sendContext) { "SendContextWithMessage method does not support context ${context::class.simpleName}" }
        val message = SendContextWithMessageInput.Message(text, messageOfflineId)

        // The context and the message each carry their own offline id.
        besidaClient.proceed(SendContextWithMessageInput(roomId, sendContext, message))
    }
}
