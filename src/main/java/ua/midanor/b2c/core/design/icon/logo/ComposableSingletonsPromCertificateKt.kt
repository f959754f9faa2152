/*
 * Keeps one composable lambda in a singleton object; each invocation renders
 * PromIcons.Logo.PromCertificate within LogoIconPreviewContainer, with the lambda itself created
 * only once.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

@Suppress("ClassName")
internal object `ComposableSingletons$PromCertificateKt` {
    internal val lambda_1: @Composable () -> Unit = {
        LogoIconPreviewContainer(PromIcons.Logo.PromCertificate)
    }
}
