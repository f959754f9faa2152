/*
 * Builds a 24 by 24 single-path vector icon on the first read of an extension property, then keeps
 * it in a file-private variable so later reads return that same ImageVector. The path uses the
 * even-odd fill rule, so inner subpaths cut holes in the outer outline, and a subpath nested
 * inside a hole is filled again.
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
 * Holds the built icon. It is null until the getter below first runs, and it is assigned only
 * there.
 */
private var cachedBoxTime: ImageVector? = null

val PromB2bIcons.Medium.BoxTime: ImageVector
    get() {
        // A non-null cache returns here, so the builder block runs only while the cache is null.
        if (cachedBoxTime != null) return cachedBoxTime!!
        // The viewport and the default size are both 24, so one path unit is 1 dp at the default
        // size, and drawing at 48 dp scales every coordinate by 2.
        return ImageVector.Builder(
            name = "Box-time",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter values draw nothing, and
            // only the fill shows.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This is the first of three quadrilaterals spanning y 4 to 6. Each lies inside
                // the outer outline traced later in this path, so even-odd turns each one into a
                // slot.
                moveTo(15.2812f, 4.0f)
                lineTo(15.7802f, 6.0f)
                horizontalLineTo(18.7642f)
                lineTo(17.4592f, 4.0f)
                horizontalLineTo(15.2812f)
                close()
                // This inner rectangle spans x 5 to 19 and y 8 to 20, and its corner curve runs
                // from (18,20) to (19,19) with 0.552 control offsets, which makes a radius-1
                // quarter circle. As a hole it leaves a 2-unit wall against the outer outline,
                // whose matching corner has radius 3.
                moveTo(18.0002f, 20.0f)
                curveTo(18.5512f, 20.0f, 19.0002f, 19.552f, 19.0002f, 19.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(5.0002f)
                verticalLineTo(19.0f)
                curveTo(5.0002f, 19.552f, 5.4482f, 20.0f, 6.0002f, 20.0f)
                horizontalLineTo(18.0002f)
                close()
                moveTo(8.7062f, 4.0f)
                horizontalLineTo(6.5352f)
                lineTo(5.2022f, 6.0f)
                horizontalLineTo(8.1832f)
                lineTo(8.7062f, 4.0f)
                close()
                moveTo(13.7192f, 6.0f)
                lineTo(13.2182f, 4.0f)
                horizontalLineTo(10.7722f)
                lineTo(10.2512f, 6.0f)
                horizontalLineTo(13.7192f)
                close()
                // The outer outline has its top edge at y 2 and slanted top corners reaching x 3
                // and x 21. Its radius-3 bottom corners meet y 22. Every earlier subpath sits
                // inside it.
                moveTo(14.7812f, 2.0f)
                horizontalLineTo(18.5412f)
                lineTo(21.0002f, 5.766f)
                verticalLineTo(6.0f)
                verticalLineTo(8.0f)
                verticalLineTo(19.0f)
                curveTo(21.0002f, 20.654f, 19.6542f, 22.0f, 18.0002f, 22.0f)
                horizontalLineTo(6.0002f)
                curveTo(4.3452f, 22.0f, 3.0002f, 20.654f, 3.0002f, 19.0f)
                verticalLineTo(8.0f)
                verticalLineTo(6.0f)
                verticalLineTo(5.697f)
                lineTo(5.4652f, 2.0f)
                horizontalLineTo(9.2272f)
                horizontalLineTo(14.7812f)
                close()
                // This L-shaped figure lies inside the rectangular hole. At point (12,13), the
                // outer outline, the hole and this shape give a count of 3, which is odd, so it is
                // filled. At (8,13) the count is 2, so it stays transparent.
                moveTo(12.0f, 11.0f)
                curveTo(12.553f, 11.0f, 13.0f, 11.447f, 13.0f, 12.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(15.0f)
                curveTo(15.553f, 14.0f, 16.0f, 14.447f, 16.0f, 15.0f)
                curveTo(16.0f, 15.553f, 15.553f, 16.0f, 15.0f, 16.0f)
                horizontalLineTo(12.0f)
                curveTo(11.447f, 16.0f, 11.0f, 15.553f, 11.0f, 15.0f)
                verticalLineTo(12.0f)
                curveTo(11.0f, 11.447f, 11.447f, 11.0f, 12.0f, 11.0f)
                close()
            }
        }.build().also { cachedBoxTime = it }
    }
