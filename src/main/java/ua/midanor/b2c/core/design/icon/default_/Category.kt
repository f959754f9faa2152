/*
 * Builds a 24 by 24 dp list-style icon the first time this extension property on PromIcons.Default
 * is read, and caches it in a file-private variable for later reads. The single path holds three
 * rows centred at y 5, 12 and 19. Each row has a radius-1 dot at x 4 and a height-2 bar with round
 * ends from x 7 to 21. No two subpaths overlap, so the even-odd rule fills every one of them
 * exactly as nonzero would.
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

/**
 * Null until the first build; the getter's also block sets it once the builder returns.
 */
private var cachedCategory: ImageVector? = null

public val PromIcons.Default.Category: ImageVector
    get() {
        val current = cachedCategory
        if (current != null) return current

        return ImageVector.Builder(
            name = "Category",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke width is 0 and no stroke brush is passed, so only the fill is visible.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Dot centred at (4,5): 4.5523 and 4.4477 are the centre plus or minus 0.5523, the
                // control offset that makes four cubic curves approximate a circle of radius 1.
                moveTo(4f, 6f)
                curveTo(4.5523f, 6f, 5f, 5.5523f, 5f, 5f)
                curveTo(5f, 4.4477f, 4.5523f, 4f, 4f, 4f)
                curveTo(3.4477f, 4f, 3f, 4.4477f, 3f, 5f)
                curveTo(3f, 5.5523f, 3.4477f, 6f, 4f, 6f)
                close()
                // Bar from (7,4) to (21,6), whose ends are two of those quarter curves, giving
                // semicircular caps of radius 1.
                moveTo(8f, 4f)
                curveTo(7.4477f, 4f, 7f, 4.4477f, 7f, 5f)
                curveTo(7f, 5.5523f, 7.4477f, 6f, 8f, 6f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 6f, 21f, 5.5523f, 21f, 5f)
                curveTo(21f, 4.4477f, 20.5523f, 4f, 20f, 4f)
                horizontalLineTo(8f)
                close()
                moveTo(4f, 13f)
                curveTo(4.5523f, 13f, 5f, 12.5523f, 5f, 12f)
                curveTo(5f, 11.4477f, 4.5523f, 11f, 4f, 11f)
                curveTo(3.4477f, 11f, 3f, 11.4477f, 3f, 12f)
                curveTo(3f, 12.5523f, 3.4477f, 13f, 4f, 13f)
                close()
                moveTo(8f, 11f)
                curveTo(7.4477f, 11f, 7f, 11.4477f, 7f, 12f)
                curveTo(7f, 12.5523f, 7.4477f, 13f, 8f, 13f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 13f, 21f, 12.5523f, 21f, 12f)
                curveTo(21f, 11.4477f, 20.5523f, 11f, 20f, 11f)
                horizontalLineTo(8f)
                close()
                // The third dot starts at its right edge (5,19) rather than its bottom, but it
                // still closes into the same kind of circle.
                moveTo(5f, 19f)
                curveTo(5f, 19.5523f, 4.5523f, 20f, 4f, 20f)
                curveTo(3.4477f, 20f, 3f, 19.5523f, 3f, 19f)
                curveTo(3f, 18.4477f, 3.4477f, 18f, 4f, 18f)
                curveTo(4.5523f, 18f, 5f, 18.4477f, 5f, 19f)
                close()
                // The third bar starts at its left edge and ends with the matching curve back to
                // (7,19).
                moveTo(7f, 19f)
                curveTo(7f, 18.4477f, 7.4477f, 18f, 8f, 18f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 18f, 21f, 18.4477f, 21f, 19f)
                curveTo(21f, 19.5523f, 20.5523f, 20f, 20f, 20f)
                horizontalLineTo(8f)
                curveTo(7.4477f, 20f, 7f, 19.5523f, 7f, 19f)
                close()
            }
        }.build().also { cachedCategory = it }
    }

/**
 * Preview composable; reading the property here goes through the same cache as app code.
 */
@ThemedPreviews
@Composable
private fun IconPreview() =
    DefaultIconPreviewContainer(icon = PromIcons.Default.Category)
