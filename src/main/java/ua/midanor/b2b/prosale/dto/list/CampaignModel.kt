/*
 * Holds one campaign entry for a list as a kotlinx-serializable Model, with nested budget,
 * product-count and stats objects; every property has a default, so a payload missing any key
 * still decodes.
 */
package ua.midanor.b2b.prosale.dto.list

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

/**
 * Property names are used as serial keys unchanged. A missing id or status decodes as 0, a missing
 * status_title as an empty string, and every other missing key as null.
 */
@Serializable
data class CampaignModel(
    val campaign_id: Long? = 0,
    val company_id: Long? = 0,
    val campaign_type: String? = null,
    val commission_rate_kind: String? = null,
    val campaign_type_descr: String? = null,
    val status: Int? = 0,
    val status_title: String? = "",
    val title: String? = null,
    val region_ids: ArrayList<Long>? = null,
    val amount_clicked: String? = null,
    val period: String? = null,
    val budget_info: BudgetInfoModel? = null,
    val products_count_info: ProductsCountInfo? = null,
    val campaign_stats: ArrayList<CampaignStat>? = null,
    val traffic_sources: ArrayList<String>? = null,
    val traffic_source_groups: ArrayList<String>? = null
) : Model
