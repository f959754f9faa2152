/*
 * Defines reads, writes and deletes of stored chat messages, by message id or by room.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.message

interface MessageTable {

    /**
     * Returns null when no message has that id.
     */
    fun select(id: Int): MessageDBO?

    fun selectAll(roomId: String): List<MessageDBO>

    fun insert(message: MessageDBO)

    fun insertAll(messages: List<MessageDBO>)

    fun delete(id: Int)

    fun deleteAll(roomId: String)
}
