/*
 * Keeps one composable lambda that wraps the Skype logo icon in LogoIconPreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

/**
 * Preview content showing the Skype logo.
 */
object `ComposableSingletons$SkypeKt` {
    /**
     * Takes no parameters, so its output depends only on PromIcons.Logo.Skype and the container.
     */
    internal val lambda_1: @Composable () -> Unit = {
        LogoIconPreviewContainer(PromIcons.Logo.Skype)
    }
}
