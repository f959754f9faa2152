/*
 * Builds the vector for PromB2bIcons.Medium.FlashOff on the first read, caches it in a
 * file-private variable and returns it from then on. One even-odd path holds three closed
 * subpaths: an outline with a diagonal band through it, a hole inside that outline, and a separate
 * lower piece.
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
 * Null before the first access; once set, the getter's null check skips the builder.
 */
private var _flashOff: ImageVector? = null

val PromB2bIcons.Medium.FlashOff: ImageVector
    get() {
        if (_flashOff != null) {
            return _flashOff!!
        }
        _flashOff = ImageVector.Builder(
            name = "Flash-off",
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
                // The outline runs along the upper bolt edges, then down the band from (5.41,
                // 3.46) to (4.0, 4.87). That step is 1.414 by 1.414, so the band is 2 units wide.
                // It then continues out to (19.51, 20.38) and (20.93, 18.97).
                moveTo(16.9894f, 15.0348f)
                lineTo(19.6066f, 11.2545f)
                curveTo(19.9246f, 10.7945f, 19.9616f, 10.1995f, 19.7016f, 9.7045f)
                curveTo(19.4416f, 9.2085f, 18.9326f, 8.9015f, 18.3736f, 8.9015f)
                horizontalLineTo(15.3276f)
                verticalLineTo(2.5015f)
                curveTo(15.3276f, 1.8425f, 14.9046f, 1.2665f, 14.2746f, 1.0695f)
                curveTo(13.6426f, 0.8715f, 12.9696f, 1.1065f, 12.5936f, 1.6485f)
                lineTo(8.9153f, 6.9607f)
                lineTo(5.414f, 3.4594f)
                lineTo(4.0f, 4.8734f)
                lineTo(14.3944f, 15.2678f)
                lineTo(14.3836f, 15.2835f)
                lineTo(14.4698f, 15.3431f)
                lineTo(19.511f, 20.3844f)
                lineTo(20.925f, 18.9704f)
                lineTo(16.9894f, 15.0348f)
                close()
                // This subpath lies inside the first, so even-odd fill empties it. Its corners
                // (10.35, 8.40) and (15.55, 13.60) both have y − x ≈ −1.95, which is the band's
                // upper edge, so the hole stops at the band and the band stays filled.
                moveTo(15.5519f, 13.5973f)
                lineTo(17.4196f, 10.9015f)
                horizontalLineTo(13.3276f)
                verticalLineTo(4.1025f)
                lineTo(10.3533f, 8.3987f)
                lineTo(15.5519f, 13.5973f)
                close()
                // The lower piece does not overlap the other subpaths, so it stays filled. At
                // (8.11, 11.64) and (14.87, 17.95), y − x is about 3, against 0.87 on the band's
                // lower edge, which leaves a gap beside the band.
                moveTo(10.8316f, 22.801f)
                curveTo(10.6806f, 22.801f, 10.5286f, 22.779f, 10.3796f, 22.732f)
                curveTo(9.7506f, 22.535f, 9.3276f, 21.96f, 9.3276f, 21.3f)
                verticalLineTo(14.901f)
                horizontalLineTo(6.2816f)
                horizontalLineTo(6.2776f)
                curveTo(5.7216f, 14.901f, 5.2146f, 14.594f, 4.9546f, 14.1f)
                curveTo(4.6926f, 13.604f, 4.7286f, 13.009f, 5.0486f, 12.548f)
                lineTo(6.7146f, 10.252f)
                lineTo(8.1116f, 11.637f)
                lineTo(7.2366f, 12.901f)
                horizontalLineTo(9.8226f)
                lineTo(11.3276f, 14.406f)
                verticalLineTo(19.701f)
                lineTo(13.5446f, 16.499f)
                lineTo(14.8726f, 17.954f)
                lineTo(12.0606f, 22.155f)
                curveTo(11.7736f, 22.569f, 11.3126f, 22.801f, 10.8316f, 22.801f)
                close()
            }
        }.build()
        return _flashOff!!
    }
