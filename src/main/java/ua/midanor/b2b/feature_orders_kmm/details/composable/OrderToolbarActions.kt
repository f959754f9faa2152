/*
 * Row-scoped composable that, for an existing order, adds a call button when the order has a
 * client phone, followed by a small spacer. In create mode it adds nothing.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.details.mvi.OrderDetailsUIState
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2c.core.design.theme.PromTheme

// phoneIcon is the content drawn inside the call button
@Composable
internal fun RowScope.OrderToolbarActions(
    state: OrderDetailsUIState,
    sendEvent: (OrderDetailsViewEvent) -> Unit,
    activity: AppCompatActivity,
    phoneIcon: @Composable () -> Unit,
) {
    if (!state.isCreateMode) {
        // The order itself may be null. A null order or a null phone both hide the call button,
        // but the spacer is still added.
        val clientPhone = state.order?.clientPhone
        if (clientPhone != null) {
            // A new CallPhoneAction is built on each recomposition with the current phone and
            // activity.
            IconButton(
                onClick = CallPhoneAction(sendEvent, activity, clientPhone),
                modifier = Modifier.testTag("btn_phone"),
                content = phoneIcon,
            )
        }
        Spacer(
            modifier = Modifier
                .width(PromTheme.spaces.small)
                .testTag("OrderDetailsContent/Spacer")
        )
    }
}
