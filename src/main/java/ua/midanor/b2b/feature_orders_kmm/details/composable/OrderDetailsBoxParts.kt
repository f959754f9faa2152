package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.details.mvi.OrderDetailsUIState
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2c.core.design.composable.label.PromLabel
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.TooltipItem

/** End icon of the client item: arrow when a client is set, plus otherwise. */
@Composable
internal fun ClientCopySuffix(state: OrderDetailsUIState) {
    state.order?.let { ClientStatusIcon(it) }
}

/** Under the client item: the client's rating, then the client field error if any. */
@Composable
internal fun ClientBottomContent(state: OrderDetailsUIState) {
    Column {
        ClientRatingContent(state)
        ClientFieldErrorText(state)
    }
}

/** Marks a delivery that can no longer be changed. */
@Composable
internal fun Tag() {
    PromLabel(
        modifier = Modifier.testTag("OrderDetailsContent/Tag"),
        text = stringResource(R.string.order_details_delivery_tag),
        textColor = PromTheme.colors.black.shade700,
        backgroundColor = PromTheme.colors.black.shade100,
    )
}

/** Content of the status card: the order header with number, status and labels. */
@Composable
internal fun OrderStatusCardContent(
    order: OrderDetailsDomain,
    state: OrderDetailsUIState,
    tooltipCoord: MutableState<TooltipItem?>,
) {
    OrderDetailsInfo(order, state, tooltipCoord)()
}
