/*
 * Converts each online status response into a list of room status changes and emits that list
 * downstream in a single call.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeOnlineResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomOnlineStatusChangedBesidaOutput

/** Maps each online status entry of a response to a room status change. */
class RoomOnlineStatusMappingCollector<T>(
    private val downstream: FlowCollector<List<RoomOnlineStatusChangedBesidaOutput.RoomOnlineStatusChanged>>,
    private val repository: RoomBesidaRepositoryImpl
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value is cast to LatticeOnlineResponse whatever T is, and data is read from it
        // inside this block.
        with(value as LatticeOnlineResponse) {
            downstream.emit(
                data.map {
                    RoomOnlineStatusChangedBesidaOutput.RoomOnlineStatusChanged(
                        it.roomId,
                        repository.roomOnlineStatusMapper(it.status)
                    )
                }
            )
        }
    }
}
