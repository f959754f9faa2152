package ua.midanor.b2b.prosale.dto.budget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One company balance of invoice/v2/get_balances; service 102 is the ProSale balance.
 */
@Serializable
data class ProsaleBudgetModel(
    @SerialName("service_id")
    val serviceId: Int = 0,
    val title: String? = null,
    val amount: String? = null
)
