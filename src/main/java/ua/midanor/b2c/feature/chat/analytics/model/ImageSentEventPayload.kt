/*
 * Holds the room id and a Context that cannot be null for an image-sent event; it has no opponent
 * id.
 */
package ua.midanor.b2c.feature.chat.analytics.model

import ua.midanor.b2c.feature.chat.room.domain.models.Context

data class ImageSentEventPayload(
    val roomId: String,
    val context: Context,
)
