/*
 * Converts room moderation requests from the domain layer into inputs sent through the chat
 * client. Ban, unban, archive and unarchive each wrap only the room id in their own input type and
 * share changeRoomStatus. Every method suspends until its client call returns and returns nothing,
 * and no exception is caught here, so client failures reach the caller unchanged.
 */
package ua.midanor.b2c.feature.chat.common.data.repository

import ua.midanor.b2c.feature.chat.besida.BesidaClient
import ua.midanor.b2c.feature.chat.besida.domain.model.input.ArchiveRoomBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.BanRoomBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.ReportSpamInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.UnarchiveRoomBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.UnbanRoomBesidaInput
import ua.midanor.b2c.feature.chat.common.domain.repository.RoomActionRepository

internal class RoomActionRepositoryImpl(
    private val besidaClient: BesidaClient,
) : RoomActionRepository {

    override suspend fun banRoom(roomId: String) {
        besidaClient.changeRoomStatus(
            BanRoomBesidaInput(
                roomId = roomId
            )
        )
    }

    override suspend fun unbanRoom(roomId: String) {
        besidaClient.changeRoomStatus(
            UnbanRoomBesidaInput(
                roomId = roomId
            )
        )
    }

    override suspend fun archiveRoom(roomId: String) {
        besidaClient.changeRoomStatus(
            ArchiveRoomBesidaInput(
                roomId = roomId
            )
        )
    }

    override suspend fun unarchiveRoom(roomId: String) {
        besidaClient.changeRoomStatus(
            UnarchiveRoomBesidaInput(
                roomId = roomId
            )
        )
    }

    /**
     * Spam reports go through the generic proceed call instead of changeRoomStatus, still carrying
     * only the room id and no reason or message text.
     */
    override suspend fun reportRoom(roomId: String) {
        besidaClient.proceed(
            ReportSpamInput(
                roomId = roomId
            )
        )
    }
}
