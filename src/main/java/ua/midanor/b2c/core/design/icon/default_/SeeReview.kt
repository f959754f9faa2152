/*
 * Builds the SeeReview vector icon the first time the extension property is read, keeps it in the
 * file-level _seeReview and returns that same ImageVector on each later read. The icon is two
 * filled paths on a 24 by 24 viewport, and the preview function only reads the property and hands
 * it to the preview container.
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

public val PromIcons.Default.SeeReview: ImageVector
    get() {
        if (_seeReview != null) {
            return _seeReview!!
        }
        _seeReview = Builder(
            name = "SeeReview",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This contour runs top, left, bottom, right, while the second contour of this
                // path runs bottom, left, top, right. Under NonZero a point between them scores 1
                // and is filled, and a point inside both scores 1 minus 1, which is 0, so the
                // middle stays empty.
                moveTo(12.0f, 5.3325f)
                curveTo(6.8324f, 5.3325f, 2.4751f, 9.4276f, 2.4751f, 12.0001f)
                curveTo(2.4751f, 14.5725f, 6.8324f, 18.6676f, 12.0f, 18.6676f)
                curveTo(17.1675f, 18.6676f, 21.5249f, 14.5725f, 21.5249f, 12.0001f)
                curveTo(21.5249f, 9.4276f, 17.1675f, 5.3325f, 12.0f, 5.3325f)
                close()
                moveTo(12.0f, 16.7627f)
                curveTo(7.5411f, 16.7627f, 4.38f, 13.1514f, 4.38f, 12.0001f)
                curveTo(4.38f, 10.8487f, 7.5412f, 7.2374f, 12.0f, 7.2374f)
                curveTo(16.2411f, 7.2374f, 19.62f, 10.6574f, 19.62f, 12.0001f)
                curveTo(19.62f, 13.1513f, 16.4588f, 16.7627f, 12.0f, 16.7627f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // A separate path of four curves around (11.9986, 12.0001), about 1.857 units to
                // each side, which fills solid inside the empty middle left by the first path.
                moveTo(11.9986f, 9.1426f)
                curveTo(10.4199f, 9.1426f, 9.1411f, 10.4213f, 9.1411f, 12.0001f)
                curveTo(9.1411f, 13.5788f, 10.4199f, 14.8576f, 11.9986f, 14.8576f)
                curveTo(13.5774f, 14.8576f, 14.8561f, 13.5788f, 14.8561f, 12.0001f)
                curveTo(14.8561f, 10.4213f, 13.5774f, 9.1426f, 11.9986f, 9.1426f)
                close()
            }
        }.build()
        return _seeReview!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.SeeReview)
}

/**
 * Null until the getter first builds the icon.
 */
private var _seeReview: ImageVector? = null
