/*
 * Handles lattice frames in the "swindon.user" namespace. It builds one online-status entry per
 * room key in the data object at element 2, in the object's key order. Each room's status_register
 * array supplies the status name in its second item. Rooms without that array are left out of the
 * response.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response.parsers

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeOnlineResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeOnlineResponse.LatticeOnlineStatusDTO
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

class LatticeOnlineStatusParser(private val json: Json) : BaseLatticeParser() {

    override fun canHandleLatticeNamespace(nameSpace: String): Boolean {
        return nameSpace == LATTICE_ONLINE_STATUS_NAMESPACE
    }

    override fun parseSocketMessage(jsonArray: JsonArray): SocketResponse {
        val roomsOnlineStatuses = mutableListOf<LatticeOnlineStatusDTO>()
        val roomsElement = getJsonElementWithData(jsonArray)
        val roomNames = roomsElement.jsonObject.keys

        roomNames.forEach { roomName ->
            val roomOnlineStatusElement = roomsElement.jsonObject[roomName]
            // status_register is read as a two-item array whose first item must decode as a number
            // and whose second must decode as a string; e.g. [3, "online"] is looked up as ONLINE.
            val status =
                roomOnlineStatusElement?.jsonObject?.get(LATTICE_STATUS_KEY)?.jsonArray?.let { statusArray ->
                    val statusIndexElement = json.decodeFromJsonElement<Double>(statusArray[0])
                    val statusElement = json.decodeFromJsonElement<String>(statusArray[1])

                    // A status name with no matching constant becomes UNKNOWN instead of failing
                    // the whole frame.
                    val status = runCatching {
                        LatticeOnlineStatusDTO.RoomOnlineStatusDTO.valueOf(statusElement.uppercase())
                    }.getOrDefault(LatticeOnlineStatusDTO.RoomOnlineStatusDTO.UNKNOWN)

                    LatticeOnlineStatusDTO(roomName, status)
                }

            // A room whose value has no status_register gives null here and is skipped.
            status?.let { roomsOnlineStatuses.add(it) }
        }

        return LatticeOnlineResponse(roomsOnlineStatuses)
    }

    companion object {
        private const val LATTICE_ONLINE_STATUS_NAMESPACE = "swindon.user"

        private const val LATTICE_STATUS_KEY = "status_register"
    }
}
