/*
 * Exposes a fixed-color logo as an ImageVector extension property on PromIcons.Logo. It is built
 * on the first read and kept in a file-private field for every later read. The getter reads no
 * theme state and is not @Composable, so it can be read outside a composition as well as inside
 * one.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * Null until the first read, after which it holds the single built instance for the rest of the
 * process.
 */
private var _sdek: ImageVector? = null
public val PromIcons.Logo.Sdek: ImageVector
    get() {
        // Later reads return here without rebuilding.
        if (_sdek != null) return _sdek!!
        // Viewport and default size are both 24 by 24, so one path unit is one dp at default size.
        _sdek = ImageVector.Builder(
            name = "Sdek",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // One path holds two closed subpaths that share a single fill. The first lies inside
            // the outline drawn second, and under the default NonZero rule it shows as a hole or
            // as filled depending on the direction each winds.
            path(fill = SolidColor(Color(0xFF57A52C))) {
                moveTo(4.1228f, 6.0781f)
                curveTo(4.777f, 7.5925f, 5.9302f, 8.8604f, 6.5372f, 10.3749f)
                curveTo(5.6558f, 12.8519f, 5.2604f, 15.4594f, 4.6264f, 18.0058f)
                curveTo(5.3166f, 17.1198f, 5.9191f, 16.164f, 6.7056f, 15.3538f)
                curveTo(6.6179f, 16.8103f, 6.1526f, 18.2056f, 5.9168f, 19.6398f)
                curveTo(6.8986f, 18.4887f, 7.6878f, 17.1828f, 8.7511f, 16.0992f)
                curveTo(11.2576f, 13.3707f, 14.6136f, 11.5938f, 18.0752f, 10.3708f)
                curveTo(19.1946f, 9.9534f, 20.3929f, 9.7133f, 21.4271f, 9.0874f)
                curveTo(19.5926f, 8.845f, 17.7495f, 9.1477f, 15.913f, 9.0222f)
                curveTo(17.2437f, 8.2078f, 18.8399f, 8.0261f, 20.2244f, 7.3237f)
                curveTo(14.8925f, 6.6794f, 9.3242f, 7.8553f, 4.1228f, 6.0781f)
                close()
                moveTo(10.0508f, 2.1872f)
                curveTo(14.0089f, 1.3914f, 18.3222f, 3.1818f, 20.4487f, 6.6259f)
                curveTo(22.3078f, 9.5051f, 22.5146f, 13.3594f, 20.9682f, 16.4178f)
                curveTo(19.552f, 19.3321f, 16.6386f, 21.4687f, 13.4128f, 21.8906f)
                curveTo(9.8433f, 22.4489f, 6.0738f, 20.8312f, 3.9473f, 17.9345f)
                curveTo(1.7642f, 15.0356f, 1.3778f, 10.9137f, 2.9852f, 7.6627f)
                curveTo(4.3136f, 4.8686f, 7.0023f, 2.7614f, 10.0508f, 2.1872f)
                close()
            }
        }.build()
        return _sdek!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        // Color.Unspecified keeps Icon from tinting the fixed fill, and the 24 dp box matches the
        // vector's square default size, so no scaling is needed.
        Icon(
            imageVector = PromIcons.Logo.Sdek,
            contentDescription = null,
            tint = androidx.compose.ui.graphics.Color.Unspecified,
            modifier = Modifier.size(24.dp)
        )
    }
}
