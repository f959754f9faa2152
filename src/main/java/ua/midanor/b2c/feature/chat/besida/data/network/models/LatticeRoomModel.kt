package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.Serializable

/**
 * One room of a lattice "rooms" update: the room id (the JSON key) and its counters.
 */
@Serializable
data class LatticeRoomModel(
    val roomId: String,
    val data: LatticeRoomLastMessagesModel,
)
