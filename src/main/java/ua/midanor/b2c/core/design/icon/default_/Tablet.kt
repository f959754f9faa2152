/*
 * Lazily builds and caches a 24 by 24 outline icon: a rectangle from (4,3) to (20,21) with rounded
 * corners, plus a short horizontal bar near its bottom edge. The getter builds the ImageVector on
 * the first access and stores it in the file-private _tablet field. Every later access returns
 * that same instance. The preview function at the end renders the icon through the shared icon
 * preview container.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Tablet: ImageVector
    get() {
        // Later reads skip the builder and return the instance cached by the first read.
        if (_tablet != null) {
            return _tablet!!
        }
        _tablet = ImageVector.Builder(
            name = "Tablet",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The fill color has zero alpha, so only the 2-unit stroke with round caps and joins
            // shows.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF01011B)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                // A separate subpath: a bar from x 13 to x 11 at y 17, 2 units long, 4 units above
                // the rectangle's bottom edge.
                moveTo(x = 13.0f, y = 17.0f)
                horizontalLineTo(x = 11.0f)
                moveTo(x = 20.0f, y = 20.0f)
                verticalLineTo(y = 4.0f)
                // Each corner uses two cubic curves that together approximate a quarter circle of
                // radius 1; here they run from (20,4) to (19,3).
                curveTo(x1 = 20.0f, y1 = 3.7348f, x2 = 19.8946f, y2 = 3.4804f, x3 = 19.7071f, y3 = 3.2929f)
                curveTo(x1 = 19.5196f, y1 = 3.1054f, x2 = 19.2652f, y2 = 3.0f, x3 = 19.0f, y3 = 3.0f)
                horizontalLineTo(x = 5.0f)
                curveTo(x1 = 4.7348f, y1 = 3.0f, x2 = 4.4804f, y2 = 3.1054f, x3 = 4.2929f, y3 = 3.2929f)
                curveTo(x1 = 4.1054f, y1 = 3.4804f, x2 = 4.0f, y2 = 3.7348f, x3 = 4.0f, y3 = 4.0f)
                verticalLineTo(y = 20.0f)
                curveTo(x1 = 4.0f, y1 = 20.2652f, x2 = 4.1054f, y2 = 20.5196f, x3 = 4.2929f, y3 = 20.7071f)
                curveTo(x1 = 4.4804f, y1 = 20.8946f, x2 = 4.7348f, y2 = 21.0f, x3 = 5.0f, y3 = 21.0f)
                horizontalLineTo(x = 19.0f)
                curveTo(x1 = 19.2652f, y1 = 21.0f, x2 = 19.5196f, y2 = 20.8946f, x3 = 19.7071f, y3 = 20.7071f)
                curveTo(x1 = 19.8946f, y1 = 20.5196f, x2 = 20.0f, y2 = 20.2652f, x3 = 20.0f, y3 = 20.0f)
                // The last curve already ends at the start point (20,20), so close() adds no
                // visible segment.
                close()
            }
        }.build()
        return _tablet!!
    }

private var _tablet: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Tablet)
}
