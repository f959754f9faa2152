/*
 * Defines a filled Play icon as a Compose ImageVector. The vector is built on the first read of
 * the extension property and cached in a file-private variable, so later reads return that same
 * instance. A private preview composable renders it.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Play: ImageVector
    get() {
        if (_play != null) return _play!!
        // The 24 by 24 viewport matches the 24 dp default size, so one path unit equals one dp at
        // default size.
        _play = ImageVector.Builder(
            name = "Play",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24F,
            viewportHeight = 24F,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
            ) {
                // Traces a right-pointing triangle with rounded corners. Each curve turns one
                // corner, for example around the tip near x 18.6, and the straight segments form
                // the sides before returning to the start.
                moveTo(17.7026F, 10.8364F)
                curveTo(18.5983F, 11.3535F, 18.5983F, 12.6464F, 17.7026F, 13.1636F)
                lineTo(9.641F, 17.818F)
                curveTo(8.7452F, 18.3351F, 7.6256F, 17.6887F, 7.6256F, 16.6544F)
                verticalLineTo(7.3456F)
                curveTo(7.6256F, 6.3113F, 8.7452F, 5.6649F, 9.641F, 6.182F)
                lineTo(17.7026F, 10.8364F)
                close()
            }
        }.build()

        return _play!!
    }

private var _play: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview(): Unit =
    DefaultIconPreviewContainer(icon = PromIcons.Default.Play)
