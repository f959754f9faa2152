/*
 * Click handler that puts the stored id on the Compose clipboard, then reports the copy through
 * sendEvent.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent

internal class CopyTtnAction(
    private val clipboardManager: ClipboardManager,
    private val id: String,
    private val sendEvent: (OrderDetailsViewEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Compose ClipboardManager.setText takes an AnnotatedString, so the plain id is wrapped
        // without any styling.
        clipboardManager.setText(AnnotatedString(id))
        sendEvent(OrderDetailsViewEvent.CopyTTNClicked)
    }
}
