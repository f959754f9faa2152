/*
 * Pieces of the order actions bottom sheet: a header with the client's name and phone, an optional
 * dial button, a spacer footer, and a preview entry. The header only shows data from the
 * fragment's Config and reports dial taps through its callback.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.list.bottomsheets.OrderActionsBottomDialogFragment
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Top of the order actions sheet: the client's name and phone, with a button that dials the
 * phone.
 */
@Composable
internal fun OrderActionsHeader(
    config: OrderActionsBottomDialogFragment.Config,
    onDialClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PromTheme.colors.white)
            .padding(PromTheme.spaces.medium)
            .testTag("OrderActionsDialogContent/Header"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text column all the width the button leaves, so a long name does not
        // push the button off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = config.clientFullName,
                style = PromTheme.typography.h3,
                color = PromTheme.colors.black.primary,
            )
            Text(
                text = config.clientPhone,
                style = PromTheme.typography.captionSmall,
                color = PromTheme.colors.black.shade700,
            )
        }
        // With an empty phone no dial button is shown, but the empty phone Text still keeps its
        // place in the column.
        if (config.clientPhone.isNotEmpty()) {
            IconButton(
                modifier = Modifier.testTag("OrderActionsDialogContent/DialButton"),
                onClick = onDialClicked,
                content = OrderActionsDialogContentSingletons.lambda_1,
            )
        }
    }
}

/**
 * Bottom space under the status list.
 */
@Composable
internal fun OrderActionsFooter() {
    Spacer(
        modifier = Modifier
            .height(PromTheme.spaces.medium)
            .testTag("OrderActionsDialogContent/Footer")
    )
}

@Composable
internal fun PreviewContent() {
    // Draws the preview content held in OrderActionsDialogContentSingletons.
    OrderActionsDialogContentSingletons.lambda_3()
}
