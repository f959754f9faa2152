/*
 * Composable that picks a drawable from the order's delivery option type and draws it as an
 * untinted icon with no content description.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.details.mvi.OrderDetailsUIState
import ua.midanor.b2b.feature_orders_kmm.models.details.DeliveryTypeDomain

@Composable
private fun DeliveryTypeIcon(state: OrderDetailsUIState) {
    // any other delivery type is shown with the Ukrposhta icon
    val iconRes = when (state.order!!.deliveryOptionType) {
        DeliveryTypeDomain.MEEST_EXPRESS -> R.drawable.ic_meest_express_24dp
        DeliveryTypeDomain.NOVA_POSHTA -> R.drawable.ic_nova_poshta_24dp
        else -> R.drawable.ic_ukrposhta_24dp
    }
    // Color.Unspecified makes Icon skip tinting, so the drawable keeps its own colours. A null
    // contentDescription marks the icon as decorative for accessibility services.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.testTag("OrderDetailsContent/Icon1"),
        tint = Color.Unspecified
    )
}
