/*
 * Previews PromIcons.Default.protected, referenced by that exact member name, by handing it to
 * LogoIconPreviewContainer in a private @Preview.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

@Preview
@Composable
private fun ProtectedPreview() {
    LogoIconPreviewContainer(PromIcons.Default.protected)
}
