/*
 * Holds one immutable snapshot of what the order details screen shows: loading flags, create or
 * copy mode, order, banner, error, tooltip progress and client data.
 */
package ua.midanor.b2b.feature_orders_kmm.details.mvi

import ua.midanor.b2b.core.clients.domain.models.ClientRating
import ua.midanor.b2b.core_ui.errors.PromError
import ua.midanor.b2b.feature_orders_kmm.models.details.FreeDeliveryBannerDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain

/**
 * Every property has a default, so OrderDetailsUIState() gives an empty, not-loading state.
 */
data class OrderDetailsUIState(
    val isLoading: Boolean = false,
    val isCreateMode: Boolean = false,
    val isCopyMode: Boolean = false,
    val isStatusLoading: Boolean = false,
    val order: OrderDetailsDomain? = null,
    val freeDeliveryBanner: FreeDeliveryBannerDomain? = null,
    val error: PromError? = null,
    val tooltip: OrderDetailsTooltipUI? = null,
    val tooltipsMax: Int = 0,
    val currentTooltipIndex: Int = 0,
    val clientFieldError: String? = null,
    val clientRating: ClientRating? = null,
) {

    /**
     * Mirrors OrderDetailsViewState.OrderDetailsTooltip constant for constant, and the mapper
     * converts between them.
     */
    enum class OrderDetailsTooltipUI {
        ORDER_ID,
        CLIENT,
        DELIVERY,
    }
}
