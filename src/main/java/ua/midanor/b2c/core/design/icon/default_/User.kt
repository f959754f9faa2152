/*
 * Builds a 24 by 24 icon once, on first read of this PromIcons.Default extension, and caches it in
 * a file-private variable that only the getter writes, so later reads get the same ImageVector.
 * One filled path carries three subpaths, and their winding decides which areas are solid.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.User: ImageVector
    get() {
        if (_user != null) {
            return _user!!
        }
        // Viewport equals default size, so one path unit is one dp at default size; coordinates
        // stay within 0 to 24.
        _user = ImageVector.Builder(
            name = "User",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Fill only, with no stroke width; under NonZero a subpath that turns opposite to the
            // one around it cuts a hole, so trace direction matters as much as coordinates.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                strokeLineWidth = 0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer head loop, centred near (12.5, 7.26) with radius about 5.28 (17.7778 -
                // 12.5), traced from the top point towards the left.
                moveTo(12.5f, 2f)
                curveTo(11.4562f, 2f, 10.4358f, 2.3087f, 9.5678f, 2.887f)
                curveTo(8.6999f, 3.4653f, 8.0234f, 4.2873f, 7.624f, 5.249f)
                curveTo(7.2245f, 6.2108f, 7.12f, 7.269f, 7.3236f, 8.29f)
                curveTo(7.5273f, 9.3109f, 8.0299f, 10.2487f, 8.7681f, 10.9848f)
                curveTo(9.5062f, 11.7208f, 10.4466f, 12.2221f, 11.4704f, 12.4252f)
                curveTo(12.4941f, 12.6283f, 13.5553f, 12.524f, 14.5197f, 12.1257f)
                curveTo(15.4841f, 11.7273f, 16.3084f, 11.0527f, 16.8883f, 10.1872f)
                curveTo(17.4682f, 9.3217f, 17.7778f, 8.3041f, 17.7778f, 7.2632f)
                curveTo(17.7778f, 5.8673f, 17.2217f, 4.5286f, 16.232f, 3.5415f)
                curveTo(15.2422f, 2.5545f, 13.8998f, 2f, 12.5f, 2f)
                close()
                // Inner loop on the same centre, radius about 3.17 (15.6667 - 12.5), traced from
                // the bottom towards the left, which is the opposite sense, so the head becomes a
                // ring about 2.1 thick.
                moveTo(12.5f, 10.4211f)
                curveTo(11.8737f, 10.4211f, 11.2614f, 10.2358f, 10.7407f, 9.8889f)
                curveTo(10.2199f, 9.5419f, 9.8141f, 9.0487f, 9.5744f, 8.4716f)
                curveTo(9.3347f, 7.8946f, 9.272f, 7.2597f, 9.3942f, 6.6471f)
                curveTo(9.5164f, 6.0345f, 9.818f, 5.4718f, 10.2608f, 5.0302f)
                curveTo(10.7037f, 4.5886f, 11.2679f, 4.2878f, 11.8822f, 4.1659f)
                curveTo(12.4965f, 4.0441f, 13.1332f, 4.1066f, 13.7118f, 4.3456f)
                curveTo(14.2905f, 4.5847f, 14.785f, 4.9894f, 15.133f, 5.5087f)
                curveTo(15.4809f, 6.028f, 15.6667f, 6.6386f, 15.6667f, 7.2632f)
                curveTo(15.6667f, 8.1007f, 15.333f, 8.9039f, 14.7392f, 9.4961f)
                curveTo(14.1453f, 10.0883f, 13.3399f, 10.4211f, 12.5f, 10.4211f)
                close()
                // Shoulders as one closed outline rather than a hole: the outer edge spans x 3 to
                // 22 and the path returns along x 5.1111 to 19.8889, giving a band 2.1111 wide at
                // each foot.
                moveTo(22f, 22f)
                verticalLineTo(20.9474f)
                curveTo(22f, 18.9931f, 21.2215f, 17.119f, 19.8358f, 15.7371f)
                curveTo(18.4502f, 14.3553f, 16.5708f, 13.5789f, 14.6111f, 13.5789f)
                horizontalLineTo(10.3889f)
                curveTo(8.4292f, 13.5789f, 6.5498f, 14.3553f, 5.1642f, 15.7371f)
                curveTo(3.7785f, 17.119f, 3f, 18.9931f, 3f, 20.9474f)
                verticalLineTo(22f)
                horizontalLineTo(5.1111f)
                verticalLineTo(20.9474f)
                curveTo(5.1111f, 19.5515f, 5.6672f, 18.2128f, 6.6569f, 17.2258f)
                curveTo(7.6467f, 16.2387f, 8.9891f, 15.6842f, 10.3889f, 15.6842f)
                horizontalLineTo(14.6111f)
                curveTo(16.0109f, 15.6842f, 17.3533f, 16.2387f, 18.3431f, 17.2258f)
                curveTo(19.3328f, 18.2128f, 19.8889f, 19.5515f, 19.8889f, 20.9474f)
                verticalLineTo(22f)
                horizontalLineTo(22f)
                close()
            }
        }.build()
        return _user!!
    }

// Built once on first access, then reused.
private var _user: ImageVector? = null

/**
 * Private top-level functions are file-scoped, so each icon file can declare its own IconPreview;
 * reading the property here goes through the same cache as any other caller.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(icon = PromIcons.Default.User)
}
