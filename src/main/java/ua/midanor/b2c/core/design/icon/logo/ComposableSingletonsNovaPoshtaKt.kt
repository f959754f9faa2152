/*
 * Holds one composable lambda, created once with the singleton object, that draws
 * PromIcons.Logo.NovaPoshta inside LogoIconPreviewContainer each time it is invoked.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

@Suppress("ClassName")
internal object `ComposableSingletons$NovaPoshtaKt` {
    internal val lambda_1: @Composable () -> Unit = {
        LogoIconPreviewContainer(PromIcons.Logo.NovaPoshta)
    }
}
