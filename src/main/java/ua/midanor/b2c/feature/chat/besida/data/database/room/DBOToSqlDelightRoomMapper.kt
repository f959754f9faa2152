/*
 * Declares the contract for turning a room DBO into its SqlDelight row object.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.room

import ua.midanor.b2c.besida.generated.data.database.query.RoomSqlDelightObject

interface DBOToSqlDelightRoomMapper {
    fun invoke(dboRoom: RoomDBO): RoomSqlDelightObject
}
