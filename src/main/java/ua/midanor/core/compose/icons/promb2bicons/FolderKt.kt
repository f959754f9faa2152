/*
 * Provides the Folder icon for PromB2bIcons.Medium, built lazily once and cached in a file-private
 * variable. Its single even-odd path places two inner shapes inside a rounded outer outline, so
 * only the frame and a divider between them stay filled.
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
 * Null before the first read of Folder; afterwards it holds the built vector.
 */
private var _folder: ImageVector? = null

val PromB2bIcons.Medium.Folder: ImageVector
    get() {
        if (_folder != null) {
            return _folder!!
        }
        _folder = ImageVector.Builder(
            name = "Folder",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The lower panel spans x 4 to 20 and y 13 to 19, with rounded bottom corners. It
                // lies inside the outer outline and so becomes a hole.
                moveTo(19.0f, 19.0f)
                horizontalLineTo(5.0f)
                curveTo(4.449f, 19.0f, 4.0f, 18.552f, 4.0f, 18.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(18.0f)
                curveTo(20.0f, 18.552f, 19.552f, 19.0f, 19.0f, 19.0f)
                close()
                // The upper panel spans y 5 to 11 and steps from y 5 down to 8 between x 10.08 and
                // 11.33 to follow the tab. The band from y 11 to 13 between the two holes stays
                // filled.
                moveTo(5.0f, 5.0f)
                horizontalLineTo(10.083f)
                lineTo(11.333f, 8.0f)
                horizontalLineTo(19.0f)
                curveTo(19.552f, 8.0f, 20.0f, 8.449f, 20.0f, 9.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(6.0f)
                curveTo(4.0f, 5.449f, 4.449f, 5.0f, 5.0f, 5.0f)
                close()
                // The outer outline spans x 2 to 22 and y 3 to 21 with a corner radius of 3.
                // Against the inner shapes it leaves a filled frame 2 units thick, for example
                // from x 2 to 4.
                moveTo(19.0f, 6.0f)
                horizontalLineTo(12.667f)
                lineTo(11.416f, 3.0f)
                horizontalLineTo(5.0f)
                curveTo(3.346f, 3.0f, 2.0f, 4.346f, 2.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(2.0f, 19.654f, 3.346f, 21.0f, 5.0f, 21.0f)
                horizontalLineTo(19.0f)
                curveTo(20.654f, 21.0f, 22.0f, 19.654f, 22.0f, 18.0f)
                verticalLineTo(9.0f)
                curveTo(22.0f, 7.346f, 20.654f, 6.0f, 19.0f, 6.0f)
                close()
            }
        }.build()
        return _folder!!
    }
