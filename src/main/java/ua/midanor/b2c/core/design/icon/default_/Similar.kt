/*
 * Builds a 24-unit vector from three separately filled paths: a short rounded bar, a ring with a
 * handle, and a rounded square frame left open at its lower right, where the ring sits. It is
 * exposed as an extension property on PromIcons.Default. The getter creates the ImageVector on the
 * first read, caches it in the file-private _similar and returns that instance afterwards.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Similar: ImageVector
    get() {
        // A cache hit returns early; the three path blocks run only while _similar is null.
        if (_similar != null) {
            return _similar!!
        }
        _similar = Builder(name = "Similar", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This is a bar with semicircular ends. Its height is 6.8557 - 5.0 = 1.8557, so
                // each end has a radius of about 0.928, which matches the 7.9279 and 12.8765
                // points where the straight edges start.
                moveTo(7.0f, 5.9279f)
                curveTo(7.0f, 5.4154f, 7.4154f, 5.0f, 7.9279f, 5.0f)
                horizontalLineTo(12.8765f)
                curveTo(13.3889f, 5.0f, 13.8044f, 5.4154f, 13.8044f, 5.9279f)
                curveTo(13.8044f, 6.4403f, 13.3889f, 6.8557f, 12.8765f, 6.8557f)
                horizontalLineTo(7.9279f)
                curveTo(7.4154f, 6.8557f, 7.0f, 6.4403f, 7.0f, 5.9279f)
                close()
            }
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The inner circle has centre (14.9901, 13.1346) and radius 3.7114 and is traced
                // left, top, right, bottom. The outer contour that follows runs the other way with
                // radius 5.5672, so under NonZero the centre stays empty and the ring is about
                // 1.856 units thick.
                moveTo(11.2786f, 13.1346f)
                curveTo(11.2786f, 11.0848f, 12.9403f, 9.4231f, 14.9901f, 9.4231f)
                curveTo(17.0398f, 9.4231f, 18.7015f, 11.0848f, 18.7015f, 13.1346f)
                curveTo(18.7015f, 15.1844f, 17.0398f, 16.8461f, 14.9901f, 16.8461f)
                curveTo(12.9403f, 16.8461f, 11.2786f, 15.1844f, 11.2786f, 13.1346f)
                close()
                moveTo(14.9901f, 7.5674f)
                curveTo(11.9154f, 7.5674f, 9.4228f, 10.0599f, 9.4228f, 13.1346f)
                curveTo(9.4228f, 16.2093f, 11.9154f, 18.7018f, 14.9901f, 18.7018f)
                curveTo(15.5494f, 18.7018f, 16.0894f, 18.6193f, 16.5987f, 18.4659f)
                // The handle leaves the ring at (16.5987, 18.4659), is rounded off between
                // (18.5493, 21.5868) and (20.0934, 20.5574), and rejoins the ring at (18.2672,
                // 17.6355).
                lineTo(18.5493f, 21.5868f)
                curveTo(18.8335f, 22.0132f, 19.4096f, 22.1284f, 19.836f, 21.8442f)
                curveTo(20.2624f, 21.5599f, 20.3776f, 20.9838f, 20.0934f, 20.5574f)
                lineTo(18.2672f, 17.6355f)
                curveTo(19.6553f, 16.6231f, 20.5573f, 14.9842f, 20.5573f, 13.1346f)
                curveTo(20.5573f, 10.0599f, 18.0647f, 7.5674f, 14.9901f, 7.5674f)
                close()
            }
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // A single contour traces both edges of the frame. It follows the outer left and
                // bottom edges, curves in to the inner edge at x 9.6593, runs around the inner
                // rectangle, and curves back out at y 6.9083, so no winding trick is needed. The
                // border width is 3.8557 - 2.0 = 1.8557, the same weight as the bar and the ring.
                moveTo(3.8557f, 2.0f)
                curveTo(2.8308f, 2.0f, 2.0f, 2.8308f, 2.0f, 3.8557f)
                verticalLineTo(14.9901f)
                curveTo(2.0f, 16.015f, 2.8308f, 16.8459f, 3.8557f, 16.8459f)
                horizontalLineTo(9.6593f)
                curveTo(9.2683f, 16.2854f, 8.9635f, 15.6605f, 8.764f, 14.9901f)
                horizontalLineTo(3.8557f)
                verticalLineTo(3.8557f)
                lineTo(16.8459f, 3.8557f)
                verticalLineTo(6.9083f)
                curveTo(17.5162f, 7.1078f, 18.1412f, 7.4126f, 18.7016f, 7.8035f)
                verticalLineTo(3.8557f)
                curveTo(18.7016f, 2.8308f, 17.8708f, 2.0f, 16.8459f, 2.0f)
                horizontalLineTo(3.8557f)
                close()
            }
        }
        .build()
        return _similar!!
    }

/**
 * Backing cache that stays null until the first read.
 */
private var _similar: ImageVector? = null

@Composable
@ThemedPreviews
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Similar)
}
