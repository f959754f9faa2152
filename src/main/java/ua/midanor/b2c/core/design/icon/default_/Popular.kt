/*
 * Defines a 24 by 24 dp vector icon as an extension property on PromIcons.Default and adds a
 * design-time preview for it. The getter builds the ImageVector the first time it is read and
 * stores it in a private file-level variable, so every later read returns that same instance
 * without rebuilding any path data. The icon is a single opaque solid-filled path made of two
 * closed subpaths, with no stroke.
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
 * Callers read this like a constant; the first read pays the cost of building the path, and later
 * reads only do a null check.
 */
val PromIcons.Default.Popular: ImageVector
    get() {
        // A non-null cache means the vector was already built by an earlier read, so the builder
        // is skipped entirely.
        if (_popular != null) {
            return _popular!!
        }
        // Viewport and default size are both 24, so one viewport unit maps to exactly 1 dp at the
        // default size; for example, the point (12, 12) lands at the center of a 24 dp icon, and
        // drawing it at 48 dp scales every coordinate by 2.
        _popular = Builder(name = "Popular", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With stroke set to null, the stroke width, cap, join and miter values have no
            // visible effect; only the solid fill is drawn.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The first subpath traces the outer contour, starting near the bottom edge at y
                // 21.16 and closing back at that same point.
                moveTo(10.1203f, 21.1563f)
                lineTo(9.8167f, 21.9704f)
                lineTo(8.9682f, 21.7835f)
                curveTo(6.4719f, 21.2335f, 4.6638f, 20.071f, 3.5724f, 18.048f)
                curveTo(2.537f, 16.1302f, 3.0481f, 13.0148f, 4.0196f, 11.4688f)
                curveTo(4.2973f, 11.0269f, 5.5123f, 9.3169f, 5.5138f, 9.3147f)
                curveTo(7.1886f, 6.8797f, 7.7768f, 5.1358f, 7.1833f, 3.3089f)
                curveTo(6.9616f, 2.6265f, 7.5094f, 1.9396f, 8.224f, 2.004f)
                curveTo(11.4519f, 2.2946f, 13.704f, 6.1717f, 13.1222f, 9.8765f)
                curveTo(13.0448f, 10.368f, 13.5291f, 11.0167f, 14.0631f, 10.9784f)
                curveTo(14.9035f, 10.9184f, 15.287f, 10.1847f, 15.1432f, 9.1083f)
                curveTo(15.0242f, 8.218f, 16.0483f, 7.6345f, 16.7536f, 8.1908f)
                curveTo(19.6176f, 10.4496f, 20.7075f, 13.9381f, 19.6336f, 16.8752f)
                curveTo(18.6533f, 19.5571f, 15.4007f, 22.0568f, 12.8636f, 21.9738f)
                lineTo(11.9134f, 21.9579f)
                lineTo(11.6372f, 21.435f)
                curveTo(11.4342f, 21.0509f, 11.1781f, 20.6524f, 10.8811f, 20.2495f)
                curveTo(10.7884f, 20.1238f, 10.6934f, 19.9999f, 10.5969f, 19.8783f)
                curveTo(10.4331f, 20.3176f, 10.2982f, 20.6791f, 10.1203f, 21.1563f)
                close()
                // The second subpath is filled together with the first under the nonzero rule, so
                // whether it shows as a hole or as extra filled area depends on its winding
                // direction relative to the outer contour.
                moveTo(14.2059f, 12.9733f)
                curveTo(12.28f, 13.1115f, 10.8828f, 11.2399f, 11.1465f, 9.5658f)
                curveTo(11.4592f, 7.5743f, 10.6534f, 5.5471f, 9.4191f, 4.5763f)
                curveTo(9.4662f, 6.4438f, 8.6605f, 8.269f, 7.1616f, 10.4481f)
                curveTo(7.1302f, 10.4939f, 5.9552f, 12.1476f, 5.713f, 12.533f)
                curveTo(5.0875f, 13.5284f, 4.6954f, 15.9182f, 5.3324f, 17.0981f)
                curveTo(6.0012f, 18.3377f, 7.0496f, 19.1321f, 8.5628f, 19.6089f)
                curveTo(8.6921f, 19.2622f, 8.8246f, 18.907f, 9.0043f, 18.4254f)
                curveTo(9.2471f, 17.7747f, 9.2471f, 17.7747f, 9.3025f, 17.6262f)
                curveTo(9.5544f, 16.9511f, 10.4162f, 16.7561f, 10.9343f, 17.2569f)
                curveTo(11.0391f, 17.3581f, 11.2118f, 17.5347f, 11.4303f, 17.7742f)
                curveTo(11.7914f, 18.1701f, 12.1522f, 18.6033f, 12.4909f, 19.0627f)
                curveTo(12.7139f, 19.3652f, 12.9194f, 19.6686f, 13.1044f, 19.972f)
                curveTo(14.7382f, 19.8806f, 17.0828f, 18.0281f, 17.7552f, 16.1885f)
                curveTo(18.3397f, 14.5897f, 18.014f, 12.713f, 16.8585f, 11.142f)
                curveTo(16.4234f, 12.156f, 15.5361f, 12.8783f, 14.2059f, 12.9733f)
                close()
            }
        }.build()
        // The cache was assigned just above, so the non-null assertion cannot fail here unless the
        // builder itself throws.
        return _popular!!
    }

/**
 * A single shared cache for the whole file, written only by the getter above and null until the
 * first read.
 */
private var _popular: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // Reading the property here goes through the same lazy cache, so the preview renders the exact
    // instance the app uses.
    DefaultIconPreviewContainer(icon = PromIcons.Default.Popular)
}
