/*
 * Builds a 24 by 24 dp cart icon the first time this extension property on PromIcons.Default is
 * read, and caches it in a file-private variable. Every later read returns that instance. The path
 * uses the nonzero fill rule, so the direction in which each subpath is drawn decides what is
 * filled.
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
 * Null until the first build; only the getter's also block assigns it.
 */
private var cachedCart: ImageVector? = null

public val PromIcons.Default.Cart: ImageVector
    get() {
        val current = cachedCart
        if (current != null) return current

        return ImageVector.Builder(
            name = "Cart",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Under nonzero winding the basket interior winds opposite to the outer body; for a
            // point inside it, the two windings sum to 0, so that area stays unfilled.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Basket interior: a trapezoid from y 7 to 14 with a rounded bottom edge, drawn in
                // the opposite direction to the body outline.
                moveTo(17.5371f, 12.454f)
                curveTo(17.3251f, 13.364f, 16.5231f, 14f, 15.5891f, 14f)
                horizontalLineTo(10.3591f)
                curveTo(9.4391f, 14f, 8.6411f, 13.376f, 8.4191f, 12.483f)
                lineTo(7.0531f, 7f)
                horizontalLineTo(18.8071f)
                lineTo(17.5371f, 12.454f)
                close()
                // Starts where the handle meets the body: the handle runs from (6.06,3) to a
                // rounded end at x 2, then down the left side to (4.49,5) and around the basket.
                moveTo(6.5551f, 5f)
                lineTo(6.0571f, 3f)
                horizontalLineTo(3.0001f)
                curveTo(2.4471f, 3f, 2.0001f, 3.447f, 2.0001f, 4f)
                curveTo(2.0001f, 4.553f, 2.4471f, 5f, 3.0001f, 5f)
                horizontalLineTo(4.4941f)
                lineTo(6.4771f, 12.967f)
                curveTo(6.9231f, 14.753f, 8.5181f, 16f, 10.3591f, 16f)
                horizontalLineTo(15.5891f)
                curveTo(17.4591f, 16f, 19.0601f, 14.728f, 19.4841f, 12.907f)
                lineTo(21.3261f, 5f)
                horizontalLineTo(6.5551f)
                close()
                // Wheels are radius-2 circles centred at (10,20) and (16,20); control offsets of
                // 1.104 are 0.552 of the radius.
                moveTo(10f, 17.9999f)
                curveTo(8.896f, 17.9999f, 8f, 18.8959f, 8f, 19.9999f)
                curveTo(8f, 21.1039f, 8.896f, 21.9999f, 10f, 21.9999f)
                curveTo(11.104f, 21.9999f, 12f, 21.1039f, 12f, 19.9999f)
                curveTo(12f, 18.8959f, 11.104f, 17.9999f, 10f, 17.9999f)
                close()
                moveTo(16f, 17.9999f)
                curveTo(14.896f, 17.9999f, 14f, 18.8959f, 14f, 19.9999f)
                curveTo(14f, 21.1039f, 14.896f, 21.9999f, 16f, 21.9999f)
                curveTo(17.104f, 21.9999f, 18f, 21.1039f, 18f, 19.9999f)
                curveTo(18f, 18.8959f, 17.104f, 17.9999f, 16f, 17.9999f)
                close()
            }
        }.build().also { cachedCart = it }
    }

@ThemedPreviews
@Composable
private fun IconPreview() =
    DefaultIconPreviewContainer(icon = PromIcons.Default.Cart)
