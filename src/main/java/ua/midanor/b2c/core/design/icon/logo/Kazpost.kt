package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

/**
 * Renders PromIcons.Logo.Kazpost; this file declares no PreviewContainer wrapper for it.
 */
internal val kazpostLogoPreview: @Composable () -> Unit =
    { LogoIconPreviewContainer(PromIcons.Logo.Kazpost) }
