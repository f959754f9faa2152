/*
 * Builds the ArrowDropDown icon lazily and caches it in a private file-level variable, so only the
 * first read builds the path. The icon is a single filled triangle with rounded corners on a
 * 24-unit viewport.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.core.compose.icons.PromB2bIcons

val PromB2bIcons.Medium.ArrowDropDown: ImageVector
    get() {
        // The `!!` is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (_arrowDropDown != null) {
            return _arrowDropDown!!
        }
        _arrowDropDown = Builder(
            name = "ArrowDropDown", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The triangle has a flat base at y 10 from about x 8.7 to 15.3 and a point near y
                // 14.6. Since y grows downward, the point faces down. The curve at each corner
                // replaces a sharp vertex.
                moveTo(8.71f, 11.71f)
                lineTo(11.3001f, 14.3f)
                curveTo(11.6901f, 14.69f, 12.3201f, 14.69f, 12.7101f, 14.3f)
                lineTo(15.3001f, 11.71f)
                curveTo(15.9301f, 11.08f, 15.4801f, 10.0f, 14.5901f, 10.0f)
                horizontalLineTo(9.4101f)
                curveTo(8.5201f, 10.0f, 8.0801f, 11.08f, 8.71f, 11.71f)
                close()
            }
        }.build()
        return _arrowDropDown!!
    }

/**
 * Stays null until the first read of the icon.
 */
@Suppress("ObjectPropertyName") private var `_arrowDropDown`: ImageVector? = null
