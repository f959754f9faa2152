/*
 * Declares five room moderation calls: archive and unarchive, ban and unban, and spam reporting.
 * Each is a suspend function that takes its own input type and returns Unit. Every action except
 * reportSpam has its reverse here.
 */
package ua.midanor.b2c.feature.chat.besida.domain.repository

import ua.midanor.b2c.feature.chat.besida.domain.model.input.ArchiveRoomBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.BanRoomBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.ReportSpamInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.UnarchiveRoomBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.UnbanRoomBesidaInput

interface RoomActionsBesidaRepository {

  suspend fun archiveRoom(input: ArchiveRoomBesidaInput)

  suspend fun unarchiveRoom(input: UnarchiveRoomBesidaInput)

  suspend fun banRoom(input: BanRoomBesidaInput)

  suspend fun unbanRoom(input: UnbanRoomBesidaInput)

  suspend fun reportSpam(input: ReportSpamInput)
}
