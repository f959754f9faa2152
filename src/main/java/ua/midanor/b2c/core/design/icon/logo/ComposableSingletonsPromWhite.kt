/*
 * Keeps one composable lambda that wraps the PromWhite logo icon in LogoIconPreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

/**
 * Preview content showing the PromWhite logo.
 */
object `ComposableSingletons$PromWhiteKt` {
    /**
     * Takes no parameters, so its output depends only on PromIcons.Logo.PromWhite and the
     * container.
     */
    internal val lambda_1: @Composable () -> Unit = {
        LogoIconPreviewContainer(PromIcons.Logo.PromWhite)
    }
}
