/*
 * Defines a 24×24 vector icon as an extension property on PromIcons.Default, plus a preview
 * composable. The getter checks a file-private cache and, on the first read, builds one
 * ImageVector from two even-odd filled paths and stores it. Later reads return that same stored
 * instance. The preview reads the same getter, so rendering it also fills the cache.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Like: ImageVector
    get() {
        // All later reads share one ImageVector; `!!` is needed because a mutable top-level var
        // cannot be smart-cast after the null check.
        if (_like != null) return _like!!

        // Viewport and default size are both 24, so at default size one path unit maps to 1dp.
        _like = ImageVector.Builder(
            name = "Like",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd matters here: the first subpath is an inner outline and the second an outer
            // outline around it, so only the band between them is painted and the inside stays
            // transparent.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(14.5528f, 2.3973f)
                curveTo(14.3755f, 2.3087f, 14.1606f, 2.352f, 14.0316f, 2.5025f)
                lineTo(9.2407f, 8.0919f)
                curveTo(9.0854f, 8.2732f, 9.0f, 8.504f, 9.0f, 8.7427f)
                verticalLineTo(17.0028f)
                curveTo(9.0f, 17.5551f, 9.4477f, 18.0028f, 10.0f, 18.0028f)
                horizontalLineTo(17.3308f)
                curveTo(17.8141f, 18.0028f, 18.2283f, 17.6572f, 18.3147f, 17.1817f)
                lineTo(19.5874f, 10.1817f)
                curveTo(19.6862f, 9.6384f, 19.3258f, 9.1178f, 18.7825f, 9.019f)
                curveTo(18.7234f, 9.0083f, 18.6636f, 9.0029f, 18.6036f, 9.0029f)
                horizontalLineTo(14.0f)
                curveTo(13.6786f, 9.0029f, 13.3767f, 8.8483f, 13.1888f, 8.5876f)
                curveTo(13.0008f, 8.3268f, 12.9497f, 7.9916f, 13.0513f, 7.6866f)
                lineTo(14.6978f, 2.7473f)
                curveTo(14.7433f, 2.6108f, 14.6815f, 2.4616f, 14.5528f, 2.3973f)

                close()

                // Outer outline spanning x 7 to about 21.6 and y about 0.6 to 20; it keeps roughly
                // a 2-unit margin around the first subpath, e.g. left edges at x 7 and x 9.
                moveTo(12.5131f, 1.201f)
                curveTo(13.2394f, 0.3537f, 14.4491f, 0.1094f, 15.4472f, 0.6084f)
                curveTo(16.4661f, 1.1179f, 16.9554f, 2.299f, 16.5951f, 3.3798f)
                lineTo(15.3874f, 7.0029f)
                horizontalLineTo(18.6036f)
                curveTo(18.7835f, 7.0029f, 18.9632f, 7.0191f, 19.1402f, 7.0513f)
                curveTo(20.7704f, 7.3476f, 21.8516f, 8.9094f, 21.5552f, 10.5395f)
                lineTo(20.2825f, 17.5395f)
                curveTo(20.0231f, 18.9659f, 18.7807f, 20.0028f, 17.3308f, 20.0028f)
                horizontalLineTo(10.0f)
                curveTo(8.3432f, 20.0028f, 7.0f, 18.6597f, 7.0f, 17.0028f)
                verticalLineTo(8.7427f)
                curveTo(7.0f, 8.0266f, 7.2562f, 7.3341f, 7.7222f, 6.7903f)
                lineTo(12.5131f, 1.201f)

                close()
            }

            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Separate bar from x 3 to 5 and y 8 to 19; corner control points sit 0.4477 from
                // the ends (0.5523 of radius 1), which approximates quarter circles, so both ends
                // are fully rounded.
                moveTo(4.0f, 8.0f)
                curveTo(4.5523f, 8.0f, 5.0f, 8.4477f, 5.0f, 9.0f)
                verticalLineTo(18.0f)
                curveTo(5.0f, 18.5523f, 4.5523f, 19.0f, 4.0f, 19.0f)
                curveTo(3.4477f, 19.0f, 3.0f, 18.5523f, 3.0f, 18.0f)
                verticalLineTo(9.0f)
                curveTo(3.0f, 8.4477f, 3.4477f, 8.0f, 4.0f, 8.0f)

                close()
            }
        }.build()

        return _like!!
    }

/**
 * Backing cache for the getter; null until the first read and never reset in this file.
 */
private var _like: ImageVector? = null

/**
 * Preview-only composable that reads the property, so it also runs the lazy build.
 */
@ThemedPreviews
@Composable
private fun IconPreview() = DefaultIconPreviewContainer(PromIcons.Default.Like)
