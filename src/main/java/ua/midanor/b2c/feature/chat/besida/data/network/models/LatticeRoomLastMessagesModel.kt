package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Counters of a room in a lattice update; absent values decode to null.
 */
@Serializable
data class LatticeRoomLastMessagesModel(
    @SerialName("last_message_counter") val lastMessageCounter: String? = null,
    @SerialName("last_read_counter") val lastReadCounter: String? = null,
)
