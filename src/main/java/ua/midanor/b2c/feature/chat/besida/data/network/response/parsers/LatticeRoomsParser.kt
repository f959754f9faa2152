/*
 * Handles lattice frames in the "rooms" namespace. Each key of the data object at element 2 is
 * treated as a room name, and its value is decoded as that room's last-messages model. The rooms
 * are returned in key order inside a LatticeRoomsResponse.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response.parsers

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import ua.midanor.b2c.feature.chat.besida.data.network.models.LatticeRoomLastMessagesModel
import ua.midanor.b2c.feature.chat.besida.data.network.models.LatticeRoomModel
import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeRoomsResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

class LatticeRoomsParser(private val json: Json) : BaseLatticeParser() {

    override fun canHandleLatticeNamespace(nameSpace: String): Boolean {
        return nameSpace == LATTICE_ROOMS_NAMESPACE
    }

    override fun parseSocketMessage(jsonArray: JsonArray): SocketResponse {
        val rooms = mutableListOf<LatticeRoomModel>()
        val roomsElement = getJsonElementWithData(jsonArray).jsonObject
        val roomNames = roomsElement.keys
        roomNames.forEach { roomName ->
            if (roomName == "rooms") return@forEach
            val roomModelData = roomsElement[roomName]?.let {
                json.decodeFromJsonElement<LatticeRoomLastMessagesModel>(it)
            } ?: return LatticeRoomsResponse()
            rooms.add(LatticeRoomModel(roomName, roomModelData))
        }
        return LatticeRoomsResponse(rooms)
    }

    companion object {
        private const val LATTICE_ROOMS_NAMESPACE = "rooms"
    }
}
