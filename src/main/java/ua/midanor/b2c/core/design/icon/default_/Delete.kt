/*
 * Builds a 24×24 vector icon the first time PromIcons.Default.Delete is read, stores it in the
 * file-private _delete, and returns that stored instance on every later read. The shape is a
 * single filled path whose subpaths use winding direction to cut holes or fill areas. The private
 * preview composable passes the icon to DefaultIconPreviewContainer.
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

val PromIcons.Default.Delete: ImageVector
    get() {
        // Once _delete has been set, every later read returns that same ImageVector and skips
        // rebuilding the path.
        if (_delete != null) {
            return _delete!!
        }
        // The 24dp default size matches the 24-unit viewport, so one path unit draws as one dp at
        // default size.
        _delete = ImageVector.Builder(
            name = "Delete",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With NonZero fill, a subpath wound against the outer outline brings the winding
            // count back to 0 and leaves a hole.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer outline runs clockwise on screen and sets the winding count to +1
                // inside it.
                moveTo(12f, 3f)
                curveTo(12.6f, 3f, 13f, 3.4f, 13f, 4f)
                verticalLineTo(5f)
                horizontalLineTo(19f)
                verticalLineTo(8f)
                horizontalLineTo(20f)
                curveTo(20.6f, 8f, 21f, 8.4f, 21f, 9f)
                curveTo(21f, 9.6f, 20.6f, 10f, 20f, 10f)
                horizontalLineTo(19f)
                verticalLineTo(18f)
                curveTo(19f, 19.7f, 17.7f, 21f, 16f, 21f)
                horizontalLineTo(8f)
                curveTo(6.3f, 21f, 5f, 19.7f, 5f, 18f)
                verticalLineTo(10f)
                horizontalLineTo(4f)
                curveTo(3.4f, 10f, 3f, 9.6f, 3f, 9f)
                curveTo(3f, 8.4f, 3.4f, 8f, 4f, 8f)
                horizontalLineTo(5f)
                verticalLineTo(5f)
                horizontalLineTo(11f)
                verticalLineTo(4f)
                curveTo(11f, 3.5f, 11.4f, 3.1f, 11.9f, 3f)
                horizontalLineTo(12f)
                close()
                // This rectangle runs counterclockwise, so the winding inside it is 1 − 1 = 0 and
                // the body is hollow.
                moveTo(17f, 10f)
                horizontalLineTo(7f)
                verticalLineTo(18f)
                curveTo(7f, 18.6f, 7.4f, 19f, 8f, 19f)
                horizontalLineTo(16f)
                curveTo(16.6f, 19f, 17f, 18.6f, 17f, 18f)
                verticalLineTo(10f)
                close()
                // This bar and the next one run clockwise, so the winding inside the hollow rises
                // back to +1 and they are drawn filled.
                moveTo(14f, 12f)
                curveTo(14.6f, 12f, 15f, 12.4f, 15f, 13f)
                verticalLineTo(16f)
                curveTo(15f, 16.6f, 14.6f, 17f, 14f, 17f)
                curveTo(13.4f, 17f, 13f, 16.6f, 13f, 16f)
                verticalLineTo(13f)
                curveTo(13f, 12.4f, 13.4f, 12f, 14f, 12f)
                close()
                moveTo(10f, 12f)
                curveTo(10.6f, 12f, 11f, 12.4f, 11f, 13f)
                verticalLineTo(16f)
                curveTo(11f, 16.6f, 10.6f, 17f, 10f, 17f)
                curveTo(9.4f, 17f, 9f, 16.6f, 9f, 16f)
                verticalLineTo(13f)
                curveTo(9f, 12.4f, 9.4f, 12f, 10f, 12f)
                close()
                // This band runs counterclockwise inside the y=5..8 lid area, which cuts a 1-unit
                // slit there.
                moveTo(17f, 7f)
                horizontalLineTo(7f)
                verticalLineTo(8f)
                horizontalLineTo(17f)
                verticalLineTo(7f)
                close()
            }
        }.build()

        // The property was assigned just above, so the non-null assertion holds here.
        return _delete!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(icon = PromIcons.Default.Delete)
}

/**
 * Holds the cache, which is null until the first read of Delete.
 */
private var _delete: ImageVector? = null
