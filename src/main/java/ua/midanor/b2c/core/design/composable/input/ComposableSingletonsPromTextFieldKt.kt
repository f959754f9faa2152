/*
 * Supplies two fixed icon lambdas for a text field's leading and trailing slots: a plain search
 * icon and a clickable info icon. Each is built once when the object is first used and then shared
 * by callers.
 */
package ua.midanor.b2c.core.design.composable.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

/**
 * Each integer key identifies one lambda's composition group, so the two keys must differ.
 */
internal object `ComposableSingletons$PromTextFieldKt` {
    // Leading search icon
    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        key = -63939116,
        tracked = false,
        block = @Composable {
            // A null content description gives screen readers no label; 16dp start plus 8dp end
            // padding around the 24dp icon makes the slot 48dp wide.
            Icon(
                rememberVectorPainter(Icons.Filled.Search),
                null,
                Modifier
                    .padding(start = 16.dp, end = 8.dp)
                    .size(24.dp)
            )
        }
    ) as @Composable () -> Unit

    // Clickable trailing info icon
    @Suppress("UNCHECKED_CAST")
    val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        key = -496500609,
        tracked = false,
        block = @Composable {
            // Modifier order matters: outer padding sits outside the 32dp circle, clipping before
            // clickable keeps the touch ripple circular, and the inner 4dp padding draws the icon
            // at 24dp inside it (4 + 32 + 12 = 48dp wide).
            Icon(
                rememberVectorPainter(Icons.Outlined.Info),
                null,
                Modifier
                    .padding(start = 4.dp, end = 12.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable {
                        // The click only writes this message to standard output.
                        println("On end icon clicked")
                    }
                    .padding(4.dp)
            )
        }
    ) as @Composable () -> Unit
}
