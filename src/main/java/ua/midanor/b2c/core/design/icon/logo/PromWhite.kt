/*
 * Defines PromIcons.Logo.PromWhite as a 24 by 24 dp ImageVector with the same square-frame
 * geometry as the Prom logo path. Its fill is a diagonal white gradient whose alpha falls toward
 * the bottom-right corner. The vector is built on first read and cached in a private field. A
 * private preview composable draws it through Icon without a tint.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * Returns the cached vector when one exists; otherwise it builds the vector, caches it and returns
 * it.
 */
public val PromIcons.Logo.PromWhite: ImageVector
    get() {
        if (_promWhite != null) {
            return _promWhite!!
        }
        _promWhite = ImageVector.Builder(
            name = "PromWhite",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The gradient line runs at 45 degrees from (-8, 12) to (12, 32), outside the
            // viewport. Projecting a point onto it gives t = (x + y - 4) / 40. So the corner (2,
            // 2) gets t = 0 and the fully opaque first stop, the centre (12, 12) gets t = 0.5, and
            // the corner (22, 22) gets t = 1 with alpha 0x7F.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0xFFFFFFFF),
                    1.0f to Color(0x7FFFFFFF),
                    start = Offset(-8.0f, 12.0f),
                    end = Offset(12.0f, 32.0f),
                ),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(22.0f, 2.0f)
                    horizontalLineTo(2.0f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(6.5f)
                    verticalLineTo(6.5f)
                    horizontalLineTo(17.5f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(22.0f)
                    verticalLineTo(2.0f)
                    close()
                    moveTo(22.0f, 22.0f)
                    horizontalLineTo(2.0f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(6.5f)
                    verticalLineTo(17.5f)
                    horizontalLineTo(17.5f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(22.0f)
                    verticalLineTo(22.0f)
                    close()
                }
            )
        }.build()
        return _promWhite!!
    }

/**
 * Null until the getter first builds the vector; nothing in this file resets it afterwards.
 */
private var _promWhite: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview(): Unit = PreviewContainer {
    // Color.Unspecified leaves the fill's fading alpha as built instead of replacing it with a
    // single tint colour.
    Icon(
        imageVector = PromIcons.Logo.PromWhite,
        contentDescription = "PromWhite",
        tint = Color.Unspecified
    )
}
