/*
 * Keeps one composable lambda that wraps the Sdek logo icon in LogoIconPreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

/**
 * Preview content showing the Sdek logo.
 */
object `ComposableSingletons$SdekKt` {
    /**
     * Built once, on first access to the object, then reused; internal limits callers to this
     * module.
     */
    internal val lambda_1: @Composable () -> Unit = {
        LogoIconPreviewContainer(PromIcons.Logo.Sdek)
    }
}
