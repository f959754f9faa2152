/*
 * Holds a composable lambda that renders the VchasnoKassa logo by passing it to
 * LogoIconPreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

val vchasnoKassaPreview: @Composable () -> Unit = {
    LogoIconPreviewContainer(PromIcons.Logo.VchasnoKassa)
}
