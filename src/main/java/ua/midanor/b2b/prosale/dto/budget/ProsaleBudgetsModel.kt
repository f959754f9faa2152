package ua.midanor.b2b.prosale.dto.budget

import kotlinx.serialization.Serializable

/**
 * The ProSale budgets of product_adv/v2/get_prosale_balances.
 */
@Serializable
data class ProsaleBudgetsModel(
    val old_balance: String? = null,
    val catalog_prosale_balance: String? = null,
    val bonus_prosale_balance: String? = null
)
