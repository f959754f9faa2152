/*
 * Holds one shared instance of each room mapper, built when the object is first used.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.room

object RoomMapperFactory {

    val toDBOMapper: SqlDelightToDBORoomMapper = SqlDelightToDBORoomMapperImpl()

    val fromDBOMapper: DBOToSqlDelightRoomMapper = DBOToSqlDelightRoomMapperImpl()
}
