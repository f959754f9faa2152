/*
 * Keeps one composable lambda that wraps the PromShipping logo icon in LogoIconPreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

/**
 * Preview content showing the PromShipping logo.
 */
object `ComposableSingletons$PromShippingKt` {
    /**
     * As a val inside an object, this lambda is created once and the same instance is returned on
     * every read.
     */
    internal val lambda_1: @Composable () -> Unit = {
        LogoIconPreviewContainer(PromIcons.Logo.PromShipping)
    }
}
