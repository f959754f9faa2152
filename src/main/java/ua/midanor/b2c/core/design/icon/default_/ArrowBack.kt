/*
 * Lazily builds the back-arrow icon for PromIcons.Default and stores it in a file-private variable
 * on the first read, so later reads return the same instance. A private preview composable
 * displays it.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.ArrowBack: ImageVector
    get() {
        // The build below runs only while the cache is still null.
        if (_arrowBack != null) {
            return _arrowBack!!
        }
        _arrowBack = Builder(
            name = "ArrowBack", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                pathFillType = PathFillType.NonZero
            ) {
                // The trace runs from the shaft's lower edge, out along the lower arm, to the tip
                // at (4, 12). It returns along the upper arm, then follows the shaft to a rounded
                // end at x 20 between y 11 and 13.
                moveTo(7.8f, 13.0001f)
                lineTo(12.7f, 17.9001f)
                curveTo(13.0866f, 18.2867f, 13.0866f, 18.9135f, 12.7f, 19.3001f)
                curveTo(12.3134f, 19.6867f, 11.6866f, 19.6867f, 11.3f, 19.3001f)
                lineTo(4.0f, 12.0001f)
                lineTo(11.3f, 4.7001f)
                curveTo(11.6866f, 4.3135f, 12.3134f, 4.3135f, 12.7f, 4.7001f)
                curveTo(13.0866f, 5.0867f, 13.0866f, 5.7135f, 12.7f, 6.1001f)
                lineTo(7.8f, 11.0001f)
                horizontalLineTo(19.0f)
                curveTo(19.5523f, 11.0001f, 20.0f, 11.4478f, 20.0f, 12.0001f)
                curveTo(20.0f, 12.5524f, 19.5523f, 13.0001f, 19.0f, 13.0001f)
                horizontalLineTo(7.8f)
                close()
            }
        }.build()
        return _arrowBack!!
    }

/**
 * Null until ArrowBack is first read.
 */
private var _arrowBack: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.ArrowBack)
}
