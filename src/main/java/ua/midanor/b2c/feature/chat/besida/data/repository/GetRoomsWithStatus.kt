/*
 * Combines the rooms of a subscribe response with a list of online-status changes into domain
 * rooms, leaving all of the merging to the repository.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import ua.midanor.b2c.feature.chat.besida.data.network.response.SubscribeResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomOnlineStatusChangedBesidaOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain

internal class GetRoomsWithStatus internal constructor(
    private val repository: RoomBesidaRepositoryImpl
) {
    suspend operator fun invoke(
        response: SubscribeResponse,
        onlineStatuses: List<RoomOnlineStatusChangedBesidaOutput.RoomOnlineStatusChanged>
    ): List<RoomBesidaDomain> {
        // with(repository) makes the repository the receiver, so its mapWithOnlineStatus extension
        // can be called on response.rooms.
        return with(repository) {
            response.rooms.mapWithOnlineStatus(
                onlineStatuses
            )
        }
    }
}
