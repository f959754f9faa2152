/*
 * Declares the room's operations as suspend commands and its incoming state and events as Flow
 * streams. Apart from sendMedia, every command returns Unit. Messages, room info, topics and
 * contexts are exposed only through the listen functions, which callers collect apart from issuing
 * commands.
 */
package ua.midanor.b2c.feature.chat.room.domain

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2c.feature.chat.besida.data.network.komora.ImageSize
import ua.midanor.b2c.feature.chat.besida.data.network.komora.helpers.ImageUri
import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.MessageSource
import ua.midanor.b2c.feature.chat.room.domain.models.SendContext
import ua.midanor.b2c.feature.chat.room.domain.models.Topic

interface RoomRepository {
    suspend fun leaveRoom(roomId: String)

    suspend fun roomInfo(roomId: String)
    suspend fun joinToRoom(roomId: String)
    suspend fun getHistory(roomId: String, lastMessageId: String)
    suspend fun sendMessage(roomId: String, text: String, offlineId: String)
    suspend fun editMessage(roomId: String, messageId: String, body: String)
    suspend fun sendTyping(roomId: String)
    /**
     * Unlike every other id here, the message id to mark as read is a Long.
     */
    suspend fun sendMarkReadMessage(roomId: String, messageId: Long)

    /**
     * Returns the uploaded media as a SendContext.RemoteMedia. Callers can pass it to
     * sendMediaContext or, since it is a SendContext, to sendContextWithMessage.
     */
    suspend fun sendMedia(
        roomId: String,
        offlineId: String,
        file: ImageUri,
        size: ImageSize,
        fileName: String
    ): SendContext.RemoteMedia

    suspend fun sendMediaContext(roomId: String, context: SendContext.RemoteMedia, offlineId: String)

    suspend fun initChat(userOrCompanyId: String)

    /**
     * Takes two offline ids, one for the context message and one for the text message.
     */
    suspend fun sendContextWithMessage(
        roomId: String,
        context: SendContext,
        text: String,
        contextOfflineId: String,
        messageOfflineId: String
    )

    fun listenRoomStatusChanged(): Flow<String>
    fun listenRoomLastContext(): Flow<Message.ContextMessage?>
    fun listenRoomInfo(): Flow<Room?>
    fun listenSendContext(): Flow<Message.ContextMessage>
    /**
     * Each batch comes paired with the MessageSource it came from.
     */
    fun listenMessages(): Flow<Pair<List<Message>, MessageSource>>
    fun listenTopics(): Flow<Topic>
    fun listenBanByPhone(): Flow<Boolean>
}
