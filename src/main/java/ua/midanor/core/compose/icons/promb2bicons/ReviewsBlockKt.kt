/*
 * Builds the ReviewsBlock icon as a 24×24 vector on PromB2bIcons.Medium, on the first read only,
 * and caches it in the file-private _reviewsBlock. The single path uses the EvenOdd rule, so what
 * gets painted depends on how many subpaths cover a point, not on their direction. Points covered
 * once are painted, and points covered twice stay clear. The first subpath lies wholly inside the
 * second, which leaves a band 2 wide between them and makes the outline. A diagonal bar, an
 * L-shaped top and right border and a separate short bar complete the shape.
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

val PromB2bIcons.Medium.ReviewsBlock: ImageVector
    get() {
        // After the first build, every read returns this cached instance.
        if (_reviewsBlock != null) {
            return _reviewsBlock!!
        }
        // The 24-unit viewport matches the 24 dp default, so one unit is 1 dp at that size.
        _reviewsBlock = ImageVector.Builder(
            name = "Reviews-block",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Under EvenOdd, reversing a subpath's direction leaves the picture unchanged. Moving
            // a subpath so that it overlaps another clears the overlap.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This is the inner face of the lower-left outline. Its three 45° edges lie on y =
                // x + 1.41, the lower edge of the diagonal bar; for example 6.03 − 4.62 and 10.5 −
                // 9.09 both give 1.41. Between those edges it steps around two notches, at y
                // 8.5–10.5 and 12.5–14.5. The notches fall only inside the second subpath, so they
                // show as painted short bars.
                moveTo(15.0002f, 17.5003f)
                lineTo(12.9823f, 20.1903f)
                curveTo(12.8253f, 20.4002f, 12.6123f, 20.4322f, 12.5002f, 20.4322f)
                curveTo(12.3883f, 20.4322f, 12.1753f, 20.4002f, 12.0183f, 20.1912f)
                lineTo(10.0002f, 17.5003f)
                horizontalLineTo(5.5002f)
                curveTo(4.9482f, 17.5003f, 4.5002f, 17.0522f, 4.5002f, 16.5003f)
                verticalLineTo(6.5002f)
                curveTo(4.5002f, 6.3352f, 4.5433f, 6.1753f, 4.6182f, 6.0322f)
                lineTo(7.6262f, 9.0402f)
                curveTo(7.5532f, 9.1803f, 7.5002f, 9.3313f, 7.5002f, 9.5002f)
                curveTo(7.5002f, 10.0533f, 7.9472f, 10.5002f, 8.5002f, 10.5002f)
                horizontalLineTo(9.0863f)
                lineTo(11.0863f, 12.5002f)
                horizontalLineTo(8.5002f)
                curveTo(7.9472f, 12.5002f, 7.5002f, 12.9473f, 7.5002f, 13.5002f)
                curveTo(7.5002f, 14.0533f, 7.9472f, 14.5003f, 8.5002f, 14.5003f)
                horizontalLineTo(13.0863f)
                lineTo(16.0863f, 17.5003f)
                horizontalLineTo(15.0002f)
                close()
                // This traces the diagonal bar together with the outer outline. It runs up-left
                // along y = x − 1.41 to a rounded cap near (3, 3), then follows the outer edges at
                // x = 2.5 and y = 19.5 and the tail. It then runs down-right to a cap near (21.5,
                // 21.5). The bar's edges lie 2.83 apart vertically, which makes the bar 2 wide.
                moveTo(19.2083f, 17.7942f)
                lineTo(19.2062f, 17.7922f)
                lineTo(14.2083f, 12.7942f)
                lineTo(14.2063f, 12.7922f)
                lineTo(10.2083f, 8.7942f)
                lineTo(10.2063f, 8.7922f)
                lineTo(3.7073f, 2.2933f)
                curveTo(3.3163f, 1.9023f, 2.6843f, 1.9023f, 2.2933f, 2.2933f)
                curveTo(1.9023f, 2.6843f, 1.9023f, 3.3163f, 2.2933f, 3.7073f)
                lineTo(3.1872f, 4.6023f)
                curveTo(2.7532f, 5.1322f, 2.5003f, 5.7993f, 2.5003f, 6.5002f)
                verticalLineTo(16.5002f)
                curveTo(2.5003f, 18.1542f, 3.8463f, 19.5002f, 5.5002f, 19.5002f)
                horizontalLineTo(9.0002f)
                lineTo(10.4183f, 21.3923f)
                curveTo(10.9152f, 22.0532f, 11.6742f, 22.4322f, 12.5002f, 22.4322f)
                curveTo(13.3263f, 22.4322f, 14.0852f, 22.0533f, 14.5822f, 21.3913f)
                lineTo(16.0002f, 19.5002f)
                horizontalLineTo(18.0863f)
                lineTo(20.7932f, 22.2073f)
                curveTo(20.9882f, 22.4023f, 21.2442f, 22.5002f, 21.5002f, 22.5002f)
                curveTo(21.7563f, 22.5002f, 22.0123f, 22.4023f, 22.2073f, 22.2073f)
                curveTo(22.5983f, 21.8162f, 22.5983f, 21.1842f, 22.2073f, 20.7932f)
                lineTo(19.2083f, 17.7942f)
                close()
                // The L-shaped border is 2 wide: y 3.5–5.5 along the top and x 20.5–22.5 down the
                // right. It starts at x = 8.5 and stops at y = 17.5, which leaves clear gaps
                // before the diagonal bar.
                moveTo(19.5002f, 3.5003f)
                horizontalLineTo(9.5002f)
                curveTo(8.9473f, 3.5003f, 8.5002f, 3.9472f, 8.5002f, 4.5002f)
                curveTo(8.5002f, 5.0532f, 8.9473f, 5.5002f, 9.5002f, 5.5002f)
                horizontalLineTo(19.5002f)
                curveTo(20.0522f, 5.5002f, 20.5002f, 5.9482f, 20.5002f, 6.5002f)
                verticalLineTo(16.5002f)
                curveTo(20.5002f, 17.0533f, 20.9473f, 17.5002f, 21.5002f, 17.5002f)
                curveTo(22.0532f, 17.5002f, 22.5002f, 17.0533f, 22.5002f, 16.5002f)
                verticalLineTo(6.5002f)
                curveTo(22.5002f, 4.8463f, 21.1542f, 3.5003f, 19.5002f, 3.5003f)
                close()
                // The stand-alone bar spans x 12.5–17.5 and y 8.5–10.5, on the row of the upper
                // notch. No other subpath covers it, so it is painted. The top edge of the
                // diagonal bar crosses y = 9.5 at x ≈ 10.9, which leaves about 1.6 clear before
                // this bar.
                moveTo(17.5002f, 9.5002f)
                curveTo(17.5002f, 10.0532f, 17.0532f, 10.5002f, 16.5002f, 10.5002f)
                horizontalLineTo(13.5002f)
                curveTo(12.9473f, 10.5002f, 12.5002f, 10.0532f, 12.5002f, 9.5002f)
                curveTo(12.5002f, 8.9473f, 12.9473f, 8.5002f, 13.5002f, 8.5002f)
                horizontalLineTo(16.5002f)
                curveTo(17.0532f, 8.5002f, 17.5002f, 8.9473f, 17.5002f, 9.5002f)
                close()
            }
        }.build()
        return _reviewsBlock!!
    }

/**
 * The file-private cache for the getter above stays null until the first read.
 */
private var _reviewsBlock: ImageVector? = null
