/*
 * Builds a 24 by 24 vector icon once, as an extension on PromB2bIcons.Medium, and stores it in the
 * file-private _sklad for every later read. It uses a single opaque even-odd path, so whether a
 * point is filled depends on how many of the path's closed subpaths contain it.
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

public val PromB2bIcons.Medium.Sklad: ImageVector
    get() {
        if (_sklad != null) {
            return _sklad!!
        }
        _sklad = Builder(name = "Sklad", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // No fillAlpha or strokeAlpha is passed, so the builder's defaults apply; with stroke
            // null, only the fill is drawn.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Inner outline spanning x 5..19 with its peak at (12, 4.36), minus a notch
                // spanning x 8..16 from y 11.18 down. It lies inside the shape that starts at (21,
                // 19.18), so it becomes a hole and leaves walls 2 units thick.
                moveTo(8.0f, 11.1798f)
                horizontalLineTo(16.0f)
                verticalLineTo(19.1798f)
                horizontalLineTo(19.0f)
                verticalLineTo(8.7348f)
                lineTo(12.0f, 4.3598f)
                lineTo(5.0f, 8.7348f)
                verticalLineTo(19.1798f)
                horizontalLineTo(8.0f)
                verticalLineTo(11.1798f)
                close()
                // The notch is covered only by the outer shape, so it has a count of 1 and is
                // filled. This slot, spanning x 10..14 and y 13.18..15.18, reaches a count of 2
                // and is cut out. The next subpath cuts a second slot at y 17.18..19.18.
                moveTo(14.0f, 13.1798f)
                verticalLineTo(15.1798f)
                horizontalLineTo(10.0f)
                verticalLineTo(13.1798f)
                horizontalLineTo(14.0f)
                close()
                moveTo(14.0f, 17.1798f)
                verticalLineTo(19.1798f)
                horizontalLineTo(10.0f)
                verticalLineTo(17.1798f)
                horizontalLineTo(14.0f)
                close()
                // Outer shape with walls at x 3 and x 21 rising to a peak at (12, 2), plus a base
                // bar spanning x 1..23 and y 19.18..21.18 with rounded ends of radius 1. The
                // consecutive horizontalLineTo calls along y 21.18 stay on one line, so they add
                // points without changing the outline.
                moveTo(21.0f, 19.1798f)
                horizontalLineTo(22.0f)
                curveTo(22.553f, 19.1798f, 23.0f, 19.6268f, 23.0f, 20.1798f)
                curveTo(23.0f, 20.7328f, 22.553f, 21.1798f, 22.0f, 21.1798f)
                horizontalLineTo(21.0f)
                horizontalLineTo(16.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(3.0f)
                horizontalLineTo(2.0f)
                curveTo(1.448f, 21.1798f, 1.0f, 20.7328f, 1.0f, 20.1798f)
                curveTo(1.0f, 19.6268f, 1.448f, 19.1798f, 2.0f, 19.1798f)
                horizontalLineTo(3.0f)
                verticalLineTo(7.6248f)
                lineTo(12.0f, 1.9998f)
                lineTo(21.0f, 7.6248f)
                verticalLineTo(19.1798f)
                close()
                // Rounded bar spanning x 9..15 and y 7.18..9.18. It lies inside both the outer
                // shape and the inner outline, so its count is 3 and it is filled again.
                moveTo(9.0f, 8.1798f)
                curveTo(9.0f, 7.6268f, 9.448f, 7.1798f, 10.0f, 7.1798f)
                horizontalLineTo(14.0f)
                curveTo(14.553f, 7.1798f, 15.0f, 7.6268f, 15.0f, 8.1798f)
                curveTo(15.0f, 8.7328f, 14.553f, 9.1798f, 14.0f, 9.1798f)
                horizontalLineTo(10.0f)
                curveTo(9.448f, 9.1798f, 9.0f, 8.7328f, 9.0f, 8.1798f)
                close()
            }
        }
        .build()
        // Returns the stored icon; the !! is needed because Kotlin cannot smart-cast a mutable
        // top-level var to non-null.
        return _sklad!!
    }

/**
 * Stores the built icon; it is null until the getter first runs.
 */
private var _sklad: ImageVector? = null
