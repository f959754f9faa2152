/*
 * Builds a 24 by 24 vector image for PromB2bIcons.Medium on the first read and keeps it in a
 * file-private field, so later reads reuse that instance. One even-odd path holds five inner
 * contours and then the outer silhouette: a stack of rounded bars on the left joined to a disc on
 * the right. The inner contours become holes, which leaves an outlined drawing whose strokes are 2
 * viewport units thick.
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

public val PromB2bIcons.Medium.MoneyMonetki: ImageVector
    get() {
        if (_moneyMonetki != null) {
            return _moneyMonetki!!
        }
        _moneyMonetki = ImageVector.Builder(
            name = "Money-monetki",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EvenOdd is what turns the inner contours into holes, because each one lies wholly
            // inside the outer silhouette. With NonZero they could be painted solid, depending on
            // the direction each contour is traced.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Circle of radius 5 around (15, 14), built from four cubic quarter arcs with
                // control offset 2.757. Inside the radius-7 outer arc it leaves a ring 2 units
                // wide.
                moveTo(15.0f, 19.0f)
                curveTo(12.243f, 19.0f, 10.0f, 16.757f, 10.0f, 14.0f)
                curveTo(10.0f, 11.243f, 12.243f, 9.0f, 15.0f, 9.0f)
                curveTo(17.757f, 9.0f, 20.0f, 11.243f, 20.0f, 14.0f)
                curveTo(20.0f, 16.757f, 17.757f, 19.0f, 15.0f, 19.0f)
                close()
                // The right ends of the short bar holes lie on the radius-7 circle around (15,
                // 14), so the bars stop where the ring's outer edge begins. For example, at
                // (10.11, 9): 4.89² + 5² ≈ 49.
                moveTo(6.0f, 19.0f)
                curveTo(5.448f, 19.0f, 5.0f, 18.552f, 5.0f, 18.0f)
                curveTo(5.0f, 17.448f, 5.448f, 17.0f, 6.0f, 17.0f)
                horizontalLineTo(8.686f)
                curveTo(9.042f, 17.749f, 9.524f, 18.426f, 10.11f, 19.0f)
                horizontalLineTo(6.0f)
                close()
                moveTo(6.0f, 13.0f)
                horizontalLineTo(8.08f)
                curveTo(8.033f, 13.327f, 8.0f, 13.659f, 8.0f, 14.0f)
                curveTo(8.0f, 14.341f, 8.033f, 14.673f, 8.08f, 15.0f)
                horizontalLineTo(6.0f)
                curveTo(5.448f, 15.0f, 5.0f, 14.552f, 5.0f, 14.0f)
                curveTo(5.0f, 13.448f, 5.448f, 13.0f, 6.0f, 13.0f)
                close()
                moveTo(6.0f, 9.0f)
                horizontalLineTo(10.11f)
                curveTo(9.524f, 9.574f, 9.042f, 10.251f, 8.686f, 11.0f)
                horizontalLineTo(6.0f)
                curveTo(5.448f, 11.0f, 5.0f, 10.552f, 5.0f, 10.0f)
                curveTo(5.0f, 9.448f, 5.448f, 9.0f, 6.0f, 9.0f)
                close()
                // Widest bar hole, x 5 to 15, with ends of radius 1. The outer outline rounds this
                // corner with radius 3 around (14, 6), which keeps a 2-unit border.
                moveTo(6.0f, 5.0f)
                horizontalLineTo(14.0f)
                curveTo(14.552f, 5.0f, 15.0f, 5.448f, 15.0f, 6.0f)
                curveTo(15.0f, 6.552f, 14.552f, 7.0f, 14.0f, 7.0f)
                horizontalLineTo(6.0f)
                curveTo(5.448f, 7.0f, 5.0f, 6.552f, 5.0f, 6.0f)
                curveTo(5.0f, 5.448f, 5.448f, 5.0f, 6.0f, 5.0f)
                close()
                // Outer silhouette, starting at the upper right. It has radius-3 corners at (6, 6)
                // and (6, 18), small notches at x 3.78 between the bars, then closes along the
                // radius-7 arc back to the start.
                moveTo(16.731f, 7.226f)
                curveTo(16.9f, 6.851f, 17.0f, 6.437f, 17.0f, 6.0f)
                curveTo(17.0f, 4.346f, 15.654f, 3.0f, 14.0f, 3.0f)
                horizontalLineTo(6.0f)
                curveTo(4.346f, 3.0f, 3.0f, 4.346f, 3.0f, 6.0f)
                curveTo(3.0f, 6.771f, 3.301f, 7.468f, 3.78f, 8.0f)
                curveTo(3.301f, 8.532f, 3.0f, 9.229f, 3.0f, 10.0f)
                curveTo(3.0f, 10.771f, 3.301f, 11.468f, 3.78f, 12.0f)
                curveTo(3.301f, 12.532f, 3.0f, 13.229f, 3.0f, 14.0f)
                curveTo(3.0f, 14.771f, 3.301f, 15.468f, 3.78f, 16.0f)
                curveTo(3.301f, 16.532f, 3.0f, 17.229f, 3.0f, 18.0f)
                curveTo(3.0f, 19.654f, 4.346f, 21.0f, 6.0f, 21.0f)
                horizontalLineTo(14.764f)
                verticalLineTo(20.988f)
                curveTo(14.843f, 20.99f, 14.92f, 21.0f, 15.0f, 21.0f)
                curveTo(18.859f, 21.0f, 22.0f, 17.859f, 22.0f, 14.0f)
                curveTo(22.0f, 10.739f, 19.755f, 8.0f, 16.731f, 7.226f)
                close()
            }
        }.build()

        return _moneyMonetki!!
    }

/**
 * Cache for the getter above; null until its first read.
 */
private var _moneyMonetki: ImageVector? = null
