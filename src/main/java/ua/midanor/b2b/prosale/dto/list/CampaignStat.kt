/*
 * Carries one campaign's counters and money amounts as a serializable record.
 */
package ua.midanor.b2b.prosale.dto.list

import kotlinx.serialization.Serializable

/**
 * A missing JSON key decodes to its default, but an explicit null stays null.
 */
@Serializable
data class CampaignStat(
    val views: Int? = 0,
    val clicks: Int? = 0,
    val orders_amount: Float? = 0.0f,
    val amount: Float? = 0.0f,
    val orders_count: Int? = 0,
    val contact_nows_count: Int? = 0,
    val show_phones_count: Int? = 0,
    val type: String? = null
)
