/*
 * Copies the id, name and company id of a room DBO field for field into the generated SqlDelight
 * room object; no value is changed or checked.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.room

import ua.midanor.b2c.besida.generated.data.database.query.RoomSqlDelightObject

internal class DBOToSqlDelightRoomMapperImpl : DBOToSqlDelightRoomMapper {

    override fun invoke(dboRoom: RoomDBO): RoomSqlDelightObject {
        return RoomSqlDelightObject(
            id = dboRoom.id,
            name = dboRoom.name,
            companyId = dboRoom.companyId
        )
    }
}
