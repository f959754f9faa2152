/*
 * Turns online status responses into lists of room status changes by collecting the source through
 * a RoomOnlineStatusMappingCollector. The repository is passed through so that the collector can
 * use its status mapper.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeOnlineResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomOnlineStatusChangedBesidaOutput

class RoomOnlineStatusFlow(
    private val source: Flow<LatticeOnlineResponse>,
    private val repository: RoomBesidaRepositoryImpl
) : Flow<List<RoomOnlineStatusChangedBesidaOutput.RoomOnlineStatusChanged>> {

    /**
     * Each response from the source leads to exactly one list emitted to the collector.
     */
    override suspend fun collect(collector: FlowCollector<List<RoomOnlineStatusChangedBesidaOutput.RoomOnlineStatusChanged>>) {
        source.collect(
            RoomOnlineStatusMappingCollector(
                downstream = collector,
                repository = repository
            )
        )
    }

}
