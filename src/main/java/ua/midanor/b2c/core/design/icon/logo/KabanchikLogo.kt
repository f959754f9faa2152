package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

/**
 * Renders PromIcons.Logo.KabanchikLogo; this file declares no PreviewContainer wrapper for it.
 */
internal val kabanchikLogoPreview: @Composable () -> Unit =
    { LogoIconPreviewContainer(PromIcons.Logo.KabanchikLogo) }
