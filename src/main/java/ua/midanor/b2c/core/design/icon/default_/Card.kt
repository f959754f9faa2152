/*
 * Builds a 24 by 24 dp card icon the first time this extension property on PromIcons.Default is
 * read, and keeps it in a file-private variable so later reads return the same ImageVector. On a
 * cache miss the getter runs ImageVector.Builder with one even-odd filled path of five closed
 * subpaths, then stores the result. The preview below reads the same property, so it shares the
 * cache.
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
 * Stays null until the getter first builds the icon, and is assigned only in the getter's also
 * block.
 */
private var cachedCard: ImageVector? = null

public val PromIcons.Default.Card: ImageVector
    get() {
        val current = cachedCard
        if (current != null) return current

        return ImageVector.Builder(
            name = "Card",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke width is 0 and no stroke brush is passed, so only the fill draws and the cap,
            // join and miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Lower panel spanning y 10 to 18 with radius-1 bottom corners; it lies inside the
                // outer frame, so even-odd turns it into a hole.
                moveTo(19f, 18f)
                horizontalLineTo(5f)
                curveTo(4.448f, 18f, 4f, 17.552f, 4f, 17f)
                verticalLineTo(10f)
                horizontalLineTo(20f)
                verticalLineTo(17f)
                curveTo(20f, 17.552f, 19.552f, 18f, 19f, 18f)
                close()
                // Upper band spanning y 6 to 8, also a hole, which leaves a filled stripe between
                // y 8 and 10.
                moveTo(5f, 6f)
                horizontalLineTo(19f)
                curveTo(19.552f, 6f, 20f, 6.449f, 20f, 7f)
                verticalLineTo(8f)
                horizontalLineTo(4f)
                verticalLineTo(7f)
                curveTo(4f, 6.449f, 4.448f, 6f, 5f, 6f)
                close()
                // Outer frame from (2,4) to (22,20) with radius-3 corners; control points sit
                // 1.654 in from each corner, about 0.551 of the radius, the usual cubic circle
                // approximation.
                moveTo(19f, 4f)
                horizontalLineTo(5f)
                curveTo(3.346f, 4f, 2f, 5.346f, 2f, 7f)
                verticalLineTo(17f)
                curveTo(2f, 18.654f, 3.346f, 20f, 5f, 20f)
                horizontalLineTo(19f)
                curveTo(20.654f, 20f, 22f, 18.654f, 22f, 17f)
                verticalLineTo(7f)
                curveTo(22f, 5.346f, 20.654f, 4f, 19f, 4f)
                close()
                // Radius-1 dot centred at (17,14), inside the lower hole: a ray from it crosses
                // three boundaries, so even-odd fills it.
                moveTo(17f, 13f)
                curveTo(16.447f, 13f, 16f, 13.447f, 16f, 14f)
                curveTo(16f, 14.553f, 16.447f, 15f, 17f, 15f)
                curveTo(17.553f, 15f, 18f, 14.553f, 18f, 14f)
                curveTo(18f, 13.447f, 17.553f, 13f, 17f, 13f)
                close()
                moveTo(14f, 13f)
                curveTo(13.447f, 13f, 13f, 13.447f, 13f, 14f)
                curveTo(13f, 14.553f, 13.447f, 15f, 14f, 15f)
                curveTo(14.553f, 15f, 15f, 14.553f, 15f, 14f)
                curveTo(15f, 13.447f, 14.553f, 13f, 14f, 13f)
                close()
            }
        }.build().also { cachedCard = it }
    }

@ThemedPreviews
@Composable
private fun IconPreview() =
    DefaultIconPreviewContainer(icon = PromIcons.Default.Card)
