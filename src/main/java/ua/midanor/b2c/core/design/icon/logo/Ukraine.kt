/*
 * Builds a 24 by 24 vector icon from two filled halves with rounded outer corners, and exposes it
 * as an extension property on PromIcons.Logo. The getter builds the ImageVector on first access
 * and stores it in the file-private field below. It returns that same instance on later calls, and
 * the preview only reads the property.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * An Icon for Ukraine.
 */
val PromIcons.Logo.Ukraine: ImageVector
    get() {
        // Returning the cached vector means the paths are built only once.
        if (_ukraine != null) {
            return _ukraine!!
        }
        _ukraine = Builder(
            name = "Ukraine",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Upper half: from (1,6) it rounds the top-left corner to (4,3), runs to x 20 and
            // rounds to (23,6). It then drops to y 12 and closes along that line, which the lower
            // half shares.
            path(fill = SolidColor(Color(0xFF005BBB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(1.0f, 6.0f)
                // The control offsets of 1.6569 for a radius of 3 are 3 times about 0.5523, the
                // usual cubic approximation of a quarter circle.
                curveTo(1.0f, 4.3432f, 2.3431f, 3.0f, 4.0f, 3.0f)
                horizontalLineTo(20.0f)
                curveTo(21.6569f, 3.0f, 23.0f, 4.3432f, 23.0f, 6.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(1.0f)
                verticalLineTo(6.0f)
                close()
            }
            // Lower half mirrors the upper one from y 12 down to 21 and rounds the two bottom
            // corners the same way.
            path(fill = SolidColor(Color(0xFFFFD500)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(23.0f, 18.0f)
                curveTo(23.0f, 19.6569f, 21.6569f, 21.0f, 20.0f, 21.0f)
                horizontalLineTo(4.0f)
                curveTo(2.3431f, 21.0f, 1.0f, 19.6569f, 1.0f, 18.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(23.0f)
                verticalLineTo(18.0f)
                close()
            }
        }.build()
        return _ukraine!!
    }

private var _ukraine: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        Icon(
            imageVector = PromIcons.Logo.Ukraine,
            contentDescription = null,
        )
    }
}
