/*
 * Stores one composable lambda on a singleton object; invoking it renders
 * PromIcons.Logo.PaymentByPartsOutlined wrapped in LogoIconPreviewContainer, sharing that same
 * instance everywhere.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

@Suppress("ClassName")
internal object `ComposableSingletons$PaymentByPartsOutlinedKt` {
    internal val lambda_1: @Composable () -> Unit = {
        LogoIconPreviewContainer(PromIcons.Logo.PaymentByPartsOutlined)
    }
}
