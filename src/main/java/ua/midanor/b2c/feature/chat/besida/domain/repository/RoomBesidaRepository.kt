/*
 * Declares room queries and room event streams. getRooms returns a list directly, and the two
 * getRoomInfo overloads deliver results in different ways. Four Flows emit room updates, room
 * info, online-status changes and status changes.
 */
package ua.midanor.b2c.feature.chat.besida.domain.repository

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2c.core.utils.common.Either
import ua.midanor.b2c.feature.chat.besida.domain.model.input.GetRoomsBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.RoomInfoInput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomInfoOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomOnlineStatusChangedBesidaOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomStatusChangeOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain

interface RoomBesidaRepository {

  suspend fun getRooms(input: GetRoomsBesidaInput): List<RoomBesidaDomain>

  /**
   * Returns nothing; within this interface RoomInfoOutput appears only on listenRoomInfo.
   */
  suspend fun getRoomInfo(input: RoomInfoInput)

  /**
   * Returns the room wrapped in an Either instead of emitting it on a Flow.
   */
  suspend fun getRoomInfo(roomId: String): Either<RoomBesidaDomain>

  fun listenRoomUpdate(): Flow<RoomBesidaDomain>

  fun listenRoomInfo(): Flow<RoomInfoOutput>

  fun listenRoomOnlineStatusChanged(): Flow<RoomOnlineStatusChangedBesidaOutput>

  fun listenRoomStatusChanged(): Flow<RoomStatusChangeOutput>
}
