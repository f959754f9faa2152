/*
 * Immutable snapshot of the order details screen, holding loading flags, order, banner, error,
 * tooltip progress and client field data. Its defaults give an empty, idle state, and updates
 * produce a new instance, for example via the generated copy().
 */
package ua.midanor.b2b.feature_orders_kmm.details.view

import ua.midanor.b2b.core.clients.domain.models.ClientRating
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.models.details.FreeDeliveryBannerDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain

data class OrderDetailsViewState(
    val isLoading: Boolean = false,
    val isCreateMode: Boolean = false,
    val isCopyMode: Boolean = false,
    val isStatusLoading: Boolean = false,
    val order: OrderDetailsDomain? = null,
    val freeDeliveryBanner: FreeDeliveryBannerDomain? = null,
    val error: DomainError? = null,
    val tooltip: OrderDetailsTooltip? = null,
    val tooltipsMax: Int = 0,
    val currentTooltipIndex: Int = 0,
    val clientFieldError: String? = null,
    val clientRating: ClientRating? = null,
) {

    /**
     * Three tooltip kinds; the tooltip field holds at most one at a time, or null for none.
     */
    enum class OrderDetailsTooltip {
        ORDER_ID, CLIENT, DELIVERY
    }
}
