package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * Renders PromIcons.Logo.Justin inside LogoIconPreviewContainer.
 */
internal val justinLogoPreview: @Composable () -> Unit =
    { LogoIconPreviewContainer(PromIcons.Logo.Justin) }

/**
 * Takes the lambda above, so any edit to it carries over here.
 */
internal val justinPreviewContainer: @Composable () -> Unit =
    { PreviewContainer(justinLogoPreview) }
