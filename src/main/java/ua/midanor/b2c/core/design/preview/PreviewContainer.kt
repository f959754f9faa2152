/*
 * Wraps preview content in PromTheme and places it on a Surface filled with MaterialTheme's
 * background color.
 */
package ua.midanor.b2c.core.design.preview

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
internal fun PreviewContainer(content: @Composable () -> Unit) {
    PromTheme {
        Surface(color = MaterialTheme.colors.background, content = content)
    }
}
