package ua.midanor.b2c.feature.chat.besida.data.repository

import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeRoomsResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain

// Keeps the current room as it is, whatever lattice update arrives.
internal class RoomUpdateDomainLambda : suspend (RoomBesidaDomain, LatticeRoomsResponse) -> RoomBesidaDomain {
    override suspend fun invoke(
        domain: RoomBesidaDomain,
        response: LatticeRoomsResponse
    ): RoomBesidaDomain {
        // The response is ignored entirely, so the result is always the very instance passed in as
        // domain.
        return domain
    }
}
