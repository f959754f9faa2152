/*
 * Converts a room's online status from the network DTO enum to the domain enum.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers

import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeOnlineResponse.LatticeOnlineStatusDTO.RoomOnlineStatusDTO
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomOnlineStatusBesidaDomain

class RoomOnlineStatusMapper() {

    operator fun invoke(input: RoomOnlineStatusDTO): RoomOnlineStatusBesidaDomain {
        return when (input) {
            RoomOnlineStatusDTO.ACTIVE -> RoomOnlineStatusBesidaDomain.ACTIVE
            RoomOnlineStatusDTO.INACTIVE -> RoomOnlineStatusBesidaDomain.INACTIVE
            // OFFLINE and UNKNOWN both become OFFLINE, so the domain side has no unknown state.
            // Because the when is exhaustive, adding a DTO value stops compilation until it is
            // mapped here.
            RoomOnlineStatusDTO.OFFLINE,
            RoomOnlineStatusDTO.UNKNOWN -> RoomOnlineStatusBesidaDomain.OFFLINE
        }
    }
}
