/*
 * Builds PromB2bIcons.Medium.FlashOn on its first read, keeps it in a file-private variable and
 * returns that stored instance on later reads. A single even-odd path with an outer bolt outline
 * and an inner bolt draws the bolt as a border.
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
 * Null until the getter runs; the getter's null check decides whether to build.
 */
private var _flashOn: ImageVector? = null

val PromB2bIcons.Medium.FlashOn: ImageVector
    get() {
        if (_flashOn != null) {
            return _flashOn!!
        }
        _flashOn = ImageVector.Builder(
            name = "Flash-on",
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
                moveTo(4.2695f, 12.5481f)
                curveTo(3.5798f, 13.5436f, 4.2937f, 14.9043f, 5.5052f, 14.9013f)
                lineTo(8.5487f, 14.9013f)
                verticalLineTo(21.3013f)
                curveTo(8.5487f, 22.7713f, 10.4437f, 23.3632f, 11.2812f, 22.1565f)
                lineTo(18.8278f, 11.2565f)
                curveTo(19.5169f, 10.2619f, 18.8048f, 8.9013f, 17.5947f, 8.9013f)
                horizontalLineTo(14.5487f)
                verticalLineTo(2.5023f)
                curveTo(14.5487f, 1.0315f, 12.6523f, 0.4404f, 11.8155f, 1.6491f)
                lineTo(4.2695f, 12.5481f)
                close()
                // The inner bolt sits inside the outer one, so even-odd fill empties it. For
                // example, its tip at (16.64, 10.90) lies inside the outer edge near (17.59,
                // 8.90). The geometry matches FlashAvto's bolt shifted by about one unit in both x
                // and y, for instance from (3.27, 11.55) to (4.27, 12.55).
                moveTo(12.5487f, 10.9013f)
                horizontalLineTo(16.6412f)
                lineTo(10.5487f, 19.701f)
                verticalLineTo(12.9013f)
                horizontalLineTo(6.4575f)
                lineTo(12.5487f, 4.1036f)
                verticalLineTo(10.9013f)
                close()
            }
        }.build()
        return _flashOn!!
    }
