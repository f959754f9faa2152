/*
 * Overlays a PromCounter badge on a 24dp icon, anchoring the badge at the icon's top-left corner
 * and then shifting it over the icon's upper right half. The counter value is passed straight
 * through along with a maxValue of 9. The three previews show the counter at 0, 3 and 10.
 */
package ua.midanor.b2c.core.design.composable.counter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.preview.PreviewContainer

@Composable
fun PromIconWithCounter(
    imageVector: ImageVector,
    counter: Int,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = imageVector,
            contentDescription = null
        )
        // Offset moves where the badge is drawn without changing the Box's measured size. With x =
        // 12dp, half of the 24dp icon, and y = -2dp, the badge can extend past the Box's top and
        // right edges.
        PromCounter(
            value = counter,
            maxValue = 9,
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset(x = 12.dp, y = (-2).dp)
        )
    }
}

@ThemedPreviews
@Composable
private fun PromIconWithCounter0Preview() = PreviewContainer {
    PromIconWithCounter(
        imageVector = Icons.Filled.Notifications,
        counter = 0
    )
}

@ThemedPreviews
@Composable
private fun PromIconWithCounter3Preview() = PreviewContainer {
    PromIconWithCounter(
        imageVector = Icons.Filled.Notifications,
        counter = 3
    )
}

@ThemedPreviews
@Composable
private fun PromIconWithCounter10Preview() = PreviewContainer {
    // 10 is above the maxValue of 9, so this preview shows a value over the limit.
    PromIconWithCounter(
        imageVector = Icons.Filled.Notifications,
        counter = 10
    )
}
