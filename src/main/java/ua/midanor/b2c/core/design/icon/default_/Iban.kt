/*
 * Supplies a 24 by 24 dp vector icon as an extension property on PromIcons.Default, built on first
 * read and cached in a file-private field. The getter fills an ImageVector.Builder with four
 * filled paths in one opaque dark colour. The first path draws a page outline with a folded
 * top-right corner. The other three draw rounded bars inside it, 4, 10 and 8 units wide from top
 * to bottom. Later reads return the stored instance, and the preview function reads the same
 * property.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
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

/**
 * The first read builds the vector and stores it in _iban; any later read takes the early return,
 * so each caller gets the same object.
 */
public val PromIcons.Default.Iban: ImageVector
    get() {
        if (_iban != null) {
            return _iban!!
        }
        // A 24 by 24 viewport maps one path unit to one dp at the default size, and all
        // coordinates scale together when drawn larger.
        _iban = Builder(
            name = "Iban",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The first subpath winds anticlockwise on screen (y grows downward), while the two
            // later subpaths wind the other way. With NonZero fill their winding cancels the outer
            // one to zero, so both become holes. Reversing either one would fill the page solid or
            // fill the fold triangle.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(x = 21.0f, y = 8.94f)
                curveTo(x1 = 20.9896f, y1 = 8.8481f, x2 = 20.9695f, y2 = 8.7576f, x3 = 20.94f, y3 = 8.67f)
                verticalLineTo(y = 8.58f)
                curveTo(x1 = 20.8919f, y1 = 8.4772f, x2 = 20.8278f, y2 = 8.3827f, x3 = 20.75f, y3 = 8.3f)
                // This is the diagonal edge of the folded corner, running 6 units in each axis
                // from (20.75, 8.3) to (14.75, 2.3).
                lineTo(x = 14.75f, y = 2.3f)
                curveTo(x1 = 14.6673f, y1 = 2.2222f, x2 = 14.5728f, y2 = 2.1581f, x3 = 14.47f, y3 = 2.11f)
                curveTo(x1 = 14.4402f, y1 = 2.1058f, x2 = 14.4099f, y2 = 2.1058f, x3 = 14.38f, y3 = 2.11f)
                curveTo(x1 = 14.2784f, y1 = 2.0517f, x2 = 14.1662f, y2 = 2.0143f, x3 = 14.05f, y3 = 2.0f)
                horizontalLineTo(x = 6.0f)
                // Outer corners have radius 3 and are drawn as two eighth-arcs each. For example,
                // 3.8787 = 3 + 3 × (1 − 0.7071) is the 45° point, and 5.2043 = 6 − 3 × 0.2652 is
                // the control point approximating the circle.
                curveTo(x1 = 5.2043f, y1 = 2.0f, x2 = 4.4413f, y2 = 2.3161f, x3 = 3.8787f, y3 = 2.8787f)
                curveTo(x1 = 3.3161f, y1 = 3.4413f, x2 = 3.0f, y2 = 4.2043f, x3 = 3.0f, y3 = 5.0f)
                verticalLineTo(y = 19.0f)
                curveTo(x1 = 3.0f, y1 = 19.7956f, x2 = 3.3161f, y2 = 20.5587f, x3 = 3.8787f, y3 = 21.1213f)
                curveTo(x1 = 4.4413f, y1 = 21.6839f, x2 = 5.2043f, y2 = 22.0f, x3 = 6.0f, y3 = 22.0f)
                horizontalLineTo(x = 18.0f)
                curveTo(x1 = 18.7956f, y1 = 22.0f, x2 = 19.5587f, y2 = 21.6839f, x3 = 20.1213f, y3 = 21.1213f)
                curveTo(x1 = 20.6839f, y1 = 20.5587f, x2 = 21.0f, y2 = 19.7956f, x3 = 21.0f, y3 = 19.0f)
                verticalLineTo(y = 9.0f)
                // All three control points sit at (21, 9), so this curve is a straight 0.06-unit
                // step back to the start point, leaving close() nothing to bridge.
                curveTo(x1 = 21.0f, y1 = 9.0f, x2 = 21.0f, y2 = 9.0f, x3 = 21.0f, y3 = 8.94f)
                close()
                // This separate subpath is the triangle inside the fold, with its lower-left
                // corner rounded at radius 1. The winding rule above cuts it out of the outer
                // shape, so the fold shows as a 2-unit band.
                moveTo(x = 15.0f, y = 5.41f)
                lineTo(x = 17.59f, y = 8.0f)
                horizontalLineTo(x = 16.0f)
                curveTo(x1 = 15.7348f, y1 = 8.0f, x2 = 15.4804f, y2 = 7.8946f, x3 = 15.2929f, y3 = 7.7071f)
                curveTo(x1 = 15.1054f, y1 = 7.5196f, x2 = 15.0f, y2 = 7.2652f, x3 = 15.0f, y3 = 7.0f)
                verticalLineTo(y = 5.41f)
                close()
                // This is the inner page outline with radius-1 corners (offsets 0.2652 and
                // 0.7071), leaving a 2-unit border. Its top-right detours down x = 13 and along y
                // = 10 so that the border also follows the fold.
                moveTo(x = 19.0f, y = 19.0f)
                curveTo(x1 = 19.0f, y1 = 19.2652f, x2 = 18.8946f, y2 = 19.5196f, x3 = 18.7071f, y3 = 19.7071f)
                curveTo(x1 = 18.5196f, y1 = 19.8946f, x2 = 18.2652f, y2 = 20.0f, x3 = 18.0f, y3 = 20.0f)
                horizontalLineTo(x = 6.0f)
                curveTo(x1 = 5.7348f, y1 = 20.0f, x2 = 5.4804f, y2 = 19.8946f, x3 = 5.2929f, y3 = 19.7071f)
                curveTo(x1 = 5.1054f, y1 = 19.5196f, x2 = 5.0f, y2 = 19.2652f, x3 = 5.0f, y3 = 19.0f)
                verticalLineTo(y = 5.0f)
                curveTo(x1 = 5.0f, y1 = 4.7348f, x2 = 5.1054f, y2 = 4.4804f, x3 = 5.2929f, y3 = 4.2929f)
                curveTo(x1 = 5.4804f, y1 = 4.1054f, x2 = 5.7348f, y2 = 4.0f, x3 = 6.0f, y3 = 4.0f)
                horizontalLineTo(x = 13.0f)
                verticalLineTo(y = 7.0f)
                curveTo(x1 = 13.0f, y1 = 7.7957f, x2 = 13.3161f, y2 = 8.5587f, x3 = 13.8787f, y3 = 9.1213f)
                curveTo(x1 = 14.4413f, y1 = 9.6839f, x2 = 15.2044f, y2 = 10.0f, x3 = 16.0f, y3 = 10.0f)
                horizontalLineTo(x = 19.0f)
                verticalLineTo(y = 19.0f)
                close()
            }
            // Each bar is its own path with the same fill. They sit inside the hole and do not
            // overlap each other or the border, so their order does not change the result.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // This pill spans x 7 to 15 and y 16 to 18. Its straight edges run from x 8 to 14
                // and are closed by half-circles of radius 1 centred on (14, 17) and (8, 17).
                moveTo(x = 8.0f, y = 16.0f)
                horizontalLineTo(x = 14.0f)
                curveTo(x1 = 14.2652f, y1 = 16.0f, x2 = 14.5196f, y2 = 16.1054f, x3 = 14.7071f, y3 = 16.2929f)
                curveTo(x1 = 14.8946f, y1 = 16.4804f, x2 = 15.0f, y2 = 16.7348f, x3 = 15.0f, y3 = 17.0f)
                curveTo(x1 = 15.0f, y1 = 17.2652f, x2 = 14.8946f, y2 = 17.5196f, x3 = 14.7071f, y3 = 17.7071f)
                curveTo(x1 = 14.5196f, y1 = 17.8946f, x2 = 14.2652f, y2 = 18.0f, x3 = 14.0f, y3 = 18.0f)
                horizontalLineTo(x = 8.0f)
                curveTo(x1 = 7.7348f, y1 = 18.0f, x2 = 7.4804f, y2 = 17.8946f, x3 = 7.2929f, y3 = 17.7071f)
                curveTo(x1 = 7.1054f, y1 = 17.5196f, x2 = 7.0f, y2 = 17.2652f, x3 = 7.0f, y3 = 17.0f)
                curveTo(x1 = 7.0f, y1 = 16.7348f, x2 = 7.1054f, y2 = 16.4804f, x3 = 7.2929f, y3 = 16.2929f)
                curveTo(x1 = 7.4804f, y1 = 16.1054f, x2 = 7.7348f, y2 = 16.0f, x3 = 8.0f, y3 = 16.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Same pill construction as the bar below it, widened to span x 7 to 17 at y 12 to
                // 14.
                moveTo(x = 8.0f, y = 12.0f)
                horizontalLineTo(x = 16.0f)
                curveTo(x1 = 16.2652f, y1 = 12.0f, x2 = 16.5196f, y2 = 12.1054f, x3 = 16.7071f, y3 = 12.2929f)
                curveTo(x1 = 16.8946f, y1 = 12.4804f, x2 = 17.0f, y2 = 12.7348f, x3 = 17.0f, y3 = 13.0f)
                curveTo(x1 = 17.0f, y1 = 13.2652f, x2 = 16.8946f, y2 = 13.5196f, x3 = 16.7071f, y3 = 13.7071f)
                curveTo(x1 = 16.5196f, y1 = 13.8946f, x2 = 16.2652f, y2 = 14.0f, x3 = 16.0f, y3 = 14.0f)
                horizontalLineTo(x = 8.0f)
                curveTo(x1 = 7.7348f, y1 = 14.0f, x2 = 7.4804f, y2 = 13.8946f, x3 = 7.2929f, y3 = 13.7071f)
                curveTo(x1 = 7.1054f, y1 = 13.5196f, x2 = 7.0f, y2 = 13.2652f, x3 = 7.0f, y3 = 13.0f)
                curveTo(x1 = 7.0f, y1 = 12.7348f, x2 = 7.1054f, y2 = 12.4804f, x3 = 7.2929f, y3 = 12.2929f)
                curveTo(x1 = 7.4804f, y1 = 12.1054f, x2 = 7.7348f, y2 = 12.0f, x3 = 8.0f, y3 = 12.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // This is the shortest bar, x 7 to 11 at y 8 to 10. It stays left of x = 13, where
                // the inner border turns down around the fold.
                moveTo(x = 8.0f, y = 8.0f)
                horizontalLineTo(x = 10.0f)
                curveTo(x1 = 10.2652f, y1 = 8.0f, x2 = 10.5196f, y2 = 8.1054f, x3 = 10.7071f, y3 = 8.2929f)
                curveTo(x1 = 10.8946f, y1 = 8.4804f, x2 = 11.0f, y2 = 8.7348f, x3 = 11.0f, y3 = 9.0f)
                curveTo(x1 = 11.0f, y1 = 9.2652f, x2 = 10.8946f, y2 = 9.5196f, x3 = 10.7071f, y3 = 9.7071f)
                curveTo(x1 = 10.5196f, y1 = 9.8946f, x2 = 10.2652f, y2 = 10.0f, x3 = 10.0f, y3 = 10.0f)
                horizontalLineTo(x = 8.0f)
                curveTo(x1 = 7.7348f, y1 = 10.0f, x2 = 7.4804f, y2 = 9.8946f, x3 = 7.2929f, y3 = 9.7071f)
                curveTo(x1 = 7.1054f, y1 = 9.5196f, x2 = 7.0f, y2 = 9.2652f, x3 = 7.0f, y3 = 9.0f)
                curveTo(x1 = 7.0f, y1 = 8.7348f, x2 = 7.1054f, y2 = 8.4804f, x3 = 7.2929f, y3 = 8.2929f)
                curveTo(x1 = 7.4804f, y1 = 8.1054f, x2 = 7.7348f, y2 = 8.0f, x3 = 8.0f, y3 = 8.0f)
                close()
            }
        }.build()
        // The value is non-null here because the assignment above has just run; the !! only
        // satisfies the nullable field type.
        return _iban!!
    }

/**
 * Stays null until the first read, then keeps the built vector; nothing in this file resets it.
 */
private var _iban: ImageVector? = null

/**
 * Design-time preview that passes the cached property to the shared container, so rendering it
 * also triggers the build on first use.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(icon = PromIcons.Default.Iban)
}
