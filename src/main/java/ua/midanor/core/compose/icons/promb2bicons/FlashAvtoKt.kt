/*
 * Supplies a 24 by 24 vector icon as an extension property on PromB2bIcons.Medium. The getter
 * builds it once, caches it in a file-private variable and returns the cached instance on later
 * reads. The build uses a single even-odd filled path with four closed subpaths: two nested bolt
 * outlines and two nested straight-edged shapes.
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
 * Null until the getter first runs; after that the getter's early return hands back this instance
 * instead of rebuilding it.
 */
private var _flashAvto: ImageVector? = null

val PromB2bIcons.Medium.FlashAvto: ImageVector
    get() {
        if (_flashAvto != null) {
            return _flashAvto!!
        }
        // A 24-unit viewport is mapped onto 24 dp, so at the default size one path unit is one dp.
        _flashAvto = ImageVector.Builder(
            name = "Flash-avto",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so nothing is stroked and the cap, join and miter values do not
            // change the drawing. EvenOdd makes any subpath that lies inside another a hole.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(3.2685f, 11.5489f)
                curveTo(2.581f, 12.5457f, 3.2931f, 13.9051f, 4.5042f, 13.9021f)
                lineTo(7.5477f, 13.9021f)
                verticalLineTo(20.3021f)
                curveTo(7.5477f, 21.7728f, 9.4441f, 22.364f, 10.2809f, 21.1553f)
                lineTo(17.8269f, 10.2563f)
                curveTo(18.5141f, 9.26f, 17.8033f, 7.9021f, 16.5937f, 7.9021f)
                horizontalLineTo(13.5477f)
                verticalLineTo(1.5031f)
                curveTo(13.5477f, 0.033f, 11.6518f, -0.5605f, 10.8145f, 0.6489f)
                lineTo(3.2685f, 11.5489f)
                close()
                // This inner bolt, running from (9.55, 11.90) to the tip at (15.64, 9.90), lies
                // inside the first outline, so even-odd fill cuts it out and leaves a bolt-shaped
                // border.
                moveTo(9.5477f, 11.9021f)
                horizontalLineTo(5.4565f)
                lineTo(11.5477f, 3.1035f)
                verticalLineTo(9.9021f)
                horizontalLineTo(15.6396f)
                lineTo(9.5477f, 18.7008f)
                verticalLineTo(11.9021f)
                close()
                // The small triangle, with its base from x 16.31 to 17.93 at y 18.83, lies inside
                // the next shape. Even-odd counts crossings of both, so it becomes a hole even
                // though it is declared first.
                moveTo(17.0913f, 16.2257f)
                lineTo(16.3103f, 18.8327f)
                horizontalLineTo(17.9313f)
                lineTo(17.1543f, 16.2257f)
                horizontalLineTo(17.0913f)
                close()
                moveTo(16.3203f, 14.8637f)
                lineTo(14.1123f, 21.5287f)
                horizontalLineTo(15.5333f)
                lineTo(16.0313f, 19.9127f)
                horizontalLineTo(18.2043f)
                lineTo(18.6933f, 21.5287f)
                horizontalLineTo(20.1963f)
                lineTo(17.9993f, 14.8637f)
                horizontalLineTo(16.3203f)
                close()
            }
        }.build()
        return _flashAvto!!
    }
