/*
 * Builds a 24 by 24 vector image for PromB2bIcons.Medium from one closed, non-self-intersecting
 * outline, so NonZero and EvenOdd fill it the same way. The image is created on the first read and
 * cached in a file-private field.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

public val PromB2bIcons.Medium.NorthWest: ImageVector
    get() {
        if (_northWest != null) {
            return _northWest!!
        }
        _northWest = ImageVector.Builder(
            name = "NorthWest",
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
                pathFillType = NonZero,
            ) {
                // Arrow outline with arms 2 units wide: the stem spans x 5 to 7 and the top arm y
                // 5 to 7. The diagonal edges y = x + 1.41 and y = x − 1.41 lie 2.82/√2 ≈ 2 apart.
                // The tip near (18.6, 18.6) is rounded by two curves.
                moveTo(6.0f, 15.0f)
                curveTo(6.56f, 15.0f, 7.0f, 14.55f, 7.0f, 14.0f)
                verticalLineTo(8.41f)
                lineTo(17.89f, 19.3f)
                curveTo(18.28f, 19.69f, 18.91f, 19.69f, 19.3f, 19.3f)
                curveTo(19.69f, 18.91f, 19.69f, 18.28f, 19.3f, 17.89f)
                lineTo(8.41f, 7.0f)
                horizontalLineTo(14.0f)
                curveTo(14.55f, 7.0f, 15.0f, 6.55f, 15.0f, 6.0f)
                curveTo(15.0f, 5.45f, 14.55f, 5.0f, 14.0f, 5.0f)
                horizontalLineTo(6.0f)
                curveTo(5.45f, 5.0f, 5.0f, 5.45f, 5.0f, 6.0f)
                verticalLineTo(14.0f)
                curveTo(5.0f, 14.55f, 5.45f, 15.0f, 6.0f, 15.0f)
                close()
            }
        }.build()

        return _northWest!!
    }

/**
 * Cache for the getter above; null until its first read and visible only in this file.
 */
private var _northWest: ImageVector? = null
