/*
 * Lazily builds and caches a 24 by 24 vector icon as an extension property on PromB2bIcons.Medium.
 * The first read builds a single filled path of two closed subpaths, stores it in the file-private
 * _share and returns it. Every later read returns that cached instance.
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

val PromB2bIcons.Medium.Share: ImageVector
    get() {
        // Once _share is set, the getter returns it directly. The !! is needed because a mutable
        // top-level property is not smart-cast to non-null.
        if (_share != null) {
            return _share!!
        }
        _share = Builder(name = "Share", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The two subpaths never overlap, because the first one's shaft passes through the gap
            // left in the second between x 9.375 and 14.625. EvenOdd therefore cuts no holes here,
            // and changing the fill rule would not change the drawn shape.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // The first subpath is an upward arrow with a 2-unit shaft from x 11 to 13 and its
                // head tip at (12, 1.9995). The curve pair on each side rounds off an outer end of
                // the head.
                moveTo(11.0f, 5.5955f)
                lineTo(9.377f, 7.0595f)
                curveTo(8.968f, 7.4295f, 8.335f, 7.3975f, 7.965f, 6.9875f)
                curveTo(7.595f, 6.5775f, 7.627f, 5.9445f, 8.037f, 5.5755f)
                lineTo(12.0f, 1.9995f)
                lineTo(15.963f, 5.5755f)
                curveTo(16.373f, 5.9445f, 16.405f, 6.5775f, 16.035f, 6.9875f)
                curveTo(15.838f, 7.2055f, 15.565f, 7.3175f, 15.293f, 7.3175f)
                curveTo(15.054f, 7.3175f, 14.814f, 7.2325f, 14.623f, 7.0595f)
                lineTo(13.0f, 5.5955f)
                // The shaft runs down to y 14.8935. Two curves then form a rounded end of radius 1
                // centred at (12, 14.8935), whose lowest point is at y 15.8935.
                verticalLineTo(14.8935f)
                curveTo(13.0f, 15.4465f, 12.553f, 15.8935f, 12.0f, 15.8935f)
                curveTo(11.447f, 15.8935f, 11.0f, 15.4465f, 11.0f, 14.8935f)
                verticalLineTo(5.5955f)
                close()
                // The second subpath is a frame 2 units thick, spanning x 4 to 20 and y 8.8935 to
                // 21.8935, with corner radius 3 outside and 1 inside. It is traced as one contour
                // that steps inward at x 9.375 and back out at x 14.625. This leaves the top edge
                // open there instead of cutting an inner hole.
                moveTo(7.0f, 21.8935f)
                curveTo(5.346f, 21.8935f, 4.0f, 20.5475f, 4.0f, 18.8935f)
                verticalLineTo(11.8935f)
                curveTo(4.0f, 10.2395f, 5.346f, 8.8935f, 7.0f, 8.8935f)
                horizontalLineTo(9.375f)
                verticalLineTo(10.8935f)
                horizontalLineTo(7.0f)
                curveTo(6.448f, 10.8935f, 6.0f, 11.3415f, 6.0f, 11.8935f)
                verticalLineTo(18.8935f)
                curveTo(6.0f, 19.4455f, 6.448f, 19.8935f, 7.0f, 19.8935f)
                horizontalLineTo(17.0f)
                curveTo(17.552f, 19.8935f, 18.0f, 19.4455f, 18.0f, 18.8935f)
                verticalLineTo(11.8935f)
                curveTo(18.0f, 11.3415f, 17.552f, 10.8935f, 17.0f, 10.8935f)
                horizontalLineTo(14.625f)
                verticalLineTo(8.8935f)
                horizontalLineTo(17.0f)
                curveTo(18.654f, 8.8935f, 20.0f, 10.2395f, 20.0f, 11.8935f)
                verticalLineTo(18.8935f)
                curveTo(20.0f, 20.5475f, 18.654f, 21.8935f, 17.0f, 21.8935f)
                horizontalLineTo(7.0f)
                close()
            }
        }
        .build()
        // This returns the instance built above, which is created only on the first read.
        return _share!!
    }

/**
 * This is the file-private cache for the getter above: it starts as null and holds the built
 * vector after the first read.
 */
private var _share: ImageVector? = null
