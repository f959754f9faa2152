/*
 * Wraps the company balances list; each field decodes as null when it is absent.
 */
package ua.midanor.b2b.prosale.dto.budget

import kotlinx.serialization.Serializable

@Serializable
data class ProsaleOtherBudgetsResponse(
    val status: String? = null,
    val result: ArrayList<ProsaleBudgetModel>? = null
)
