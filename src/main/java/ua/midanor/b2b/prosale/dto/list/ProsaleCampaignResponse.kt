/*
 * Serializable campaign result; every field has a default, so missing JSON keys decode to false or
 * null.
 */
package ua.midanor.b2b.prosale.dto.list

import kotlinx.serialization.Serializable

@Serializable
data class ProsaleCampaignResponse(
    val success: Boolean? = false,
    val message: String? = null,
    val campaign: CampaignModel? = null
)
