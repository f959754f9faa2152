/*
 * Adds a lazily built 24 by 24 dp icon to `PromB2bIcons.Medium`. It shows a frame with a notched
 * lower-left corner, a hollow right panel holding two rounded bars, and a small hollow pane on the
 * left. The shape is one EvenOdd path, so each point is filled when it lies inside an odd number
 * of subpaths. The vector is cached in the file-private `_description` on the first read.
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

public val PromB2bIcons.Medium.Description: ImageVector
    get() {
        // Once built, the same vector is returned on every read.
        if (_description != null) {
            return _description!!
        }
        _description = Builder(name = "Description", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Under EvenOdd the holes come from how the subpaths nest, not from which way each one
            // winds.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // This subpath is the right panel's interior, spanning x 10..20 and y 5..19. It
                // lies inside the outer frame, so it is covered twice and left empty.
                moveTo(20.0f, 6.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(10.0f)
                // These three steps continue one straight edge up x = 10 from y 19 to y 7.
                verticalLineTo(13.0f)
                verticalLineTo(12.0f)
                verticalLineTo(7.0f)
                curveTo(10.0f, 6.268f, 9.788f, 5.591f, 9.443f, 5.0f)
                horizontalLineTo(19.0f)
                curveTo(19.552f, 5.0f, 20.0f, 5.449f, 20.0f, 6.0f)
                close()
                // This small pane spans x 4..8 and y 5..11 with a rounded top. It also sits inside
                // the frame, so its count is 2 and it shows as a hole.
                moveTo(4.0f, 7.0f)
                curveTo(4.0f, 5.897f, 4.897f, 5.0f, 6.0f, 5.0f)
                curveTo(7.103f, 5.0f, 8.0f, 5.897f, 8.0f, 7.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(7.0f)
                close()
                // This is the outer frame. The steps (2, 13) → (8, 13) → (8, 21) cut a notch out
                // of its lower-left corner.
                moveTo(19.0f, 3.0f)
                horizontalLineTo(6.0f)
                curveTo(3.794f, 3.0f, 2.0f, 4.794f, 2.0f, 7.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(6.0f)
                curveTo(22.0f, 4.346f, 20.654f, 3.0f, 19.0f, 3.0f)
                close()
                // Each rounded bar (x 12..18 and x 12..16) lies inside the panel and the frame,
                // giving a count of 3, so the bars are filled.
                moveTo(17.0f, 10.0f)
                horizontalLineTo(13.0f)
                curveTo(12.447f, 10.0f, 12.0f, 10.448f, 12.0f, 11.0f)
                curveTo(12.0f, 11.552f, 12.447f, 12.0f, 13.0f, 12.0f)
                horizontalLineTo(17.0f)
                curveTo(17.553f, 12.0f, 18.0f, 11.552f, 18.0f, 11.0f)
                curveTo(18.0f, 10.448f, 17.553f, 10.0f, 17.0f, 10.0f)
                close()
                moveTo(13.0f, 13.0f)
                horizontalLineTo(15.0f)
                curveTo(15.553f, 13.0f, 16.0f, 13.447f, 16.0f, 14.0f)
                curveTo(16.0f, 14.553f, 15.553f, 15.0f, 15.0f, 15.0f)
                horizontalLineTo(13.0f)
                curveTo(12.447f, 15.0f, 12.0f, 14.553f, 12.0f, 14.0f)
                curveTo(12.0f, 13.447f, 12.447f, 13.0f, 13.0f, 13.0f)
                close()
            }
        }
        .build()
        // Returns the vector that was just stored.
        return _description!!
    }

private var _description: ImageVector? = null
