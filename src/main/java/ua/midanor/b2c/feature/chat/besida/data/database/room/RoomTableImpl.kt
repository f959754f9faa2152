/*
 * Stores rooms in the SqlDelight database through the generated room queries. Rows read come back
 * as RoomDBO through the SqlDelight-to-DBO mapper, and records to be written go through the
 * opposite mapper first.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.room

import ua.midanor.b2c.feature.chat.generated.data.database.BesidaDatabase

internal class RoomTableImpl(
    private val database: BesidaDatabase,
    private val sqlDelightToDBORoomMapper: SqlDelightToDBORoomMapper,
    private val dboToSqlDelightRoomMapper: DBOToSqlDelightRoomMapper
) : RoomTable {

    override fun select(id: Int): RoomDBO? {
        // executeAsOneOrNull gives null when no row matches, and then the mapper is skipped; in
        // SqlDelight it throws if more than one row comes back.
        return database.roomsQueries.select(id)
            .executeAsOneOrNull()
            ?.let(sqlDelightToDBORoomMapper::invoke)
    }

    override fun selectAll(): List<RoomDBO> {
        return database.roomsQueries.selectAll()
            .executeAsList()
            .map(sqlDelightToDBORoomMapper::invoke)
    }

    override fun insert(room: RoomDBO) {
        // A single insert is also run in a transaction.
        database.transaction {
            database.roomsQueries.insert(
                dboToSqlDelightRoomMapper.invoke(room)
            )
        }
    }

    override fun insertAll(rooms: List<RoomDBO>) {
        // All inserts commit together or roll back together. An empty list opens and commits a
        // transaction with no statements.
        database.transaction {
            rooms.map(dboToSqlDelightRoomMapper::invoke)
                .forEach { database.roomsQueries.insert(it) }
        }
    }

    override fun delete(id: Int) {
        // Runs directly, outside any transaction.
        database.roomsQueries.delete(id)
    }

    override fun deleteAll() {
        database.roomsQueries.deleteAll()
    }
}
