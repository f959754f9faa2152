package ua.midanor.b2b.prosale.dto.list

import kotlinx.serialization.Serializable

/**
 * The budget of a campaign and how much of it is spent, as sent by the server.
 */
@Serializable
data class BudgetInfoModel(
    val budget: String? = null,
    val utilized_budget: String? = null
)
