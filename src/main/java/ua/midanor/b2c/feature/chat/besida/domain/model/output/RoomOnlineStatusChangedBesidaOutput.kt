/*
 * Reports online-status changes as a BesidaSuccess that holds a list of per-member entries.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomOnlineStatusBesidaDomain

data class RoomOnlineStatusChangedBesidaOutput(val rooms: List<RoomOnlineStatusChanged>) : BesidaSuccess {

    /**
     * Each entry pairs one member id with that member's RoomOnlineStatusBesidaDomain value.
     */
    data class RoomOnlineStatusChanged(
        val memberId: String,
        val onlineStatus: RoomOnlineStatusBesidaDomain
    )
}
