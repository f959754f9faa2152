/*
 * Pairs a room id with the RoomAction that an analytics event reports for that room.
 */
package ua.midanor.b2c.feature.chat.analytics.model

import ua.midanor.b2c.feature.chat.common.domain.model.RoomAction

data class RoomActionEventPayload(
    val roomId: String,
    val action: RoomAction,
)
