/*
 * Gives composable code one entry point to the current colors, typography, shapes, spaces and
 * sizes, each getter returning whatever value the nearest provider of its composition local
 * supplies at the call site.
 */
package ua.midanor.b2c.core.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ua.midanor.b2c.core.design.theme.model.PromColors
import ua.midanor.b2c.core.design.theme.model.PromShapes
import ua.midanor.b2c.core.design.theme.model.PromSizes
import ua.midanor.b2c.core.design.theme.model.PromSpaces
import ua.midanor.b2c.core.design.theme.model.PromTypography

object PromTheme {
    val colors: PromColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: PromTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    val shapes: PromShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current

    val spaces: PromSpaces
        @Composable
        @ReadOnlyComposable
        get() = LocalSpaces.current

    val sizes: PromSizes
        @Composable
        @ReadOnlyComposable
        get() = LocalSizes.current
}
