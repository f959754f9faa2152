/*
 * Lazily builds and caches a 24 by 24 outline of a hand with one finger raised. A single path
 * holds an inner contour and an outer contour about 2 units apart, and the even-odd fill rule
 * leaves only the band between them filled. The getter builds the ImageVector on the first read,
 * stores it in a file-private field and returns that instance on every later read.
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

public val PromB2bIcons.Medium.HandOnboard: ImageVector
    get() {
        if (_handOnboard != null) {
            return _handOnboard!!
        }
        // It uses the same 24-unit viewport and 24dp default size as the sibling icons, so path
        // units map one-to-one to dp.
        _handOnboard = Builder(name = "Hand-onboard", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // The inner contour starts at the bottom-right corner and runs along the bottom
                // edge at y 20. It climbs the thumb side to the bend near (7.49, 16.10), then
                // rises up the raised finger between x 9.1968 and 10.1804, which has a round top
                // at y 4.
                moveTo(19.0328f, 18.523f)
                curveTo(19.0328f, 19.337f, 18.3816f, 20.0f, 17.58f, 20.0f)
                horizontalLineTo(8.6931f)
                lineTo(4.0869f, 13.991f)
                curveTo(3.9f, 13.756f, 3.9325f, 13.408f, 4.1607f, 13.213f)
                curveTo(4.383f, 13.025f, 4.7115f, 13.044f, 4.9053f, 13.251f)
                lineTo(7.4902f, 16.101f)
                curveTo(7.7646f, 16.405f, 8.1925f, 16.504f, 8.5712f, 16.355f)
                curveTo(8.9479f, 16.205f, 9.1968f, 15.835f, 9.1968f, 15.423f)
                verticalLineTo(4.5f)
                curveTo(9.1968f, 4.224f, 9.4181f, 4.0f, 9.6886f, 4.0f)
                curveTo(9.9591f, 4.0f, 10.1804f, 4.224f, 10.1804f, 4.5f)
                verticalLineTo(11.0f)
                // Each pair of half-round curves dips to y 12 between two fingers. The folded
                // fingers rise only to y 9 or 10, well below the raised finger's top at 4.
                curveTo(10.1804f, 11.552f, 10.62f, 12.0f, 11.164f, 12.0f)
                curveTo(11.7079f, 12.0f, 12.1476f, 11.552f, 12.1476f, 11.0f)
                verticalLineTo(9.5f)
                curveTo(12.1476f, 9.224f, 12.3689f, 9.0f, 12.6394f, 9.0f)
                curveTo(12.9099f, 9.0f, 13.1312f, 9.224f, 13.1312f, 9.5f)
                verticalLineTo(11.0f)
                curveTo(13.1312f, 11.552f, 13.5708f, 12.0f, 14.1148f, 12.0f)
                curveTo(14.6587f, 12.0f, 15.0984f, 11.552f, 15.0984f, 11.0f)
                verticalLineTo(9.5f)
                curveTo(15.0984f, 9.224f, 15.3197f, 9.0f, 15.5902f, 9.0f)
                curveTo(15.8607f, 9.0f, 16.082f, 9.224f, 16.082f, 9.5f)
                verticalLineTo(11.0f)
                curveTo(16.082f, 11.552f, 16.5217f, 12.0f, 17.0656f, 12.0f)
                curveTo(17.6095f, 12.0f, 18.0492f, 11.552f, 18.0492f, 11.0f)
                verticalLineTo(10.5f)
                curveTo(18.0492f, 10.224f, 18.2705f, 10.0f, 18.541f, 10.0f)
                curveTo(18.8115f, 10.0f, 19.0328f, 10.224f, 19.0328f, 10.5f)
                verticalLineTo(18.523f)
                close()
                // The outer contour lies about 2 units outside the inner one. The raised finger
                // spans x 7.2295 to 12.1476 and tops out at y 2. The right edge sits at x 21
                // against 19.0328 inside, and the bottom sits at y 22 against 20.
                moveTo(18.541f, 8.0f)
                curveTo(18.2341f, 8.0f, 17.939f, 8.057f, 17.6666f, 8.163f)
                curveTo(17.2308f, 7.464f, 16.4626f, 7.0f, 15.5902f, 7.0f)
                curveTo(15.0374f, 7.0f, 14.5259f, 7.186f, 14.1148f, 7.501f)
                curveTo(13.5787f, 7.091f, 12.8312f, 6.911f, 12.1476f, 7.049f)
                verticalLineTo(4.5f)
                curveTo(12.1476f, 3.121f, 11.0449f, 2.0f, 9.6886f, 2.0f)
                curveTo(8.3322f, 2.0f, 7.2295f, 3.121f, 7.2295f, 4.5f)
                verticalLineTo(12.864f)
                // The thumb side bulges left to about x 2 near y 13, then a straight edge runs
                // down to (7.4371, 21.614).
                lineTo(6.3443f, 11.886f)
                curveTo(5.4305f, 10.901f, 3.9148f, 10.813f, 2.8968f, 11.682f)
                curveTo(1.8512f, 12.573f, 1.7007f, 14.173f, 2.5466f, 15.235f)
                lineTo(7.4371f, 21.614f)
                curveTo(7.623f, 21.857f, 7.9092f, 22.0f, 8.2132f, 22.0f)
                horizontalLineTo(17.58f)
                curveTo(19.4656f, 22.0f, 21.0f, 20.44f, 21.0f, 18.523f)
                verticalLineTo(10.5f)
                curveTo(21.0f, 9.121f, 19.8974f, 8.0f, 18.541f, 8.0f)
                close()
            }
        }.build()
        return _handOnboard!!
    }

private var _handOnboard: ImageVector? = null
