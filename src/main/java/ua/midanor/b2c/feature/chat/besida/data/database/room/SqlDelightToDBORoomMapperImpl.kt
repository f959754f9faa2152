/*
 * Copies the id, name and company id of a SqlDelight room row field for field into a RoomDBO, with
 * no conversion or validation.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.room

import ua.midanor.b2c.besida.generated.data.database.query.RoomSqlDelightObject

internal class SqlDelightToDBORoomMapperImpl : SqlDelightToDBORoomMapper {

    override fun invoke(sqlDelightRoom: RoomSqlDelightObject): RoomDBO {
        return RoomDBO(
            id = sqlDelightRoom.id,
            name = sqlDelightRoom.name,
            companyId = sqlDelightRoom.companyId
        )
    }
}
