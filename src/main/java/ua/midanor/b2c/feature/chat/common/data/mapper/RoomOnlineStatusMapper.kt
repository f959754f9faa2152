/*
 * Maps each Besida online status to the same-named RoomOnlineStatus constant; the when is
 * exhaustive, so a new source constant fails compilation until it is handled.
 */
package ua.midanor.b2c.feature.chat.common.data.mapper

import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomOnlineStatusBesidaDomain
import ua.midanor.b2c.feature.chat.roomlist.domain.model.RoomOnlineStatus

internal fun RoomOnlineStatusBesidaDomain.toDomain(): RoomOnlineStatus =
    when (this) {
        RoomOnlineStatusBesidaDomain.ACTIVE -> RoomOnlineStatus.ACTIVE
        RoomOnlineStatusBesidaDomain.INACTIVE -> RoomOnlineStatus.INACTIVE
        RoomOnlineStatusBesidaDomain.OFFLINE -> RoomOnlineStatus.OFFLINE
    }
