/*
 * Declares the contract for turning a SqlDelight room row into a room DBO.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.room

import ua.midanor.b2c.besida.generated.data.database.query.RoomSqlDelightObject

interface SqlDelightToDBORoomMapper {
    fun invoke(sqlDelightRoom: RoomSqlDelightObject): RoomDBO
}
