/*
 * Holds a composable lambda that renders the YellowDelivery logo by passing it to the shared
 * LogoIconPreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

val yellowDeliveryPreview: @Composable () -> Unit = {
    LogoIconPreviewContainer(PromIcons.Logo.YellowDelivery)
}
