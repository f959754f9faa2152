/*
 * Builds the Home vector icon, a 24-by-24 viewport at 24dp, the first time PromIcons.Default.Home
 * is read, and caches it in a file-private variable so later reads return the same ImageVector.
 * Control runs from the getter to a cache check, then to the builder with one EvenOdd path of two
 * subpaths, then stores and returns the result. A private preview composable reads the property to
 * show it.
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

public val PromIcons.Default.Home: ImageVector
    get() {
        // A null cache means this is the first access; otherwise the stored instance is returned
        // without rebuilding.
        if (_home != null) {
            return _home!!
        }
        _home = ImageVector.Builder(
            name = "Home",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Fill comes from a SolidColor and stroke is null, so only the fill is drawn; with
            // EvenOdd, regions enclosed by both subpaths are left unpainted.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Coordinates are viewport units, and the viewport equals the default size, so
                // (11.3598, 5.2318) maps to the same dp values at 24dp and to doubled values at
                // 48dp.
                moveTo(11.3598f, 5.2318f)
                curveTo(11.7307f, 4.9227f, 12.2694f, 4.9227f, 12.6402f, 5.2318f)
                lineTo(18.0f, 9.6983f)
                verticalLineTo(17.8966f)
                curveTo(18.0f, 19.0012f, 17.1046f, 19.8966f, 16.0f, 19.8966f)
                verticalLineTo(18.8966f)
                curveTo(16.0f, 16.6874f, 14.2092f, 14.8966f, 12.0f, 14.8966f)
                curveTo(9.7909f, 14.8966f, 8.0f, 16.6874f, 8.0f, 18.8966f)
                verticalLineTo(19.8966f)
                curveTo(6.8955f, 19.8966f, 6.0f, 19.0012f, 6.0f, 17.8966f)
                verticalLineTo(9.6983f)
                lineTo(11.3598f, 5.2318f)
                close()
                // This second subpath starts after close(); where it overlaps the first subpath,
                // EvenOdd leaves a hole.
                moveTo(15.0f, 21.8966f)
                horizontalLineTo(16.0f)
                curveTo(18.2092f, 21.8966f, 20.0f, 20.1057f, 20.0f, 17.8966f)
                verticalLineTo(11.365f)
                lineTo(20.3598f, 11.6648f)
                curveTo(20.7841f, 12.0184f, 21.4147f, 11.961f, 21.7682f, 11.5368f)
                curveTo(22.1218f, 11.1125f, 22.0645f, 10.4819f, 21.6402f, 10.1284f)
                lineTo(13.9206f, 3.6953f)
                curveTo(12.808f, 2.7682f, 11.192f, 2.7682f, 10.0795f, 3.6953f)
                lineTo(2.3598f, 10.1284f)
                curveTo(1.9356f, 10.4819f, 1.8782f, 11.1125f, 2.2318f, 11.5368f)
                curveTo(2.5854f, 11.961f, 3.2159f, 12.0184f, 3.6402f, 11.6648f)
                lineTo(4.0f, 11.365f)
                verticalLineTo(17.8966f)
                curveTo(4.0f, 20.1057f, 5.7909f, 21.8966f, 8.0f, 21.8966f)
                horizontalLineTo(9.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(18.8966f)
                curveTo(10.0f, 17.792f, 10.8955f, 16.8966f, 12.0f, 16.8966f)
                curveTo(13.1046f, 16.8966f, 14.0f, 17.792f, 14.0f, 18.8966f)
                verticalLineTo(21.8966f)
                horizontalLineTo(15.0f)
                close()
            }
        }.build()

        return _home!!
    }

/**
 * File-private cache, separate from the caches in other icon files and never cleared here.
 */
private var _home: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // Reading the property here runs the same lazy build that app code triggers.
    DefaultIconPreviewContainer(
        icon = PromIcons.Default.Home,
    )
}
