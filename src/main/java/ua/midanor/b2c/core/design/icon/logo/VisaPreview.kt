/*
 * Holds a composable lambda that passes the Visa logo to LogoIconPreviewContainer, so it can only
 * be invoked during composition.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

val visaPreview: @Composable () -> Unit = {
    // Visa's getter is itself composable
    LogoIconPreviewContainer(PromIcons.Logo.Visa)
}
