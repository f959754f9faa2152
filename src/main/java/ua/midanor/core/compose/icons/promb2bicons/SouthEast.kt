/*
 * Builds the SouthEast vector icon for PromB2bIcons.Medium once, on first read, and caches it in a
 * private file-level field for all later reads. A single closed path draws an arrow whose shaft
 * runs diagonally from the top-left to a right-angled head at the bottom-right corner (19, 19).
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

public val PromB2bIcons.Medium.SouthEast: ImageVector
    get() {
        if (_southEast != null) {
            return _southEast!!
        }
        _southEast = Builder(name = "SouthEast", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Traced from the head, the path goes down the right leg (x 17 to 19) to (17,
                // 15.59). It then follows the shaft edge at 45 degrees to (6.12, 4.7), since both
                // coordinates drop by about 10.9.
                moveTo(18.0f, 9.0f)
                curveTo(17.44f, 9.0f, 17.0f, 9.45f, 17.0f, 10.0f)
                verticalLineTo(15.59f)
                lineTo(6.12f, 4.7f)
                curveTo(5.73f, 4.31f, 5.1f, 4.31f, 4.71f, 4.7f)
                curveTo(4.32f, 5.09f, 4.32f, 5.72f, 4.71f, 6.11f)
                // The other shaft edge returns to (15.59, 17), and from there the bottom leg (y 17
                // to 19) runs left to x 10 and back.
                lineTo(15.59f, 17.0f)
                horizontalLineTo(10.0f)
                curveTo(9.45f, 17.0f, 9.0f, 17.45f, 9.0f, 18.0f)
                curveTo(9.0f, 18.55f, 9.45f, 19.0f, 10.0f, 19.0f)
                horizontalLineTo(18.0f)
                curveTo(18.55f, 19.0f, 19.0f, 18.55f, 19.0f, 18.0f)
                verticalLineTo(10.0f)
                curveTo(19.0f, 9.45f, 18.55f, 9.0f, 18.0f, 9.0f)
                close()
            }
        }
        .build()
        return _southEast!!
    }

private var _southEast: ImageVector? = null
