/*
 * Success result carrying the full updated domain state of one room.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain

data class RoomUpdateBesidaOutput(val item: RoomBesidaDomain) : BesidaSuccess
