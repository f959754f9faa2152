/*
 * Builds a 24 by 24 vector image for PromB2bIcons.Medium and caches it in a file-private field, so
 * later reads reuse the first built instance. One NonZero path holds three rounded bars, an outer
 * frame with a zigzag bottom edge, and an inner contour of the same shape that empties the frame's
 * interior. Which regions are filled depends on the direction each contour is traced, so reversing
 * the points of one contour changes the drawing.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

public val PromB2bIcons.Medium.Payments: ImageVector
    get() {
        // Once an earlier read has set the field, the stored image is returned without rebuilding.
        if (_payments != null) {
            return _payments!!
        }
        _payments = ImageVector.Builder(
            name = "Payments",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Under NonZero, the outer frame adds one winding and the inner contour, traced the
            // other way, cancels it. Each bar then adds a winding back, so the bars are filled
            // while the space around them stays empty.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The top bar runs from x 9 to 17 at y 6 to 8; the two lower bars start at x 7.
                // Each semicircular end of radius 1 is two cubic segments that meet 0.7071 from
                // the centre, at the 45° point.
                moveTo(10.0f, 8.0f)
                horizontalLineTo(16.0f)
                curveTo(16.2652f, 8.0f, 16.5196f, 7.8946f, 16.7071f, 7.7071f)
                curveTo(16.8946f, 7.5196f, 17.0f, 7.2652f, 17.0f, 7.0f)
                curveTo(17.0f, 6.7348f, 16.8946f, 6.4804f, 16.7071f, 6.2929f)
                curveTo(16.5196f, 6.1054f, 16.2652f, 6.0f, 16.0f, 6.0f)
                horizontalLineTo(10.0f)
                curveTo(9.7348f, 6.0f, 9.4804f, 6.1054f, 9.2929f, 6.2929f)
                curveTo(9.1054f, 6.4804f, 9.0f, 6.7348f, 9.0f, 7.0f)
                curveTo(9.0f, 7.2652f, 9.1054f, 7.5196f, 9.2929f, 7.7071f)
                curveTo(9.4804f, 7.8946f, 9.7348f, 8.0f, 10.0f, 8.0f)
                close()
                moveTo(8.0f, 12.0f)
                horizontalLineTo(16.0f)
                curveTo(16.2652f, 12.0f, 16.5196f, 11.8946f, 16.7071f, 11.7071f)
                curveTo(16.8946f, 11.5196f, 17.0f, 11.2652f, 17.0f, 11.0f)
                curveTo(17.0f, 10.7348f, 16.8946f, 10.4804f, 16.7071f, 10.2929f)
                curveTo(16.5196f, 10.1054f, 16.2652f, 10.0f, 16.0f, 10.0f)
                horizontalLineTo(8.0f)
                curveTo(7.7348f, 10.0f, 7.4804f, 10.1054f, 7.2929f, 10.2929f)
                curveTo(7.1054f, 10.4804f, 7.0f, 10.7348f, 7.0f, 11.0f)
                curveTo(7.0f, 11.2652f, 7.1054f, 11.5196f, 7.2929f, 11.7071f)
                curveTo(7.4804f, 11.8946f, 7.7348f, 12.0f, 8.0f, 12.0f)
                close()
                moveTo(8.0f, 16.0f)
                horizontalLineTo(16.0f)
                curveTo(16.2652f, 16.0f, 16.5196f, 15.8946f, 16.7071f, 15.7071f)
                curveTo(16.8946f, 15.5196f, 17.0f, 15.2652f, 17.0f, 15.0f)
                curveTo(17.0f, 14.7348f, 16.8946f, 14.4804f, 16.7071f, 14.2929f)
                curveTo(16.5196f, 14.1054f, 16.2652f, 14.0f, 16.0f, 14.0f)
                horizontalLineTo(8.0f)
                curveTo(7.7348f, 14.0f, 7.4804f, 14.1054f, 7.2929f, 14.2929f)
                curveTo(7.1054f, 14.4804f, 7.0f, 14.7348f, 7.0f, 15.0f)
                curveTo(7.0f, 15.2652f, 7.1054f, 15.5196f, 7.2929f, 15.7071f)
                curveTo(7.4804f, 15.8946f, 7.7348f, 16.0f, 8.0f, 16.0f)
                close()
                // Outer frame, traced leftward along its top. Its bottom edge zigzags, with peaks
                // at y 20.25 above x 6.67, 12 and 17.33 and rounded low points reaching y 22 at x
                // 9.33 and 14.67, a spacing of about 16/3.
                moveTo(20.0f, 2.0f)
                horizontalLineTo(4.0f)
                curveTo(3.7348f, 2.0f, 3.4804f, 2.1054f, 3.2929f, 2.2929f)
                curveTo(3.1054f, 2.4804f, 3.0f, 2.7348f, 3.0f, 3.0f)
                verticalLineTo(21.0f)
                curveTo(3.0f, 21.1857f, 3.0517f, 21.3678f, 3.1493f, 21.5257f)
                curveTo(3.247f, 21.6837f, 3.3867f, 21.8114f, 3.5528f, 21.8944f)
                curveTo(3.7189f, 21.9775f, 3.9048f, 22.0126f, 4.0898f, 21.996f)
                curveTo(4.2748f, 21.9793f, 4.4514f, 21.9114f, 4.6f, 21.8f)
                lineTo(6.67f, 20.25f)
                lineTo(8.73f, 21.8f)
                curveTo(8.9031f, 21.9298f, 9.1136f, 22.0f, 9.33f, 22.0f)
                curveTo(9.5464f, 22.0f, 9.7569f, 21.9298f, 9.93f, 21.8f)
                lineTo(12.0f, 20.25f)
                lineTo(14.07f, 21.8f)
                curveTo(14.2431f, 21.9298f, 14.4536f, 22.0f, 14.67f, 22.0f)
                curveTo(14.8864f, 22.0f, 15.0969f, 21.9298f, 15.27f, 21.8f)
                lineTo(17.33f, 20.25f)
                lineTo(19.4f, 21.8f)
                curveTo(19.5493f, 21.9113f, 19.7267f, 21.9786f, 19.9122f, 21.9945f)
                curveTo(20.0977f, 22.0104f, 20.284f, 21.9742f, 20.45f, 21.89f)
                curveTo(20.6149f, 21.8069f, 20.7536f, 21.6798f, 20.8507f, 21.5227f)
                curveTo(20.9478f, 21.3656f, 20.9994f, 21.1847f, 21.0f, 21.0f)
                verticalLineTo(3.0f)
                curveTo(21.0f, 2.7348f, 20.8946f, 2.4804f, 20.7071f, 2.2929f)
                curveTo(20.5196f, 2.1054f, 20.2652f, 2.0f, 20.0f, 2.0f)
                close()
                // The inner contour runs rightward along its top, opposite to the outer frame, and
                // that is what makes it a hole under NonZero. Its zigzag sits 2.25 units above the
                // outer one (peak 18 against 20.25 at x 12), and its sides and top are 2 units in.
                moveTo(19.0f, 19.0f)
                lineTo(17.93f, 18.2f)
                curveTo(17.7569f, 18.0702f, 17.5464f, 18.0f, 17.33f, 18.0f)
                curveTo(17.1136f, 18.0f, 16.9031f, 18.0702f, 16.73f, 18.2f)
                lineTo(14.67f, 19.75f)
                lineTo(12.6f, 18.2f)
                curveTo(12.4269f, 18.0702f, 12.2164f, 18.0f, 12.0f, 18.0f)
                curveTo(11.7836f, 18.0f, 11.5731f, 18.0702f, 11.4f, 18.2f)
                lineTo(9.33f, 19.75f)
                lineTo(7.27f, 18.2f)
                curveTo(7.0969f, 18.0702f, 6.8864f, 18.0f, 6.67f, 18.0f)
                curveTo(6.4536f, 18.0f, 6.2431f, 18.0702f, 6.07f, 18.2f)
                lineTo(5.0f, 19.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(19.0f)
                close()
            }
        }.build()

        return _payments!!
    }

/**
 * Cache for the getter above; null until its first read and private to this file.
 */
private var _payments: ImageVector? = null
