/*
 * Renders the cart section of the order details screen from an OrderDetailsDomain snapshot and a
 * callback that forwards view events. When the cart has items, each one becomes a CartItem whose
 * menu click goes to a CartItemClickHandler built from the same callback, item and order, and
 * dividers appear only between rows. Otherwise it shows an empty-state block with a plus icon and
 * a label, and tapping anywhere in that block sends AddProductClicked. The class keeps no state of
 * its own: callers construct it and call invoke() during composition.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Plus
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.extensions.noRippleClickable

/**
 * The order and callback are fixed constructor values, so invoke() always reads the snapshot this
 * instance was built with.
 */
internal class OrderDetailsCartContent(
    private val order: OrderDetailsDomain,
    private val sendEvent: (OrderDetailsViewEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The click lambda for the empty state is wrapped in remember keyed on sendEvent, so
            // recompositions reuse the same lambda until a different callback is passed.
            when {
                // This branch is taken only when cart and items are both non-null and the list is
                // non-empty; a null cart, null items or an empty list all lead to the empty state.
                // Each row is marked paid or closed exactly when the order is not editable.
                order.cart?.items?.isNotEmpty() == true -> order.cart?.items?.forEachIndexed { id, cartItem ->
                    CartItem(
                        modifier = Modifier.testTag("OrderDetailsContent/CartItem"),
                        item = cartItem,
                        isPaidOrClosed = !order.isEditable,
                        onMoreClicked = CartItemClickHandler(sendEvent = sendEvent, item = cartItem, order = order),
                    )
                    // No divider follows the last row: with 3 items lastIndex is 2, so dividers
                    // come after indexes 0 and 1, giving 2 dividers.
                    if (id != order.cart.items.lastIndex) {
                        Divider(
                            modifier = Modifier.testTag("OrderDetailsContent/Divider"),
                            color = PromTheme.colors.black.shade400
                        )
                    }
                }
                else -> Column(
                    modifier = Modifier
                        .padding(PromTheme.spaces.xxLarge)
                        .fillMaxWidth()
                        .noRippleClickable(remember(sendEvent) { { sendEvent(OrderDetailsViewEvent.AddProductClicked) } })
                        .testTag("OrderDetailsContent/Column"),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon has a null content description, so the label below is the only text
                    // this block exposes.
                    Icon(
                        modifier = Modifier.testTag("OrderDetailsContent/Icon15"),
                        imageVector = PromIcons.Default.Plus,
                        contentDescription = null,
                        tint = PromTheme.colors.violet.primary
                    )
                    Text(
                        modifier = Modifier.testTag("OrderDetailsContent/Text5"),
                        text = stringResource(R.string.order_details_empty_goods_label),
                        color = PromTheme.colors.black.shade600,
                        textAlign = TextAlign.Center,
                        style = PromTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
