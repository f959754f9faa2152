/*
 * Contract for reading, writing and removing room records by integer id.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.room

interface RoomTable {

    fun select(id: Int): RoomDBO?

    fun selectAll(): List<RoomDBO>

    fun insert(room: RoomDBO)

    fun insertAll(rooms: List<RoomDBO>)

    fun delete(id: Int)

    fun deleteAll()
}
