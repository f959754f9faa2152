/*
 * Defines PromIcons.Logo.Prom as a 24 by 24 dp ImageVector made of one gradient-filled path. The
 * vector is built on the first read of the property and kept in a private file-level field. A
 * private preview composable draws that cached vector through Icon.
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
 * Returns the stored vector when there is one. Otherwise it builds the vector, stores it and
 * returns it, so every later read gets the same instance.
 */
public val PromIcons.Logo.Prom: ImageVector
    get() {
        if (_prom != null) {
            return _prom!!
        }
        // Viewport units match the dp size one to one, so path coordinates such as 2.0 and 22.0
        // land at 2 dp and 22 dp at the default size.
        _prom = ImageVector.Builder(
            name = "Prom",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The two subpaths form a top bracket and a bottom bracket that meet at y = 12.
            // Together they fill a 20 by 20 square from 2 to 22, leaving an 11 by 11 hole from 6.5
            // to 17.5. The gradient runs from y = 2 to y = 22, exactly the shape's height, so the
            // first stop colours the top edge and the second the bottom edge.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0xFF8E09FF),
                    1.0f to Color(0xFF7B04DF),
                    start = Offset(12.0f, 2.0f),
                    end = Offset(12.0f, 22.0f),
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
        return _prom!!
    }

/**
 * Stays null until the getter first runs, then holds the built vector; nothing in this file resets
 * it.
 */
private var _prom: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview(): Unit = PreviewContainer {
    // Color.Unspecified tells Icon not to tint, so the gradient fill shows as built.
    Icon(
        imageVector = PromIcons.Logo.Prom,
        contentDescription = "Prom",
        tint = Color.Unspecified
    )
}
