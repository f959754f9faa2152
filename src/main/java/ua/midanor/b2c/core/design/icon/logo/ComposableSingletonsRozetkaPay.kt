/*
 * Keeps one composable lambda that wraps the RozetkaPay logo icon in LogoIconPreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

/**
 * Preview content showing the RozetkaPay logo.
 */
object `ComposableSingletons$RozetkaPayKt` {
    /**
     * Takes no parameters, so its output depends only on PromIcons.Logo.RozetkaPay and the
     * container.
     */
    internal val lambda_1: @Composable () -> Unit = {
        LogoIconPreviewContainer(PromIcons.Logo.RozetkaPay)
    }
}
