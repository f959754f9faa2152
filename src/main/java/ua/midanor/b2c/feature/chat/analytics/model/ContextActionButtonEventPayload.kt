/*
 * Holds room and opponent ids plus a Context that cannot be null, for a context action button
 * event.
 */
package ua.midanor.b2c.feature.chat.analytics.model

import ua.midanor.b2c.feature.chat.room.domain.models.Context

data class ContextActionButtonEventPayload(
    val roomId: String,
    val opponentId: String,
    val context: Context,
)
