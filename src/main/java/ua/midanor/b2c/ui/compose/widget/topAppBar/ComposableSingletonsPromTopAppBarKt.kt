package ua.midanor.b2c.ui.compose.widget.topAppBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda is built once when this object loads and reused wherever it is used. Neither
 * captures any state, so one shared instance serves every caller.
 */
object `ComposableSingletons$PromTopAppBarKt` {

    // Empty actions content of the top app bar
    internal val `lambda-1` = composableLambdaInstance(
        key = -235073322,
        tracked = false,
        block = @Composable { _: RowScope -> },
    )

    // Sample top app bar with a title and a no-op back action
    internal val `lambda-2` = composableLambdaInstance(
        key = -803223687,
        tracked = false,
        block = @Composable {
            PromTopAppBar(
                textTitle = "Test screen",
                onBackClick = {},
            )
        }
    )
}
