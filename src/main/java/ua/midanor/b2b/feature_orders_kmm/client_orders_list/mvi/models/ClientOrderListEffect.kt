/*
 * Defines one-off effects for the client orders list: showing a PromError, or opening order
 * details by id.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.models

import ua.midanor.b2b.core_ui.errors.PromError

sealed class ClientOrderListEffect {
    data class ShowError(val error: PromError) : ClientOrderListEffect()
    data class OpenOrderDetailsScreen(val id: Long) : ClientOrderListEffect()
}
