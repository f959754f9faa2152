package ua.midanor.b2b.prosale.dto.list

import kotlinx.serialization.Serializable

// Класс, который содержит список кампаний
@Serializable
data class ProsaleCampaignListResponse(
    val success: Boolean? = false,
    val error: String? = null,
    val campaigns: ArrayList<CampaignModel>? = ArrayList()
)
