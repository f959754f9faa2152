/*
 * Builds a 24 by 24 vector icon of a truck-like silhouette with a box, a window and two wheels,
 * and exposes it as an extension property on PromIcons.Logo. The first read runs the ImageVector
 * builder and stores the result in a private top-level variable, and later reads return that same
 * instance. Drawing relies on layering. A dark even-odd path leaves holes for the box, the window
 * and the wheel hubs, yellow paths refill exactly those holes, and a black stroked polyline goes
 * on top. A private preview composable renders the icon for design-time checks.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
import ua.midanor.b2c.core.design.preview.PreviewContainer

val PromIcons.Logo.YellowDelivery: ImageVector
    get() {
        // Returns the cached vector, so each later read skips the builder entirely.
        if (_yellowDelivery != null) {
            return _yellowDelivery!!
        }
        // The viewport matches the default size in dp, so one path unit is one dp at 24 dp, and a
        // caller-set size scales every coordinate by the same factor.
        _yellowDelivery = ImageVector.Builder(
            name = "YellowDelivery",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Declared first, so it is painted beneath the four yellow paths. EvenOdd turns each
            // inner subpath below into a hole, because a point inside both the outer contour and
            // an inner subpath is crossed twice and counts as outside.
            path(
                fill = SolidColor(
                    value = Color(color = 0xFF01011B),
                ),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer contour starts at the top-left corner. It rounds the corner to (1,6),
                // runs along the bottom edge with two wheel cutouts, follows the slanted nose from
                // (22.5559,12.0967) to (19.247,8), and returns along the top.
                moveTo(x = 3.0f, y = 4.0f)
                curveTo(x1 = 1.8954f, y1 = 4.0f, x2 = 1.0f, y2 = 4.8954f, x3 = 1.0f, y3 = 6.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(3.0f)
                // Each wheel cutout is a half circle of radius 3 made of two cubic quarter arcs.
                // The control offset 1.6569 is 3 × 0.5523, the usual cubic circle factor, so this
                // arc runs from (3,17) around the center (6,17) through (6,20) to (9,17).
                curveTo(x1 = 3.0f, y1 = 18.6569f, x2 = 4.3432f, y2 = 20.0f, x3 = 6.0f, y3 = 20.0f)
                curveTo(x1 = 7.6568f, y1 = 20.0f, x2 = 9.0f, y2 = 18.6569f, x3 = 9.0f, y3 = 17.0f)
                horizontalLineTo(14.0f)
                curveTo(x1 = 14.0f, y1 = 18.6569f, x2 = 15.3431f, y2 = 20.0f, x3 = 17.0f, y3 = 20.0f)
                curveTo(x1 = 18.6569f, y1 = 20.0f, x2 = 20.0f, y2 = 18.6569f, x3 = 20.0f, y3 = 17.0f)
                horizontalLineTo(23.0f)
                verticalLineTo(13.3534f)
                curveTo(x1 = 23.0f, y1 = 12.8961f, x2 = 22.8433f, y2 = 12.4525f, x3 = 22.5559f, y3 = 12.0967f)
                lineTo(19.247f, 8.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(3.0f)
                close()
                // Window hole right of the box, spanning x 17..21 and y 10..15 with one slanted
                // edge. The second path redraws it in yellow.
                moveTo(17.0f, 10.0f)
                verticalLineTo(14.0f)
                curveTo(x1 = 17.8885f, y1 = 14.0f, x2 = 18.6868f, y2 = 14.3863f, x3 = 19.2361f, y3 = 15.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(13.3534f)
                lineTo(18.2915f, 10.0f)
                horizontalLineTo(17.0f)
                close()
                // Box hole spanning x 3..15 and y 6..15. Its lower edge bows up to y 14 over the
                // rear wheel between x 3.7639 and 8.2361, and the third path refills it.
                moveTo(15.0f, 14.7639f)
                curveTo(x1 = 14.9118f, y1 = 14.8428f, x2 = 14.8283f, y2 = 14.9269f, x3 = 14.75f, y3 = 15.0156f)
                verticalLineTo(15.0f)
                horizontalLineTo(8.2361f)
                curveTo(x1 = 7.6868f, y1 = 14.3863f, x2 = 6.8885f, y2 = 14.0f, x3 = 6.0f, y3 = 14.0f)
                curveTo(x1 = 5.1115f, y1 = 14.0f, x2 = 4.3132f, y2 = 14.3863f, x3 = 3.7639f, y3 = 15.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(6.0f)
                lineTo(15.0f, 6.0f)
                verticalLineTo(10.3819f)
                verticalLineTo(14.7639f)
                close()
                // Wheel hubs are circles of radius 1 at (17,17) and (6,17), each built from four
                // quarter arcs with control offset 0.5523 (17 − 0.5523 = 16.4477). They become
                // holes and get their yellow fill from the last two filled paths.
                moveTo(16.0f, 17.0f)
                curveTo(x1 = 16.0f, y1 = 16.4477f, x2 = 16.4477f, y2 = 16.0f, x3 = 17.0f, y3 = 16.0f)
                curveTo(x1 = 17.5523f, y1 = 16.0f, x2 = 18.0f, y2 = 16.4477f, x3 = 18.0f, y3 = 17.0f)
                curveTo(x1 = 18.0f, y1 = 17.5523f, x2 = 17.5523f, y2 = 18.0f, x3 = 17.0f, y3 = 18.0f)
                curveTo(x1 = 16.4477f, y1 = 18.0f, x2 = 16.0f, y2 = 17.5523f, x3 = 16.0f, y3 = 17.0f)
                close()
                moveTo(7.0f, 17.0f)
                curveTo(x1 = 7.0f, y1 = 17.5523f, x2 = 6.5523f, y2 = 18.0f, x3 = 6.0f, y3 = 18.0f)
                curveTo(x1 = 5.4477f, y1 = 18.0f, x2 = 5.0f, y2 = 17.5523f, x3 = 5.0f, y3 = 17.0f)
                curveTo(x1 = 5.0f, y1 = 16.4477f, x2 = 5.4477f, y2 = 16.0f, x3 = 6.0f, y3 = 16.0f)
                curveTo(x1 = 6.5523f, y1 = 16.0f, x2 = 7.0f, y2 = 16.4477f, x3 = 7.0f, y3 = 17.0f)
                close()
            }
            // The four yellow paths repeat the hole subpaths point for point. Editing a hole above
            // without the same edit here leaves a dark sliver, or lets yellow spill onto the dark
            // body.
            path(
                fill = SolidColor(
                    value = Color(color = 0xFFFFD400),
                ),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(x = 17.0f, y = 10.0f)
                verticalLineTo(14.0f)
                curveTo(x1 = 17.8885f, y1 = 14.0f, x2 = 18.6868f, y2 = 14.3863f, x3 = 19.2361f, y3 = 15.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(13.3534f)
                lineTo(18.2915f, 10.0f)
                horizontalLineTo(17.0f)
                close()
            }
            path(
                fill = SolidColor(
                    value = Color(color = 0xFFFFD400),
                ),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(x = 15.0f, y = 14.7639f)
                curveTo(x1 = 14.9118f, y1 = 14.8428f, x2 = 14.8283f, y2 = 14.9269f, x3 = 14.75f, y3 = 15.0156f)
                verticalLineTo(15.0f)
                horizontalLineTo(8.2361f)
                curveTo(x1 = 7.6868f, y1 = 14.3863f, x2 = 6.8885f, y2 = 14.0f, x3 = 6.0f, y3 = 14.0f)
                curveTo(x1 = 5.1115f, y1 = 14.0f, x2 = 4.3132f, y2 = 14.3863f, x3 = 3.7639f, y3 = 15.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(6.0f)
                lineTo(15.0f, 6.0f)
                verticalLineTo(10.3819f)
                verticalLineTo(14.7639f)
                close()
            }
            path(
                fill = SolidColor(
                    value = Color(color = 0xFFFFD400),
                ),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(x = 7.0f, y = 17.0f)
                curveTo(x1 = 7.0f, y1 = 17.5523f, x2 = 6.5523f, y2 = 18.0f, x3 = 6.0f, y3 = 18.0f)
                curveTo(x1 = 5.4477f, y1 = 18.0f, x2 = 5.0f, y2 = 17.5523f, x3 = 5.0f, y3 = 17.0f)
                curveTo(x1 = 5.0f, y1 = 16.4477f, x2 = 5.4477f, y2 = 16.0f, x3 = 6.0f, y3 = 16.0f)
                curveTo(x1 = 6.5523f, y1 = 16.0f, x2 = 7.0f, y2 = 16.4477f, x3 = 7.0f, y3 = 17.0f)
                close()
            }
            path(
                fill = SolidColor(
                    value = Color(color = 0xFFFFD400),
                ),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(x = 16.0f, y = 17.0f)
                curveTo(x1 = 16.0f, y1 = 16.4477f, x2 = 16.4477f, y2 = 16.0f, x3 = 17.0f, y3 = 16.0f)
                curveTo(x1 = 17.5523f, y1 = 16.0f, x2 = 18.0f, y2 = 16.4477f, x3 = 18.0f, y3 = 17.0f)
                curveTo(x1 = 18.0f, y1 = 17.5523f, x2 = 17.5523f, y2 = 18.0f, x3 = 17.0f, y3 = 18.0f)
                curveTo(x1 = 16.4477f, y1 = 18.0f, x2 = 16.0f, y2 = 17.5523f, x3 = 16.0f, y3 = 17.0f)
                close()
            }
            // Stroke only: the fill is fully transparent and the path is left open, so no closing
            // edge is drawn. With width 2 and square caps, each end extends 1 unit past its
            // endpoint.
            path(
                fill = SolidColor(
                    value = Color(color = 0x00000000),
                ),
                stroke = SolidColor(
                    value = Color(color = 0xFF000000),
                ),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Square,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Two-segment polyline inside the box area that drops from (6.4649,9.8969) to
                // (8.5007,11.7151), then rises to (11.5562,8.8579). It is drawn last, so it sits
                // on the yellow box fill.
                moveTo(x = 6.4649f, y = 9.8969f)
                lineTo(8.5007f, 11.7151f)
                lineTo(11.5562f, 8.8579f)
            }
        }
            .build()
        // Non-null here because the builder result was assigned just above.
        return _yellowDelivery!!
    }

/**
 * Backing cache for the getter: null until the first read, then holds the built vector.
 */
private var _yellowDelivery: ImageVector? = null

/**
 * Draws the icon at 36 dp inside PreviewContainer, so the 24-unit viewport is scaled by 36 / 24 =
 * 1.5.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        Image(
            modifier = Modifier.size(36.dp),
            imageVector = PromIcons.Logo.YellowDelivery,
            contentDescription = "",
        )
    }
}
