/*
 * Decodes a client's rating with kotlinx.serialization, mapping snake_case JSON keys onto property
 * names.
 */
package ua.midanor.b2b.core.clients.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields are nullable, so JSON nulls decode without error.
 */
@Serializable
data class ClientRatingDTO(
    @SerialName("negative_opinions") val negativeOpinionsCount: Int?,
    @SerialName("successful_purchases") val successfulPurchasesCount: Int?,
    @SerialName("successful_purchases_percent") val successfulPurchasesPercent: Int?,
    @SerialName("tags_stats") val tagsStats: List<ClientTagsStatsDTO>?
)
