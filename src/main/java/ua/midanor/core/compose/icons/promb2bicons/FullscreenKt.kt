/*
 * Supplies the Fullscreen icon for PromB2bIcons.Medium: a 24 dp vector built on the first read,
 * then returned from a file-private cache. One even-odd path holds four closed L-shaped corner
 * pieces. None of them overlap, so even-odd fill leaves all four solid.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

/**
 * Holds the built vector once the getter has run; null before that.
 */
private var _fullscreen: ImageVector? = null

val PromB2bIcons.Medium.Fullscreen: ImageVector
    get() {
        if (_fullscreen != null) {
            return _fullscreen!!
        }
        _fullscreen = ImageVector.Builder(
            name = "Fullscreen",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Stroke is null with width 0, so only the fill is drawn and the cap, join and miter
            // settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is the top-right corner, and each arm is 2 units thick: x 19 to 21 down to
                // y 10, and y 3 to 5 in from x 14. The outer corner radius is 3 and the inner
                // radius is 1.
                moveTo(14.0f, 5.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5517f, 5.0f, 19.0f, 5.4483f, 19.0f, 6.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(6.0f)
                curveTo(21.0f, 4.3437f, 19.6563f, 3.0f, 18.0f, 3.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(5.0f)
                close()
                // The bottom-left corner mirrors the top-right through the centre (12, 12),
                // mapping (x, y) to (24 − x, 24 − y). For example, (14, 5) becomes (10, 19).
                moveTo(6.0f, 19.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(6.0f)
                curveTo(4.3437f, 21.0f, 3.0f, 19.6563f, 3.0f, 18.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(18.0f)
                curveTo(5.0f, 18.5517f, 5.4483f, 19.0f, 6.0f, 19.0f)
                close()
                // The bottom-right piece and the top-left piece that follows keep the same 2-unit
                // thickness. The gaps between x 10 and 14 and between y 10 and 14 keep the four
                // corners apart.
                moveTo(19.0f, 18.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(18.0f)
                curveTo(21.0f, 19.6563f, 19.6563f, 21.0f, 18.0f, 21.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5517f, 19.0f, 19.0f, 18.5517f, 19.0f, 18.0f)
                close()
                moveTo(5.0f, 6.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(6.0f)
                curveTo(3.0f, 4.3437f, 4.3437f, 3.0f, 6.0f, 3.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(6.0f)
                curveTo(5.4483f, 5.0f, 5.0f, 5.4483f, 5.0f, 6.0f)
                close()
            }
        }.build()
        return _fullscreen!!
    }
