/*
 * Defines a lazily built, cached Dislike vector icon as an extension property on
 * PromIcons.Default, with a themed preview. On the first read, the getter builds a 24 by 24
 * ImageVector from two filled paths and stores it in a private top-level field. Every later read
 * returns that stored instance. The preview composable reads the property and passes the icon to
 * the shared preview container.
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

public val PromIcons.Default.Dislike: ImageVector
    get() {
        // The backing field is null only before the first read, so path construction runs once per
        // process and later reads skip it.
        if (_dislike != null) {
            return _dislike!!
        }
        // The 24 by 24 viewport matches the 24.dp default size, so one path unit maps to one dp at
        // that size, and other sizes scale every coordinate proportionally.
        _dislike = ImageVector.Builder(
            name = "Dislike",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // This path holds two closed contours, and the first lies wholly inside the second, so
            // EvenOdd leaves the inner area unpainted and fills only the band between them, about
            // 2 units wide (top edges at y 6 and y 4).
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(6.6695f, 6.0f)
                curveTo(6.1863f, 6.0f, 5.7721f, 6.3456f, 5.6857f, 6.8211f)
                lineTo(4.413f, 13.8211f)
                curveTo(4.3141f, 14.3645f, 4.6746f, 14.8851f, 5.2179f, 14.9839f)
                curveTo(5.277f, 14.9946f, 5.3368f, 15.0f, 5.3968f, 15.0f)
                horizontalLineTo(10.0004f)
                curveTo(10.3218f, 15.0f, 10.6237f, 15.1545f, 10.8116f, 15.4153f)
                curveTo(10.9996f, 15.6761f, 11.0507f, 16.0113f, 10.9491f, 16.3162f)
                lineTo(9.3026f, 21.2556f)
                curveTo(9.2571f, 21.3921f, 9.3189f, 21.5412f, 9.4476f, 21.6056f)
                curveTo(9.6249f, 21.6942f, 9.8398f, 21.6508f, 9.9687f, 21.5003f)
                lineTo(14.7597f, 15.9109f)
                curveTo(14.915f, 15.7297f, 15.0004f, 15.4989f, 15.0004f, 15.2602f)
                verticalLineTo(7.0f)
                curveTo(15.0004f, 6.4477f, 14.5527f, 6.0f, 14.0004f, 6.0f)
                horizontalLineTo(6.6695f)
                close()
                // A new subpath in the same path begins the outer boundary, offset about 2 units
                // outward from the inner one (right edges at x 17.0004 and 15.0004).
                moveTo(3.7179f, 6.4633f)
                curveTo(3.9773f, 5.0369f, 5.2197f, 4.0f, 6.6695f, 4.0f)
                horizontalLineTo(14.0004f)
                curveTo(15.6573f, 4.0f, 17.0004f, 5.3432f, 17.0004f, 7.0f)
                verticalLineTo(15.2602f)
                curveTo(17.0004f, 15.9763f, 16.7442f, 16.6688f, 16.2782f, 17.2125f)
                lineTo(11.4873f, 22.8019f)
                curveTo(10.761f, 23.6492f, 9.5513f, 23.8935f, 8.5532f, 23.3944f)
                curveTo(7.5343f, 22.885f, 7.045f, 21.7038f, 7.4053f, 20.6231f)
                lineTo(8.613f, 17.0f)
                horizontalLineTo(5.3968f)
                curveTo(5.2168f, 17.0f, 5.0372f, 16.9838f, 4.8602f, 16.9516f)
                curveTo(3.23f, 16.6552f, 2.1488f, 15.0935f, 2.4452f, 13.4633f)
                lineTo(3.7179f, 6.4633f)
                close()
            }
            // A separate filled bar spans x 19 to 21 and y 5 to 16, and its end curves give it a
            // 1-unit corner radius, e.g. (20, 5) curving to (21, 6).
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(20.0f, 5.0f)
                curveTo(20.5523f, 5.0f, 21.0f, 5.4477f, 21.0f, 6.0f)
                verticalLineTo(15.0f)
                curveTo(21.0f, 15.5523f, 20.5523f, 16.0f, 20.0f, 16.0f)
                curveTo(19.4477f, 16.0f, 19.0f, 15.5523f, 19.0f, 15.0f)
                verticalLineTo(6.0f)
                curveTo(19.0f, 5.4477f, 19.4477f, 5.0f, 20.0f, 5.0f)
                close()
            }
        }.build()

        // The assertion holds because the assignment above has just stored the built vector.
        return _dislike!!
    }

/**
 * This cache is shared by every reader of the property, set on first access and never cleared.
 */
private var _dislike: ImageVector? = null

/**
 * Renders the icon under the themed preview configurations for design-time inspection only.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Dislike)
}
