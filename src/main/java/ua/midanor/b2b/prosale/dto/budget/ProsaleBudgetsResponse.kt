/*
 * Wraps the ProSale budgets reply; each field decodes as null when it is absent.
 */
package ua.midanor.b2b.prosale.dto.budget

import kotlinx.serialization.Serializable

@Serializable
data class ProsaleBudgetsResponse(
    val status: String? = null,
    val result: ProsaleBudgetsModel? = null
)
