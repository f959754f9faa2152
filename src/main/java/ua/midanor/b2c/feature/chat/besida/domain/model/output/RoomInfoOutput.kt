/*
 * Wraps one RoomBesidaDomain as a BesidaOutput that carries room details.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain

data class RoomInfoOutput(val room: RoomBesidaDomain) : BesidaOutput
