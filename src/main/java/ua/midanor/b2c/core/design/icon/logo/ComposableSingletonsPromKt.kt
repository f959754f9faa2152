/*
 * Exposes a shared composable lambda, created once with its object, that draws PromIcons.Logo.Prom
 * inside LogoIconPreviewContainer whenever called.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

@Suppress("ClassName")
internal object `ComposableSingletons$PromKt` {
    internal val lambda_1: @Composable () -> Unit = {
        LogoIconPreviewContainer(PromIcons.Logo.Prom)
    }
}
