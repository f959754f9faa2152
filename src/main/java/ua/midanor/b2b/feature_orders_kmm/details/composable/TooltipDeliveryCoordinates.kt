/*
 * Layout callback that stores the delivery tooltip position in shared mutable state while the UI
 * state says the delivery tooltip is showing.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import ua.midanor.b2b.feature_orders_kmm.details.mvi.OrderDetailsUIState
import ua.midanor.core.compose.TooltipItem
import ua.midanor.core.compose.extensions.tooltip

private class TooltipDeliveryCoordinates(
    private val state: OrderDetailsUIState,
    private val tooltipCoordDelegate: MutableState<TooltipItem?>,
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(
        it: LayoutCoordinates
    ) {
        // Writes only for the DELIVERY tooltip; in any other state the shared value keeps whatever
        // position was last written there.
        if (state.tooltip == OrderDetailsUIState.OrderDetailsTooltipUI.DELIVERY) {
            tooltipCoordDelegate.value = it.tooltip()
        }
    }
}
