/*
 * Exposes two composable preview lambdas for the InternationalDelivery logo, the second nesting
 * the first inside PreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer
import ua.midanor.b2c.core.design.preview.PreviewContainer

internal val internationalDeliveryLogoPreview: @Composable () -> Unit =
    { LogoIconPreviewContainer(PromIcons.Logo.InternationalDelivery) }

/**
 * Reuses the lambda above, so both previews show the same vector.
 */
internal val internationalDeliveryPreviewContainer: @Composable () -> Unit =
    { PreviewContainer(internationalDeliveryLogoPreview) }
