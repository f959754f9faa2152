/*
 * Stores a single composable lambda on an object; calling it renders
 * PromIcons.Logo.PromOplataBigPurple wrapped by LogoIconPreviewContainer, always through that same
 * lambda instance.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

@Suppress("ClassName")
internal object `ComposableSingletons$PromOplataBigPurpleKt` {
    internal val lambda_1: @Composable () -> Unit = {
        LogoIconPreviewContainer(PromIcons.Logo.PromOplataBigPurple)
    }
}
