/*
 * Layout callback that, only while the state's tooltip is ORDER_ID, converts the reported layout
 * coordinates into a TooltipItem and stores it in the shared tooltipCoord state.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import ua.midanor.b2b.feature_orders_kmm.details.mvi.OrderDetailsUIState
import ua.midanor.core.compose.TooltipItem
import ua.midanor.core.compose.extensions.tooltip

internal class TooltipCoordinatesHandler(
    private val state: OrderDetailsUIState,
    private val tooltipCoord: MutableState<TooltipItem?>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // For any other tooltip value, tooltipCoord keeps its previous value and is not cleared.
        if (state.tooltip == OrderDetailsUIState.OrderDetailsTooltipUI.ORDER_ID) {
            tooltipCoord.value = it.tooltip()
        }
    }
}
