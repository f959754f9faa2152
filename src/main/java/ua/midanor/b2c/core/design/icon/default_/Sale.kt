/*
 * Builds the Sale icon as a 24 by 24 dp vector on the first read of PromIcons.Default.Sale and
 * caches it in the private _sale field, so later reads return the same ImageVector. The shape is
 * one NonZero-filled path: an outer outline, an inner outline that reduces it to a border, and a
 * small dot inside that hole.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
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

public val PromIcons.Default.Sale: ImageVector
    get() {
        // Same cache check as the other icons; !! is required because a mutable top-level var is
        // not smart-cast.
        if (_sale != null) {
            return _sale!!
        }
        _sale = Builder(
            name = "Sale",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With NonZero, a region is filled when the subpaths around it wind a non-zero net
            // number of times, so holes depend on contour direction, not just overlap.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Outer contour, clockwise on screen: from the top edge near (9.83, 2.86) to the
                // right corner at about (21.12, 9.96), down to the bottom, then left; it counts
                // +1.
                moveTo(9.8254f, 2.864f)
                curveTo(10.9844f, 1.705f, 12.8794f, 1.713f, 14.0484f, 2.882f)
                lineTo(21.1204f, 9.955f)
                curveTo(22.2904f, 11.124f, 22.2984f, 13.018f, 21.1394f, 14.178f)
                lineTo(14.1914f, 21.125f)
                curveTo(13.5034f, 21.813f, 12.5194f, 22.125f, 11.5604f, 21.96f)
                lineTo(5.5304f, 20.917f)
                curveTo(4.2834f, 20.701f, 3.3024f, 19.72f, 3.0864f, 18.473f)
                lineTo(2.0434f, 12.443f)
                curveTo(1.8784f, 11.483f, 2.1894f, 10.5f, 2.8784f, 9.811f)
                lineTo(9.8254f, 2.864f)
                close()
                // Inner contour runs the opposite way, from the top toward the left corner at
                // (4.29, 11.23), then bottom and right, so inside it the winding is 1 − 1 = 0 and
                // the area stays empty; reversing it would fill the whole shape.
                moveTo(12.6344f, 4.297f)
                curveTo(12.2444f, 3.907f, 11.6194f, 3.898f, 11.2394f, 4.278f)
                lineTo(4.2924f, 11.225f)
                curveTo(4.0634f, 11.454f, 3.9594f, 11.782f, 4.0154f, 12.103f)
                lineTo(5.0574f, 18.131f)
                curveTo(5.1294f, 18.547f, 5.4564f, 18.874f, 5.8714f, 18.946f)
                lineTo(11.8994f, 19.989f)
                curveTo(12.2214f, 20.044f, 12.5484f, 19.939f, 12.7774f, 19.711f)
                lineTo(19.7254f, 12.764f)
                curveTo(20.1044f, 12.384f, 20.0964f, 11.759f, 19.7064f, 11.369f)
                lineTo(12.6344f, 4.297f)
                close()
                // Dot centred near (8.39, 15.61), wound clockwise like the outer contour, so
                // inside the hole its net winding is 0 + 1 = 1 and it is painted.
                moveTo(7.6849f, 14.9032f)
                curveTo(8.0759f, 14.5132f, 8.7089f, 14.5132f, 9.0989f, 14.9032f)
                curveTo(9.4899f, 15.2942f, 9.4899f, 15.9272f, 9.0989f, 16.3182f)
                curveTo(8.7089f, 16.7092f, 8.0759f, 16.7082f, 7.6849f, 16.3182f)
                curveTo(7.2939f, 15.9272f, 7.2939f, 15.2942f, 7.6849f, 14.9032f)
                close()
            }
        }.build()
        return _sale!!
    }

/**
 * Silences the IDE naming inspection on the underscore-prefixed cache field.
 */
@Suppress("ObjectPropertyName")
private var _sale: ImageVector? = null

/**
 * Private design-time preview rendering the icon through DefaultIconPreviewContainer.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Sale)
}
