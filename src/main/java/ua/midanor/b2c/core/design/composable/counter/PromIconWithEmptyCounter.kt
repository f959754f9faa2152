/*
 * Overlays an empty counter on the top-end corner of a 24dp icon, giving a badge-style marker. A
 * Box centres the icon and positions the counter on its own. The preview renders it with the email
 * icon inside the preview container.
 */
package ua.midanor.b2c.core.design.composable.counter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Email
import ua.midanor.b2c.core.design.preview.PreviewContainer

@Composable
fun PromIconWithEmptyCounter(imageVector: ImageVector, modifier: Modifier = Modifier) {
    // The Box has no size of its own unless the caller's modifier sets one, so the counter's
    // TopEnd position is taken from whatever size the children and modifier give it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = imageVector,
            contentDescription = null,
        )
        // Because it is declared after the icon, it draws on top of it.
        PromEmptyCounter(
            modifier = Modifier.align(Alignment.TopEnd),
        )
    }
}

@ThemedPreviews
@Composable
private fun PromIconWithEmptyCounterPreview() {
    PreviewContainer {
        PromIconWithEmptyCounter(PromIcons.Default.Email)
    }
}
