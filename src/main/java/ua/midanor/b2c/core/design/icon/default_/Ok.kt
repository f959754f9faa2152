/*
 * Defines the check-in-circle icon as a lazily built Compose ImageVector extension on
 * PromIcons.Default. The first read builds and caches the vector in a private file-level variable,
 * and later reads return the cached instance. The preview composable renders it through the shared
 * icon preview container.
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

val PromIcons.Default.Ok: ImageVector
    get() {
        if (_ok != null) {
            return _ok!!
        }
        _ok = ImageVector.Builder(
            name = "Ok",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This subpath is a filled circle of radius 10 centred at (12, 12). The value
                // 17.5228 is 12 + 10 × 0.5523, the control offset for a cubic quarter-circle arc.
                moveTo(22f, 12f)
                curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
                curveTo(6.4771f, 22f, 2f, 17.5228f, 2f, 12f)
                curveTo(2f, 6.4771f, 6.4771f, 2f, 12f, 2f)
                curveTo(17.5228f, 2f, 22f, 6.4771f, 22f, 12f)
                close()
                // The tick mark lies inside the circle, so EvenOdd cuts it out, leaving a
                // transparent check on a solid disc. It runs from the rounded left end near (7.37,
                // 12.79) to the bend at (10.65, 16.07), then up to the rounded right end around
                // (16.69, 8.64).
                moveTo(7.3666f, 12.7922f)
                lineTo(10.6478f, 16.0735f)
                lineTo(16.6441f, 10.4085f)
                curveTo(17.1453f, 9.9347f, 17.1691f, 9.1435f, 16.6941f, 8.6422f)
                curveTo(16.2203f, 8.1397f, 15.4303f, 8.1172f, 14.9278f, 8.591f)
                lineTo(10.6966f, 12.5872f)
                lineTo(9.1341f, 11.0247f)
                curveTo(8.6453f, 10.536f, 7.8553f, 10.536f, 7.3666f, 11.0247f)
                curveTo(6.8778f, 11.5135f, 6.8778f, 12.3035f, 7.3666f, 12.7922f)
                close()
            }
        }.build()

        // The !! is needed since Kotlin will not smart-cast the mutable top-level cache.
        return _ok!!
    }

private var _ok: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Ok)
}
