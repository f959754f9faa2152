/*
 * Lazily builds and caches a 24 by 24 icon of a rounded frame with two tabs on its left side and a
 * downward arrow inside. Three contours share one even-odd path: the outer outline, an inner
 * outline that cuts out the interior, and the arrow. The arrow lies inside the cut-out, so it is
 * filled again. The ImageVector is created on the first read, stored in a file-private field and
 * returned from there afterwards.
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

public val PromB2bIcons.Medium.Import: ImageVector
    get() {
        if (_import != null) {
            return _import!!
        }
        _import = Builder(name = "Import", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // The inner outline is a radius-1 rounded rectangle spanning 6..20 by 4..20. Its
                // left edge bulges right to x 8 at y 7..9 and y 15..17, so those bands stay
                // filled.
                moveTo(20.0f, 19.0f)
                curveTo(20.0f, 19.552f, 19.552f, 20.0f, 19.0f, 20.0f)
                horizontalLineTo(7.0f)
                curveTo(6.448f, 20.0f, 6.0f, 19.552f, 6.0f, 19.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(7.0f)
                curveTo(7.553f, 17.0f, 8.0f, 16.553f, 8.0f, 16.0f)
                curveTo(8.0f, 15.447f, 7.553f, 15.0f, 7.0f, 15.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                curveTo(7.553f, 9.0f, 8.0f, 8.553f, 8.0f, 8.0f)
                curveTo(8.0f, 7.447f, 7.553f, 7.0f, 7.0f, 7.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(5.0f)
                curveTo(6.0f, 4.448f, 6.448f, 4.0f, 7.0f, 4.0f)
                horizontalLineTo(19.0f)
                curveTo(19.552f, 4.0f, 20.0f, 4.448f, 20.0f, 5.0f)
                verticalLineTo(19.0f)
                close()
                // The outer outline is a rounded rectangle spanning 4..22 by 2..22 with radius-3
                // corners. Tabs reach out to x 2 at the same heights, so each tab becomes a bar
                // from x 2 to 8 that crosses the 2-unit wall.
                moveTo(19.0f, 2.0f)
                horizontalLineTo(7.0f)
                curveTo(5.346f, 2.0f, 4.0f, 3.346f, 4.0f, 5.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(3.0f)
                curveTo(2.447f, 7.0f, 2.0f, 7.447f, 2.0f, 8.0f)
                curveTo(2.0f, 8.553f, 2.447f, 9.0f, 3.0f, 9.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(3.0f)
                curveTo(2.447f, 15.0f, 2.0f, 15.447f, 2.0f, 16.0f)
                curveTo(2.0f, 16.553f, 2.447f, 17.0f, 3.0f, 17.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(19.0f)
                curveTo(4.0f, 20.654f, 5.346f, 22.0f, 7.0f, 22.0f)
                horizontalLineTo(19.0f)
                curveTo(20.654f, 22.0f, 22.0f, 20.654f, 22.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(22.0f, 3.346f, 20.654f, 2.0f, 19.0f, 2.0f)
                close()
                // The arrow has a 2-unit stem at x 12..14 with a round top at y 7, plus two
                // 45-degree arms with round caps. The arms are 2 units thick, so their outer edges
                // meet 1.414 (about the square root of 2) below the point (13, 16) where their
                // center lines cross, which puts the tip at y 17.414.
                moveTo(15.293f, 12.293f)
                lineTo(14.0f, 13.586f)
                verticalLineTo(8.0f)
                curveTo(14.0f, 7.447f, 13.553f, 7.0f, 13.0f, 7.0f)
                curveTo(12.447f, 7.0f, 12.0f, 7.447f, 12.0f, 8.0f)
                verticalLineTo(13.586f)
                lineTo(10.707f, 12.293f)
                curveTo(10.316f, 11.902f, 9.684f, 11.902f, 9.293f, 12.293f)
                curveTo(8.902f, 12.684f, 8.902f, 13.316f, 9.293f, 13.707f)
                lineTo(13.0f, 17.414f)
                lineTo(16.707f, 13.707f)
                curveTo(17.098f, 13.316f, 17.098f, 12.684f, 16.707f, 12.293f)
                curveTo(16.316f, 11.902f, 15.684f, 11.902f, 15.293f, 12.293f)
                close()
            }
        }.build()
        return _import!!
    }

private var _import: ImageVector? = null
