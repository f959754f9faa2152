/*
 * Builds a 24 by 24 vector icon of a stroked circle with a filled check mark inside it. The
 * private nullable field caches the result: the getter returns it once it is set, and otherwise
 * runs the builder, stores the ImageVector and returns it, so every later read gets the same
 * instance. The preview function only reads the property to render it.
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

private var _checkSteps: ImageVector? = null

val PromIcons.Default.CheckSteps: ImageVector
    get() {
        if (_checkSteps != null) return _checkSteps!!

        _checkSteps = ImageVector.Builder(
            name = "CheckSteps",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Ring: the transparent fill leaves only the 2-unit stroke. The stroke is centred on
            // the radius-11 circle, so it spans radius 10 to 12 and reaches exactly to the edge of
            // the 24-unit viewport.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF01011B)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(12.0f, 12.0f)
                // Moves to the left point (1, 12). The two half-circle arcs go to (23, 12) and
                // back, so the circle closes without an explicit close().
                moveToRelative(-11.0f, 0.0f)
                arcToRelative(11.0f, 11.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 22.0f, 0.0f)
                arcToRelative(11.0f, 11.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -22.0f, 0.0f)
            }
            // Check mark as a single closed outline, filled solid. The cubic curves round off the
            // ends of its two arms.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(8.7071f, 11.8209f)
                curveTo(8.3166f, 11.4303f, 7.6834f, 11.4303f, 7.2929f, 11.8209f)
                curveTo(6.9024f, 12.2114f, 6.9024f, 12.8446f, 7.2929f, 13.2351f)
                lineTo(10.6508f, 16.593f)
                lineTo(17.4807f, 9.7041f)
                curveTo(17.8695f, 9.3119f, 17.8668f, 8.6787f, 17.4746f, 8.2899f)
                curveTo(17.0824f, 7.901f, 16.4493f, 7.9037f, 16.0604f, 8.2959f)
                lineTo(10.6447f, 13.7584f)
                lineTo(8.7071f, 11.8209f)
                close()
            }
        }.build()

        return _checkSteps!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.CheckSteps)
}
