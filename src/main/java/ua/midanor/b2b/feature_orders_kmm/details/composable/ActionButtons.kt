/*
 * Draws a white action bar with a thin top divider and turns button taps into
 * OrderDetailsViewEvent values passed to sendEvent. isCreateMode picks the layout. In create mode
 * one full-width button is shown, enabled per isCreateOrderEnabled. Otherwise a secondary button
 * takes half the width and a second button fills the rest, showing loading per isStatusLoading.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun ActionButtons(
    modifier: Modifier = Modifier,
    isCreateMode: Boolean,
    isCreateOrderEnabled: Boolean,
    isStatusLoading: Boolean,
    sendEvent: (OrderDetailsViewEvent) -> Unit,
) {
    // Read here, during composition, so the draw lambda below only captures the resolved color
    // value.
    val shade100 = PromTheme.colors.black.shade100
    // Background and divider come before padding in the chain, so both span the padded area, not
    // just the buttons' inner box.
    Row(
        modifier = modifier
            .background(PromTheme.colors.white)
            .drawBehind {
                // 1dp divider along the top edge
                val strokeWidth = 1.dp.toPx()
                // The line is centred at strokeWidth / 2 so the whole stroke stays inside the top
                // edge; at density 2, 1dp gives a 2px stroke drawn at y = 1, covering 0 to 2px.
                drawLine(
                    color = shade100,
                    start = Offset(0f, strokeWidth / 2),
                    end = Offset(size.width, strokeWidth / 2),
                    strokeWidth = strokeWidth
                )
            }
            .padding(horizontal = PromTheme.spaces.medium, vertical = PromTheme.spaces.small)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(PromTheme.spaces.small),
        verticalAlignment = Alignment.Top
    ) {
        if (isCreateMode) {
            PromButton(
                modifier = Modifier.fillMaxWidth().testTag("ActionButtons/PromButton"),
                text = stringResource(id = R.string.order_details_create_new_order),
                enabled = isCreateOrderEnabled,
                onClick = { sendEvent(OrderDetailsViewEvent.SaveOrderClicked) }
            )
        } else {
            // Takes half the row's inner width. The next button's fillMaxWidth then gets only what
            // remains after this one and the small spacing.
            PromButton(
                modifier = Modifier.fillMaxWidth(fraction = 0.5f).testTag("ActionButtons/PromButton1"),
                text = stringResource(id = R.string.order_details_actions),
                type = ButtonType.SECONDARY,
                onClick = { sendEvent(OrderDetailsViewEvent.ActionsClicked) },
            )
            PromButton(
                modifier = Modifier.fillMaxWidth().testTag("ActionButtons/PromButton2"),
                text = stringResource(id = R.string.change_status_label),
                loading = isStatusLoading,
                onClick = { sendEvent(OrderDetailsViewEvent.HandleOrderClicked) },
            )
        }
    }
}

@Preview
@Composable
private fun Preview_ActionButtons() {
    // Wrapped in PromTheme because ActionButtons reads its colors and spaces.
    PromTheme {
        ActionButtons(
            isCreateMode = false,
            isCreateOrderEnabled = false,
            isStatusLoading = true,
            sendEvent = {}
        )
    }
}
