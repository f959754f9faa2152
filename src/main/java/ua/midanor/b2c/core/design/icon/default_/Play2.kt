/*
 * Builds the Play2 icon lazily through its PromIcons.Default getter and caches it in the
 * file-private _play field, so the builder runs only on the first read. The ImageVector is named
 * "Play", while the property is Play2. Its single EvenOdd path holds five closed subpaths: a
 * rounded outer body, an inner rectangle that the even-odd rule turns into a hole, two side bars,
 * and a rounded triangle inside the hole. The preview composable reads the property and uses the
 * same cache.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Play2: ImageVector
    get() {
        // The `!!` is needed because _play is a mutable top-level var, so no smart cast to
        // non-null applies after the check.
        if (_play != null) {
            return _play!!
        }
        // Default size and viewport are both 24, so one path unit draws as one dp at the default
        // size.
        _play = Builder(
            name = "Play",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The outer body spans 6 to 18 across and 3 to 21 down, with corners of radius 2.
                // For example, the top-left arc runs from (8, 3) to (6, 5).
                moveTo(8.0f, 3.0f)
                curveTo(7.4696f, 3.0f, 6.9609f, 3.2107f, 6.5858f, 3.5858f)
                curveTo(6.2107f, 3.9609f, 6.0f, 4.4696f, 6.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(6.0f, 19.5304f, 6.2107f, 20.0391f, 6.5858f, 20.4142f)
                curveTo(6.9609f, 20.7893f, 7.4696f, 21.0f, 8.0f, 21.0f)
                horizontalLineTo(16.0f)
                curveTo(16.5304f, 21.0f, 17.0391f, 20.7893f, 17.4142f, 20.4142f)
                curveTo(17.7893f, 20.0391f, 18.0f, 19.5304f, 18.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(18.0f, 4.4696f, 17.7893f, 3.9609f, 17.4142f, 3.5858f)
                curveTo(17.0391f, 3.2107f, 16.5304f, 3.0f, 16.0f, 3.0f)
                horizontalLineTo(8.0f)
                close()
                // The inner rectangle spans 8 to 16 by 5 to 19 and lies inside the body. Under
                // EvenOdd it stays unfilled, which leaves a frame 2 units thick.
                moveTo(8.0f, 5.0f)
                horizontalLineTo(16.0f)
                lineTo(16.0f, 19.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(5.0f)
                close()
                // The left bar spans x 2 to 4 and y 7 to 17, with ends rounded at radius 1. The
                // next subpath mirrors it across x 12.
                moveTo(4.0f, 8.0f)
                curveTo(4.0f, 7.4477f, 3.5523f, 7.0f, 3.0f, 7.0f)
                curveTo(2.4477f, 7.0f, 2.0f, 7.4477f, 2.0f, 8.0f)
                verticalLineTo(16.0f)
                curveTo(2.0f, 16.5523f, 2.4477f, 17.0f, 3.0f, 17.0f)
                curveTo(3.5523f, 17.0f, 4.0f, 16.5523f, 4.0f, 16.0f)
                verticalLineTo(8.0f)
                close()
                moveTo(22.0f, 8.0f)
                curveTo(22.0f, 7.4477f, 21.5523f, 7.0f, 21.0f, 7.0f)
                curveTo(20.4477f, 7.0f, 20.0f, 7.4477f, 20.0f, 8.0f)
                verticalLineTo(16.0f)
                curveTo(20.0f, 16.5523f, 20.4477f, 17.0f, 21.0f, 17.0f)
                curveTo(21.5523f, 17.0f, 22.0f, 16.5523f, 22.0f, 16.0f)
                verticalLineTo(8.0f)
                close()
                // This triangle has rounded corners and runs from its left edge at x 10 to its tip
                // at (14, 12). It lies inside both the body and the inner hole, so it is covered
                // three times, an odd count, and is filled again.
                moveTo(11.6f, 9.7f)
                curveTo(11.297f, 9.4727f, 10.8916f, 9.4362f, 10.5528f, 9.6056f)
                curveTo(10.214f, 9.775f, 10.0f, 10.1212f, 10.0f, 10.5f)
                verticalLineTo(13.5f)
                curveTo(10.0f, 13.8788f, 10.214f, 14.225f, 10.5528f, 14.3944f)
                curveTo(10.8916f, 14.5638f, 11.297f, 14.5273f, 11.6f, 14.3f)
                lineTo(13.6f, 12.8f)
                curveTo(13.8518f, 12.6111f, 14.0f, 12.3148f, 14.0f, 12.0f)
                curveTo(14.0f, 11.6852f, 13.8518f, 11.3889f, 13.6f, 11.2f)
                lineTo(11.6f, 9.7f)
                close()
            }
        }.build()
        return _play!!
    }

/**
 * Cache for the getter; null means the icon has not been built yet.
 */
private var _play: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Play2)
}
