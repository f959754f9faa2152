/*
 * Pairs room and opponent ids with a Context that cannot be null, for a context click event.
 */
package ua.midanor.b2c.feature.chat.analytics.model

import ua.midanor.b2c.feature.chat.room.domain.models.Context

data class ContextClickEventPayload(
    val roomId: String,
    val opponentId: String,
    val context: Context,
)
