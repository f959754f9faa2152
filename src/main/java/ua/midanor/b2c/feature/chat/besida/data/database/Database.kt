/*
 * Exposes room and message tables and a transaction block that runs with the Database as its
 * receiver.
 */
package ua.midanor.b2c.feature.chat.besida.data.database

import ua.midanor.b2c.feature.chat.besida.data.database.message.MessageTable
import ua.midanor.b2c.feature.chat.besida.data.database.room.RoomTable

interface Database {
    val roomTable: RoomTable
    val messageTable: MessageTable
    fun transaction(body: Database.() -> Unit)
}
