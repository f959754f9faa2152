/*
 * Stores chat messages in the generated database. Every read turns rows into MessageDBO through
 * one mapper, and every write turns MessageDBO into rows through the other. Writes run inside a
 * database transaction; deletes do not.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.message

import ua.midanor.b2c.feature.chat.generated.data.database.BesidaDatabase

class MessageTableImpl(
    private val database: BesidaDatabase,
    private val sqlDelightToDBOMessageMapper: SqlDelightToDBOMessageMapper,
    private val dboToSqlDelightMessageMapper: DBOToSqlDelightMessageMapper
) : MessageTable {

    /**
     * executeAsOneOrNull gives null for no row and throws if the query matches more than one row.
     */
    override fun select(id: Int): MessageDBO? {
        val sqlDelightMessage = database.messagesQueries.select(id)
            .executeAsOneOrNull()

        // The mapper runs only when a row was found; otherwise null is returned.
        return sqlDelightMessage?.run(sqlDelightToDBOMessageMapper::invoke)
    }

    /**
     * Gives an empty list when the room has no stored messages.
     */
    override fun selectAll(roomId: String): List<MessageDBO> {
        return database.messagesQueries.selectAll(roomId)
            .executeAsList()
            .map(sqlDelightToDBOMessageMapper::invoke)
    }

    override fun insert(message: MessageDBO) {
        // Mapping happens inside the transaction, so an exception from the mapper also ends the
        // transaction.
        database.transaction {
            val sqlDelightMessage = dboToSqlDelightMessageMapper.invoke(message)

            database.messagesQueries.insert(sqlDelightMessage)
        }
    }

    override fun insertAll(messages: List<MessageDBO>) {
        // All rows are mapped first, then inserted in one transaction; an exception from any
        // insert rolls back the whole batch. An empty list opens a transaction that makes no
        // changes.
        database.transaction {
            val sqlDelightMessages = messages.map(dboToSqlDelightMessageMapper::invoke)

            sqlDelightMessages.forEach { database.messagesQueries.insert(it) }
        }
    }

    /**
     * Runs as a single statement without an explicit transaction.
     */
    override fun delete(id: Int) {
        database.messagesQueries.delete(id)
    }

    override fun deleteAll(roomId: String) {
        database.messagesQueries.deleteAll(roomId)
    }
}
