/*
 * Declares suspending actions on one chat room, addressed by room id: archive, ban, their
 * reversals, and report.
 */
package ua.midanor.b2c.feature.chat.common.domain.repository

interface RoomActionRepository {
    suspend fun archiveRoom(roomId: String)
    suspend fun unarchiveRoom(roomId: String)
    suspend fun banRoom(roomId: String)
    suspend fun unbanRoom(roomId: String)
    suspend fun reportRoom(roomId: String)
}
