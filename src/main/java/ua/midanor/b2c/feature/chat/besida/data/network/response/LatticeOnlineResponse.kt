/*
 * Describes a socket response listing the online status of each room, decoded by
 * kotlinx.serialization from a "data" array in which each entry pairs a room id with one of four
 * status values.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LatticeOnlineResponse(
    @SerialName("data") val data: List<LatticeOnlineStatusDTO>
) : SocketResponse() {
    @Serializable
    class LatticeOnlineStatusDTO(
        @SerialName("roomId") val roomId: String,
        @SerialName("status") val status: RoomOnlineStatusDTO
    ) {

        /**
         * Each constant also carries a lowercase label in its status property.
         */
        @Serializable
        enum class RoomOnlineStatusDTO(val status: String) {
            ACTIVE("active"),

            INACTIVE("inactive"),

            OFFLINE("offline"),

            UNKNOWN("unknown")
        }
    }
}
