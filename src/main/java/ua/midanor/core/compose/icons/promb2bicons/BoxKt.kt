/*
 * Builds a 24 by 24 dp filled box outline with an angled lid and a slotted tab below the lid,
 * caching the built image in a file-private field so later reads reuse it. Even-odd filling of the
 * single path means each nested subpath flips between filled and empty. As a result, the order in
 * which the subpaths are listed does not change what is drawn.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

public val PromB2bIcons.Medium.Box: ImageVector
    get() {
        if (_box != null) {
            return _box!!
        }

        val width = 24.0.dp
        val height = 24.0.dp

        return ImageVector.Builder(
            "Box",
            width,
            height,
            24.0f,
            24.0f,
        ).apply {
            // Path
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Right lid slot, a trapezoid from y 4 to 7. It is cut out because it lies inside
                // the outer silhouette.
                moveTo(x = 15.213f, y = 4.0f)
                lineTo(x = 15.803f, y = 7.0f)
                horizontalLineTo(x = 18.855f)
                lineTo(x = 17.378f, y = 4.0f)
                horizontalLineTo(x = 15.213f)
                close()
                // The body hollow runs from x 5 to 19 and y 9 to 20. Its top edge dips down to y
                // 13 between x 8 and 16, so that tab area stays outside the hollow and remains
                // filled.
                moveTo(x = 18.0f, y = 20.0f)
                curveTo(x1 = 18.552f, y1 = 20.0f, x2 = 19.0f, y2 = 19.552f, x3 = 19.0f, y3 = 19.0f)
                verticalLineTo(y = 9.0f)
                horizontalLineTo(x = 16.0f)
                verticalLineTo(y = 13.0f)
                horizontalLineTo(x = 8.0f)
                lineTo(x = 8.016f, y = 9.0f)
                horizontalLineTo(x = 5.0f)
                verticalLineTo(y = 19.0f)
                curveTo(x1 = 5.0f, y1 = 19.552f, x2 = 5.449f, y2 = 20.0f, x3 = 6.0f, y3 = 20.0f)
                horizontalLineTo(x = 18.0f)
                close()
                moveTo(x = 8.772f, y = 4.0f)
                horizontalLineTo(x = 6.618f)
                lineTo(x = 5.118f, y = 7.0f)
                horizontalLineTo(x = 8.151f)
                lineTo(x = 8.772f, y = 4.0f)
                close()
                // Rectangle from x 10 to 14 and y 9 to 11, lying inside the filled tab. Even-odd
                // filling therefore cuts it out as a slot, leaving a U-shaped band.
                moveTo(x = 14.0f, y = 11.0f)
                horizontalLineTo(x = 10.0f)
                verticalLineTo(y = 9.0f)
                horizontalLineTo(x = 14.0f)
                verticalLineTo(y = 11.0f)
                close()
                moveTo(x = 13.781f, y = 7.0f)
                lineTo(x = 13.181f, y = 4.0f)
                horizontalLineTo(x = 10.815f)
                lineTo(x = 10.194f, y = 7.0f)
                horizontalLineTo(x = 13.781f)
                close()
                // Outer silhouette, drawn last. Compared with the Box-in shape, its slanted edges
                // reach y 6.83 and 6.764, and the lid slots span y 4 to 7, one unit deeper.
                moveTo(x = 14.82f, y = 2.0f)
                horizontalLineTo(x = 18.622f)
                lineTo(x = 21.0f, y = 6.83f)
                verticalLineTo(y = 7.0f)
                verticalLineTo(y = 9.0f)
                verticalLineTo(y = 19.0f)
                curveTo(x1 = 21.0f, y1 = 20.654f, x2 = 19.655f, y2 = 22.0f, x3 = 18.0f, y3 = 22.0f)
                horizontalLineTo(x = 6.0f)
                curveTo(x1 = 4.346f, y1 = 22.0f, x2 = 3.0f, y2 = 20.654f, x3 = 3.0f, y3 = 19.0f)
                verticalLineTo(y = 9.0f)
                verticalLineTo(y = 7.0f)
                verticalLineTo(y = 6.764f)
                lineTo(x = 5.382f, y = 2.0f)
                horizontalLineTo(x = 9.186f)
                horizontalLineTo(x = 14.82f)
                close()
            }
        }.build().also { _box = it }
    }

private var _box: ImageVector? = null
