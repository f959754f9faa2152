/*
 * Lazily builds a stroked 24-unit icon and caches it in a file-private variable, so every later
 * read of the property returns the same instance. A themed preview composable reads the property
 * to render it. The outline is two closed subpaths, an upper rectangle and a wider base below it,
 * each traced with a 2-unit round stroke.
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

public val PromIcons.Default.Laptop: ImageVector
    get() {
        // A null cache means this is the first read. The built vector is stored before it is
        // returned, so later reads skip the builder.
        if (_laptop != null) {
            return _laptop!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp at the default
        // size. At 48dp, each unit becomes 2dp.
        _laptop = ImageVector.Builder(
            name = "Laptop",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only the stroke draws anything. With a width of 2, half the line lies outside each
            // edge, so the base edges at x 3 and 21 reach out to x 2 and 22.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF01011B)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The upper rectangle spans x 4..20 and y 4..16. Its top corners are radius-1 arcs
                // centred at (5,5) and (19,5), each split into two 45-degree cubics that meet at
                // 4.2929, which is 5 minus 0.7071.
                moveTo(20f, 16f)
                horizontalLineTo(4f)
                verticalLineTo(5f)
                curveTo(4f, 4.7348f, 4.1054f, 4.4804f, 4.2929f, 4.2929f)
                curveTo(4.4804f, 4.1054f, 4.7348f, 4f, 5f, 4f)
                horizontalLineTo(19f)
                curveTo(19.2652f, 4f, 19.5196f, 4.1054f, 19.7071f, 4.2929f)
                curveTo(19.8946f, 4.4804f, 20f, 4.7348f, 20f, 5f)
                verticalLineTo(16f)
                close()
                // The base spans x 3..21 and y 16..19, one unit wider on each side than the
                // rectangle above, and shares its y=16 edge. Its bottom corners are rounded with
                // radius 1.
                moveTo(21f, 16f)
                horizontalLineTo(3f)
                verticalLineTo(19f)
                curveTo(3f, 19.2652f, 3.1054f, 19.5196f, 3.2929f, 19.7071f)
                curveTo(3.4804f, 19.8946f, 3.7348f, 20f, 4f, 20f)
                horizontalLineTo(20f)
                curveTo(20.2652f, 20f, 20.5196f, 19.8946f, 20.7071f, 19.7071f)
                curveTo(20.8946f, 19.5196f, 21f, 19.2652f, 21f, 19f)
                verticalLineTo(16f)
                close()
            }
        }.build()
        return _laptop!!
    }

private var _laptop: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(
        icon = PromIcons.Default.Laptop,
    )
}
