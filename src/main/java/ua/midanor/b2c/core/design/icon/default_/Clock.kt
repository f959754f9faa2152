/*
 * Builds a 24 by 24 dp clock icon on first read of PromIcons.Default.Clock and stores it in a
 * private file-level field, so later reads return the same ImageVector without rebuilding it. The
 * icon is one even-odd filled path made of three closed shapes: an inner circle, an outer circle,
 * and an L-shaped pair of hands. A themed preview reads the same property.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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

public val PromIcons.Default.Clock: ImageVector
    get() {
        // Once _clock is set, the getter returns it at once and skips the builder below.
        if (_clock != null) {
            return _clock!!
        }
        _clock = Builder(
            name = "Clock",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With EvenOdd, a point is filled when it lies inside an odd number of the shapes. The
            // ring between the two circles is inside one shape and is filled. The area inside the
            // inner circle is inside two and stays empty. The hands are inside three and are
            // filled again. No stroke is drawn, so the stroke settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Inner circle of radius 8.64 around (12, 12), drawn as four cubic quarter arcs
                // starting at the bottom point.
                moveTo(12.0f, 20.64f)
                curveTo(7.236f, 20.64f, 3.36f, 16.764f, 3.36f, 12.0f)
                curveTo(3.36f, 7.2359f, 7.236f, 3.36f, 12.0f, 3.36f)
                curveTo(16.764f, 3.36f, 20.64f, 7.2359f, 20.64f, 12.0f)
                curveTo(20.64f, 16.764f, 16.764f, 20.64f, 12.0f, 20.64f)
                close()
                // Outer circle of radius 10.8 around the same centre, starting at the top. Its gap
                // of 2.16 from the inner circle is the rim thickness.
                moveTo(12.0f, 1.1999f)
                curveTo(17.9556f, 1.1999f, 22.8f, 6.0444f, 22.8f, 12.0f)
                curveTo(22.8f, 17.9556f, 17.9556f, 22.8f, 12.0f, 22.8f)
                curveTo(6.0444f, 22.8f, 1.2f, 17.9556f, 1.2f, 12.0f)
                curveTo(1.2f, 6.0444f, 6.0444f, 1.1999f, 12.0f, 1.1999f)
                close()
                // The hands have a vertical bar from x 10.92 to 13.08 and a horizontal bar from y
                // 12 to 14.16. Each free end is rounded by two quarter arcs of radius 1.08.
                moveTo(15.24f, 12.0f)
                horizontalLineTo(13.08f)
                verticalLineTo(8.7599f)
                curveTo(13.08f, 8.4735f, 12.9662f, 8.1988f, 12.7637f, 7.9963f)
                curveTo(12.5611f, 7.7937f, 12.2864f, 7.68f, 12.0f, 7.68f)
                curveTo(11.7136f, 7.68f, 11.4389f, 7.7937f, 11.2363f, 7.9963f)
                curveTo(11.0338f, 8.1988f, 10.92f, 8.4735f, 10.92f, 8.7599f)
                verticalLineTo(14.16f)
                horizontalLineTo(15.24f)
                curveTo(15.5264f, 14.16f, 15.8011f, 14.0462f, 16.0037f, 13.8436f)
                curveTo(16.2062f, 13.6411f, 16.32f, 13.3664f, 16.32f, 13.08f)
                curveTo(16.32f, 12.7935f, 16.2062f, 12.5188f, 16.0037f, 12.3163f)
                curveTo(15.8011f, 12.1137f, 15.5264f, 12.0f, 15.24f, 12.0f)
                close()
            }
        }.build()
        // Non-null here because it was just assigned above.
        return _clock!!
    }

/**
 * Null until the first read of Clock and then holds the built vector for the rest of the process.
 */
private var _clock: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // Reading the property here also triggers the lazy build.
    DefaultIconPreviewContainer(
        icon = PromIcons.Default.Clock,
    )
}
