/*
 * Builds a 24 by 24 dp filled box outline with an angled lid and a V-shaped mark inside, and
 * caches the result in a file-private field on the first read. All subpaths share one path with
 * even-odd filling, so each nested subpath flips between filled and empty. The outer outline is
 * filled, and the body hollow and three lid slots inside it are cut out. The mark sits inside the
 * cut-out body, so it is filled again.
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

public val PromB2bIcons.Medium.BoxIn: ImageVector
    get() {
        if (_boxIn != null) {
            return _boxIn!!
        }

        val width = 24.0.dp
        val height = 24.0.dp

        // The arguments are the name, default width and height, then viewport width and height.
        // With equal values, one path unit is one dp at the default size.
        return ImageVector.Builder(
            "Box-in",
            width,
            height,
            24.0f,
            24.0f,
        ).apply {
            // Path
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Right lid slot, a trapezoid between y 4 and 6 that spans x 15.28 to 18.76. It
                // lies inside the outer outline, so even-odd filling turns it into a gap.
                moveTo(x = 15.2812f, y = 4.0f)
                lineTo(x = 15.7802f, y = 6.0f)
                horizontalLineTo(x = 18.7642f)
                lineTo(x = 17.4592f, y = 4.0f)
                horizontalLineTo(x = 15.2812f)
                close()
                // Body hollow from x 5 to 19 and y 8 to 20, with rounded lower corners. Because it
                // lies inside the outer outline, it leaves a two-unit wall at the sides and
                // bottom.
                moveTo(x = 18.0002f, y = 20.0f)
                curveTo(x1 = 18.5512f, y1 = 20.0f, x2 = 19.0002f, y2 = 19.552f, x3 = 19.0002f, y3 = 19.0f)
                verticalLineTo(y = 8.0f)
                horizontalLineTo(x = 5.0002f)
                verticalLineTo(y = 19.0f)
                curveTo(x1 = 5.0002f, y1 = 19.552f, x2 = 5.4482f, y2 = 20.0f, x3 = 6.0002f, y3 = 20.0f)
                horizontalLineTo(x = 18.0002f)
                close()
                moveTo(x = 8.7062f, y = 4.0f)
                horizontalLineTo(x = 6.5352f)
                lineTo(x = 5.2022f, y = 6.0f)
                horizontalLineTo(x = 8.1832f)
                lineTo(x = 8.7062f, y = 4.0f)
                close()
                moveTo(x = 13.7192f, y = 6.0f)
                lineTo(x = 13.2182f, y = 4.0f)
                horizontalLineTo(x = 10.7722f)
                lineTo(x = 10.2512f, y = 6.0f)
                horizontalLineTo(x = 13.7192f)
                close()
                // Outer silhouette. The top edge runs along y 2, slanted edges drop to about y 5.7
                // on each side, the sides go down to y 19, and cubic curves round the bottom
                // corners out to y 22.
                moveTo(x = 14.7812f, y = 2.0f)
                horizontalLineTo(x = 18.5412f)
                lineTo(x = 21.0002f, y = 5.766f)
                verticalLineTo(y = 6.0f)
                verticalLineTo(y = 8.0f)
                verticalLineTo(y = 19.0f)
                curveTo(x1 = 21.0002f, y1 = 20.654f, x2 = 19.6542f, y2 = 22.0f, x3 = 18.0002f, y3 = 22.0f)
                horizontalLineTo(x = 6.0002f)
                curveTo(x1 = 4.3452f, y1 = 22.0f, x2 = 3.0002f, y2 = 20.654f, x3 = 3.0002f, y3 = 19.0f)
                verticalLineTo(y = 8.0f)
                verticalLineTo(y = 6.0f)
                verticalLineTo(y = 5.697f)
                lineTo(x = 5.4652f, y = 2.0f)
                horizontalLineTo(x = 9.2272f)
                horizontalLineTo(x = 14.7812f)
                close()
                // The mark's lowest vertex is at (11.67, 16.62), and both arms end in cubic-curved
                // tips. This subpath lies inside the cut-out body, so even-odd filling makes it
                // solid.
                moveTo(x = 11.3342f, y = 13.8081f)
                lineTo(x = 13.7802f, y = 10.7011f)
                curveTo(x1 = 14.1212f, y1 = 10.2671f, x2 = 14.7522f, y2 = 10.1931f, x3 = 15.1842f, y3 = 10.5331f)
                curveTo(x1 = 15.6192f, y1 = 10.8751f, x2 = 15.6932f, y2 = 11.5041f, x3 = 15.3522f, y3 = 11.9371f)
                lineTo(x = 11.6682f, y = 16.6171f)
                lineTo(x = 8.8012f, y = 14.3601f)
                curveTo(x1 = 8.3662f, y1 = 14.0181f, x2 = 8.2922f, y2 = 13.3891f, x3 = 8.6332f, y3 = 12.9561f)
                curveTo(x1 = 8.9732f, y1 = 12.5221f, x2 = 9.6042f, y2 = 12.4481f, x3 = 10.0372f, y3 = 12.7881f)
                lineTo(x = 11.3342f, y = 13.8081f)
                close()
            }
        }.build().also { _boxIn = it }
    }

private var _boxIn: ImageVector? = null
