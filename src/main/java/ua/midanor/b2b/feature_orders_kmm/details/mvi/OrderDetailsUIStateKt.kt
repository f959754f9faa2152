/*
 * Converts the shared OrderDetailsViewState into the UI-layer OrderDetailsUIState by copying each
 * field across. Only error and tooltip change type, and the safe calls keep a null in either one
 * as null.
 */
package ua.midanor.b2b.feature_orders_kmm.details.mvi

import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewState

/**
 * [OrderDetailsViewState] to [OrderDetailsUIState] mapper
 */
fun OrderDetailsViewState.mapToUIState() =
    OrderDetailsUIState(
        isLoading = isLoading,
        isCreateMode = isCreateMode,
        isCopyMode = isCopyMode,
        isStatusLoading = isStatusLoading,
        order = order,
        freeDeliveryBanner = freeDeliveryBanner,
        error = error?.mapToDefaultPromError(),
        tooltip = tooltip?.toOrderDetailsTooltipUI(),
        tooltipsMax = tooltipsMax,
        currentTooltipIndex = currentTooltipIndex,
        clientFieldError = clientFieldError,
        clientRating = clientRating,
    )

/**
 * This is an exhaustive when expression with no else branch, so a new OrderDetailsTooltip constant
 * stops compilation until it gets a matching UI constant here.
 */
private fun OrderDetailsViewState.OrderDetailsTooltip.toOrderDetailsTooltipUI(): OrderDetailsUIState.OrderDetailsTooltipUI =
    when (this) {
        OrderDetailsViewState.OrderDetailsTooltip.ORDER_ID -> OrderDetailsUIState.OrderDetailsTooltipUI.ORDER_ID
        OrderDetailsViewState.OrderDetailsTooltip.CLIENT -> OrderDetailsUIState.OrderDetailsTooltipUI.CLIENT
        OrderDetailsViewState.OrderDetailsTooltip.DELIVERY -> OrderDetailsUIState.OrderDetailsTooltipUI.DELIVERY
    }
