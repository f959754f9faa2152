/*
 * Builds the ArrowDropUp icon once and caches it in a private file-level variable. Its path
 * mirrors ArrowDropDown about the line y = 12, so the point faces up.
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

val PromB2bIcons.Medium.ArrowDropUp: ImageVector
    get() {
        // The `!!` is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (_arrowDropUp != null) {
            return _arrowDropUp!!
        }
        _arrowDropUp = Builder(
            name = "ArrowDropUp", defaultWidth = 24.0.dp, defaultHeight =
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
                // Each y here is 24 minus the matching y in ArrowDropDown: 12.29 for 11.71, 9.7
                // for 14.3 and 14 for 10. The base therefore sits at y 14 and the point near y
                // 9.4.
                moveTo(8.71f, 12.29f)
                lineTo(11.3001f, 9.7f)
                curveTo(11.6901f, 9.31f, 12.3201f, 9.31f, 12.7101f, 9.7f)
                lineTo(15.3001f, 12.29f)
                curveTo(15.9301f, 12.92f, 15.4801f, 14.0f, 14.5901f, 14.0f)
                horizontalLineTo(9.4101f)
                curveTo(8.5201f, 14.0f, 8.0801f, 12.92f, 8.71f, 12.29f)
                close()
            }
        }.build()
        return _arrowDropUp!!
    }

/**
 * Stays null until the first read of the icon.
 */
@Suppress("ObjectPropertyName") private var `_arrowDropUp`: ImageVector? = null
