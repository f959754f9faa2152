/*
 * Defines a 24 by 24 vector icon as a lazily built extension property on PromIcons.Default. The
 * built ImageVector is stored in a file-private variable, which the getter checks before building.
 * Its single path uses the even-odd fill rule, so whether a region is filled depends on how many
 * of the three subpaths cover it, not on their direction. A private preview composable renders the
 * icon through DefaultIconPreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

/**
 * Returns the cached vector once it exists; the builder runs only while _paper is null.
 */
public val PromIcons.Default.Paper: ImageVector
    get() {
        if (_paper != null) {
            return _paper!!
        }
        _paper = Builder(
            name = "Paper",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EvenOdd fills a point covered an odd number of times. The point (12, 12) lies inside
            // both the inner shape and the outer frame, which is two, so it stays empty. The point
            // (12, 8.5) also lies in the bar, which makes three, so it is filled.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner shape, inset to x 5.25 to 18.75 and y 4.12 to 19.87. Its bottom edge steps
                // up to y 15.37 between x 7.5 and 9.75, so a point such as (8.5, 17) is covered
                // only by the outer frame and is filled.
                moveTo(17.4563f, 19.8745f)
                curveTo(18.1695f, 19.8745f, 18.75f, 19.294f, 18.75f, 18.5796f)
                verticalLineTo(5.4194f)
                curveTo(18.75f, 4.705f, 18.1695f, 4.1245f, 17.4563f, 4.1245f)
                horizontalLineTo(6.5437f)
                curveTo(5.8305f, 4.1245f, 5.25f, 4.705f, 5.25f, 5.4194f)
                verticalLineTo(18.5796f)
                curveTo(5.25f, 19.294f, 5.8305f, 19.8745f, 6.5437f, 19.8745f)
                horizontalLineTo(7.5f)
                verticalLineTo(15.3745f)
                horizontalLineTo(9.75f)
                verticalLineTo(19.8745f)
                horizontalLineTo(10.875f)
                verticalLineTo(15.3745f)
                horizontalLineTo(16.4989f)
                lineTo(16.5056f, 19.8745f)
                horizontalLineTo(17.4563f)
                close()
                // Outer frame spanning x 3 to 21 and y 1.87 to 22.12, with corners of radius about
                // 3.5. Between x 13.125 and 14.25, its bottom edge is notched up to y 17.62.
                moveTo(6.5437f, 1.8745f)
                horizontalLineTo(17.4563f)
                curveTo(19.4104f, 1.8745f, 21.0f, 3.4641f, 21.0f, 5.4194f)
                verticalLineTo(18.5796f)
                curveTo(21.0f, 20.5338f, 19.4104f, 22.1245f, 17.4563f, 22.1245f)
                horizontalLineTo(14.2579f)
                lineTo(14.2511f, 17.6245f)
                horizontalLineTo(13.125f)
                verticalLineTo(22.1245f)
                horizontalLineTo(6.5437f)
                curveTo(4.5896f, 22.1245f, 3.0f, 20.5338f, 3.0f, 18.5796f)
                verticalLineTo(5.4194f)
                curveTo(3.0f, 3.4641f, 4.5896f, 1.8745f, 6.5437f, 1.8745f)
                close()
                // Straight bar from x 7.5 to 16.5 and y 7.5 to 9.75. It lies inside both other
                // subpaths, which gives it an odd count, so it is filled.
                moveTo(16.5f, 9.7498f)
                horizontalLineTo(7.5f)
                verticalLineTo(7.4998f)
                horizontalLineTo(16.5f)
                verticalLineTo(9.7498f)
                close()
            }
        }.build()

        return _paper!!
    }

/**
 * Cache for the built vector; null until the first read of Paper.
 */
private var _paper: ImageVector? = null

/**
 * Preview-only composable; rendering it reads Paper and so fills the cache.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Paper)
}
