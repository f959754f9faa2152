/*
 * Builds a 24 by 24 vector image for PromB2bIcons.Medium from one even-odd path and caches it in a
 * file-private field on the first read. The path has three contours: a small triangle, an inner
 * region with a curved notch at its lower right, and an outer square with one clipped corner.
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

public val PromB2bIcons.Medium.Note: ImageVector
    get() {
        if (_note != null) {
            return _note!!
        }
        _note = ImageVector.Builder(
            name = "Note",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Triangle hole in the clipped corner. Its diagonal x + y = 31.586 sits 2.828/√2 =
                // 2 units inside the outer diagonal x + y = 34.414, and it starts 2 units right of
                // and below the notch edges at 12.
                moveTo(14.0f, 17.586f)
                verticalLineTo(15.0f)
                curveTo(14.0f, 14.448f, 14.448f, 14.0f, 15.0f, 14.0f)
                horizontalLineTo(17.586f)
                lineTo(14.0f, 17.586f)
                close()
                moveTo(6.0f, 6.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(15.0f)
                curveTo(13.346f, 12.0f, 12.0f, 13.346f, 12.0f, 15.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(6.0f)
                close()
                // Outer square from 4 to 20, with its corner cut from (14.414, 20) to (20,
                // 14.414). Under EvenOdd only the band between it and the 6-to-18 contour, minus
                // the triangle, stays filled.
                moveTo(4.0f, 4.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(14.414f)
                lineTo(20.0f, 14.414f)
                verticalLineTo(4.0f)
                horizontalLineTo(4.0f)
                close()
            }
        }.build()

        return _note!!
    }

private var _note: ImageVector? = null
