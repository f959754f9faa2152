/*
 * Builds the Share vector icon on the first read of the extension property, caches it in _share
 * and hands back that instance from then on. The single path holds two closed contours and uses
 * the EvenOdd fill rule. As a result the area inside the inner contour stays empty and only the
 * band between the two contours is painted.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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

public val PromIcons.Default.Share: ImageVector
    get() {
        if (_share != null) {
            return _share!!
        }
        _share = Builder(name = "Share", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Outer contour, with two diagonal edges meeting on the right near x 22.99, a
                // vertical edge at x 12.2111 and a long curve sweeping left to x 1.1.
                moveTo(12.7667f, 2.1686f)
                curveTo(13.103f, 2.0293f, 13.4901f, 2.1063f, 13.7475f, 2.3637f)
                lineTo(22.6364f, 11.2526f)
                curveTo(22.9879f, 11.6041f, 22.9879f, 12.1739f, 22.6364f, 12.5254f)
                lineTo(13.7475f, 21.4143f)
                curveTo(13.4901f, 21.6717f, 13.103f, 21.7487f, 12.7667f, 21.6094f)
                curveTo(12.4304f, 21.4701f, 12.2111f, 21.1419f, 12.2111f, 20.7779f)
                verticalLineTo(16.1316f)
                curveTo(7.8221f, 16.2241f, 5.4484f, 16.9891f, 4.1979f, 17.6774f)
                curveTo(3.5357f, 18.0419f, 3.1878f, 18.385f, 3.0151f, 18.5994f)
                curveTo(2.928f, 18.7076f, 2.8823f, 18.7868f, 2.8623f, 18.8255f)
                curveTo(2.8566f, 18.8366f, 2.8529f, 18.8446f, 2.8508f, 18.8491f)
                curveTo(2.7106f, 19.2565f, 2.2991f, 19.5092f, 1.8693f, 19.4461f)
                curveTo(1.4275f, 19.3813f, 1.1f, 19.0022f, 1.1f, 18.5557f)
                curveTo(1.1f, 13.217f, 5.1651f, 8.0848f, 12.2111f, 7.6812f)
                verticalLineTo(3.0001f)
                curveTo(12.2111f, 2.6361f, 12.4304f, 2.3079f, 12.7667f, 2.1686f)
                close()
                // Inner contour, kept a constant 1.8 units inside the outer one. Its edge from
                // (14.0111, 18.6051) to (20.7272, 11.889) satisfies x + y = 32.6162, against
                // 35.1618 for the outer edge ending at (22.6364, 12.5254). 2.5456 divided by the
                // square root of 2 gives 1.8. Its vertical edges at x 14.0111 likewise sit 1.8 to
                // the right of the outer ones at 12.2111.
                moveTo(3.2379f, 16.1519f)
                curveTo(3.2681f, 16.1348f, 3.2988f, 16.1177f, 3.3298f, 16.1006f)
                curveTo(5.0241f, 15.1679f, 7.9691f, 14.3223f, 13.1111f, 14.3223f)
                curveTo(13.6082f, 14.3223f, 14.0111f, 14.7253f, 14.0111f, 15.2223f)
                verticalLineTo(18.6051f)
                lineTo(20.7272f, 11.889f)
                lineTo(14.0111f, 5.1729f)
                verticalLineTo(8.5557f)
                curveTo(14.0111f, 9.0527f, 13.6082f, 9.4557f, 13.1111f, 9.4557f)
                curveTo(7.6666f, 9.4557f, 4.2734f, 12.5306f, 3.2379f, 16.1519f)
                close()
            }
        }.build()
        return _share!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Share)
}

/**
 * Null until the getter first builds the icon, then reused on every read.
 */
private var _share: ImageVector? = null
