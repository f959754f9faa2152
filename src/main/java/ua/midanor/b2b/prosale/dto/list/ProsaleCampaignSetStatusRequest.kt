/*
 * Serializable body with one required integer status; decoding throws when that key is absent.
 */
package ua.midanor.b2b.prosale.dto.list

import kotlinx.serialization.Serializable

@Serializable
data class ProsaleCampaignSetStatusRequest(
    val status: Int
)
