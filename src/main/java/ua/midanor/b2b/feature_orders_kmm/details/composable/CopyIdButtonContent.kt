/*
 * Wraps a tagged icon button whose click handler is a CopyTtnAction built from the clipboard
 * manager, the id and the event sender, with OrderDetailsCopyIcon as the button content.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent

private class CopyIdButtonContent(
    private val clipboardManager: ClipboardManager,
    private val id: String,
    private val sendEvent: (OrderDetailsViewEvent) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // A fresh CopyTtnAction is created on every recomposition; this class only passes it its
        // three constructor values.
        IconButton(
            onClick = CopyTtnAction(clipboardManager, id, sendEvent),
            modifier = Modifier.testTag("OrderDetailsContent/IconButton1"),
            content = OrderDetailsCopyIcon,
        )
    }
}
