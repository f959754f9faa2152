/*
 * Describes a socket response carrying room models; if that key is absent, the list decodes as
 * empty.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.Serializable
import ua.midanor.b2c.feature.chat.besida.data.network.models.LatticeRoomModel

@Serializable
class LatticeRoomsResponse(
    val latticeRoomsData: List<LatticeRoomModel> = emptyList()
) : SocketResponse()
