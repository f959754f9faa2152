/*
 * Holds one reusable composable lambda, built with the singleton object, that renders
 * PromIcons.Logo.PromOplataBigWhite inside LogoIconPreviewContainer each time it runs.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

@Suppress("ClassName")
internal object `ComposableSingletons$PromOplataBigWhiteKt` {
    internal val lambda_1: @Composable () -> Unit = {
        LogoIconPreviewContainer(PromIcons.Logo.PromOplataBigWhite)
    }
}
