package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * Renders PromIcons.Logo.Liqpay inside LogoIconPreviewContainer.
 */
internal val liqpayLogoPreview: @Composable () -> Unit =
    { LogoIconPreviewContainer(PromIcons.Logo.Liqpay) }

/**
 * Takes the lambda above, so any edit to it carries over here.
 */
internal val liqpayPreviewContainer: @Composable () -> Unit =
    { PreviewContainer(liqpayLogoPreview) }
