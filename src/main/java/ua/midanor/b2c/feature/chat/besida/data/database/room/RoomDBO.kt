/*
 * Plain room record passed between the table and the SqlDelight mappers.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.room

data class RoomDBO(
    val id: Int,
    val name: String,
    val companyId: Int
)
