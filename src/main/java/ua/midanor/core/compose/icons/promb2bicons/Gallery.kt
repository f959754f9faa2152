/*
 * Builds a 24 by 24 icon of four square tiles in a two-by-two grid on the first read of the
 * property. It keeps the result in a file-private field, so every later read returns that same
 * ImageVector. Each tile is an outer contour and an inner contour in one path. The even-odd fill
 * rule turns each inner contour into a hole, leaving frames 2 units thick.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

public val PromB2bIcons.Medium.Gallery: ImageVector
    get() {
        if (_gallery != null) {
            return _gallery!!
        }
        // The viewport and the default size are both 24, so one path unit is one dp at the default
        // size.
        _gallery = Builder(name = "Gallery", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so only the fill is painted and the stroke width, cap, join and
            // miter settings have no visible effect.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // The top-left tile spans 2..11 on both axes and rounds only its outer corner,
                // with radius 3. The controls at 3.3427 sit 1.6573 (about 0.55 of the radius) from
                // the corner's end points, the usual cubic fit for a quarter circle.
                moveTo(2.0f, 5.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(2.0f)
                horizontalLineTo(5.0f)
                curveTo(3.3427f, 2.0f, 2.0f, 3.3427f, 2.0f, 5.0f)
                close()
                // The inner square spans 4..9 with a radius-1 corner. Points inside it cross two
                // contours, so they stay unfilled.
                moveTo(9.0f, 4.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(5.0f)
                curveTo(4.0f, 4.4473f, 4.4473f, 4.0f, 5.0f, 4.0f)
                horizontalLineTo(9.0f)
                close()
                moveTo(13.0f, 11.0f)
                verticalLineTo(2.0f)
                horizontalLineTo(19.0f)
                curveTo(20.6573f, 2.0f, 22.0f, 3.3427f, 22.0f, 5.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(13.0f)
                close()
                moveTo(20.0f, 5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(19.0f)
                curveTo(19.5527f, 4.0f, 20.0f, 4.4473f, 20.0f, 5.0f)
                close()
                // The bottom tiles mirror the top ones and round their lower outer corners.
                moveTo(5.0f, 22.0f)
                curveTo(3.3427f, 22.0f, 2.0f, 20.6573f, 2.0f, 19.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(5.0f)
                close()
                moveTo(4.0f, 19.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(5.0f)
                curveTo(4.4473f, 20.0f, 4.0f, 19.5527f, 4.0f, 19.0f)
                close()
                moveTo(13.0f, 22.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(19.0f)
                curveTo(22.0f, 20.6573f, 20.6573f, 22.0f, 19.0f, 22.0f)
                horizontalLineTo(13.0f)
                close()
                moveTo(20.0f, 19.0f)
                curveTo(20.0f, 19.5527f, 19.5527f, 20.0f, 19.0f, 20.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(19.0f)
                close()
            }
        }.build()
        return _gallery!!
    }

private var _gallery: ImageVector? = null
