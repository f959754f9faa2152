/*
 * Builds the Analytics icon once on first read and caches it in a private file-level variable.
 * Later reads return the same ImageVector. The viewport is 24 by 24 units at a default size of
 * 24dp, so one unit maps to one dp. The icon is a single NonZero-filled path made of three
 * outlined bars with rounded corners. Each bar is an outer contour followed by an inner rectangle
 * drawn the other way round.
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

val PromB2bIcons.Medium.Analytics: ImageVector
    get() {
        // The cache is a mutable top-level var, so Kotlin cannot smart-cast it after the null
        // check, and both returns need `!!`.
        if (_analytics != null) {
            return _analytics!!
        }
        _analytics = Builder(
            name = "Analytics", defaultWidth = 24.0.dp, defaultHeight =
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
                // Middle bar, outer edge from x 9 to 15 and y 9 to 23. The path runs left along
                // the top, then down, right and up. Each corner is two cubic segments that bend
                // about a radius of 1; for example, the top-left corner goes from (10,9) through
                // (9.29,9.29) to (9,10).
                moveTo(14.0f, 9.0f)
                horizontalLineTo(10.0f)
                curveTo(9.7348f, 9.0f, 9.4804f, 9.1054f, 9.2929f, 9.2929f)
                curveTo(9.1054f, 9.4804f, 9.0f, 9.7348f, 9.0f, 10.0f)
                verticalLineTo(22.0f)
                curveTo(9.0f, 22.2652f, 9.1054f, 22.5196f, 9.2929f, 22.7071f)
                curveTo(9.4804f, 22.8946f, 9.7348f, 23.0f, 10.0f, 23.0f)
                horizontalLineTo(14.0f)
                curveTo(14.2652f, 23.0f, 14.5196f, 22.8946f, 14.7071f, 22.7071f)
                curveTo(14.8946f, 22.5196f, 15.0f, 22.2652f, 15.0f, 22.0f)
                verticalLineTo(10.0f)
                curveTo(15.0f, 9.7348f, 14.8946f, 9.4804f, 14.7071f, 9.2929f)
                curveTo(14.5196f, 9.1054f, 14.2652f, 9.0f, 14.0f, 9.0f)
                close()
                // This hole is traced in the opposite direction to the outer contour. Under
                // NonZero its winding sums to zero, so the area from x 11 to 13 and y 11 to 21
                // stays empty, leaving walls 2 units thick.
                moveTo(13.0f, 21.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(21.0f)
                close()
                // Right bar, the tallest, from y 1 to 23 with a hole from y 3 to 21; it has the
                // same corner rounding and the same opposite-direction hole.
                moveTo(22.0f, 1.0f)
                horizontalLineTo(18.0f)
                curveTo(17.7348f, 1.0f, 17.4804f, 1.1054f, 17.2929f, 1.2929f)
                curveTo(17.1054f, 1.4804f, 17.0f, 1.7348f, 17.0f, 2.0f)
                verticalLineTo(22.0f)
                curveTo(17.0f, 22.2652f, 17.1054f, 22.5196f, 17.2929f, 22.7071f)
                curveTo(17.4804f, 22.8946f, 17.7348f, 23.0f, 18.0f, 23.0f)
                horizontalLineTo(22.0f)
                curveTo(22.2652f, 23.0f, 22.5196f, 22.8946f, 22.7071f, 22.7071f)
                curveTo(22.8946f, 22.5196f, 23.0f, 22.2652f, 23.0f, 22.0f)
                verticalLineTo(2.0f)
                curveTo(23.0f, 1.7348f, 22.8946f, 1.4804f, 22.7071f, 1.2929f)
                curveTo(22.5196f, 1.1054f, 22.2652f, 1.0f, 22.0f, 1.0f)
                close()
                moveTo(21.0f, 21.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(21.0f)
                close()
                // Left bar, the shortest, from y 15 to 23, with a hole spanning x 3 to 5 and y 17
                // to 21. All three bars share a bottom edge at y 23.
                moveTo(6.0f, 15.0f)
                horizontalLineTo(2.0f)
                curveTo(1.7348f, 15.0f, 1.4804f, 15.1054f, 1.2929f, 15.2929f)
                curveTo(1.1054f, 15.4804f, 1.0f, 15.7348f, 1.0f, 16.0f)
                verticalLineTo(22.0f)
                curveTo(1.0f, 22.2652f, 1.1054f, 22.5196f, 1.2929f, 22.7071f)
                curveTo(1.4804f, 22.8946f, 1.7348f, 23.0f, 2.0f, 23.0f)
                horizontalLineTo(6.0f)
                curveTo(6.2652f, 23.0f, 6.5196f, 22.8946f, 6.7071f, 22.7071f)
                curveTo(6.8946f, 22.5196f, 7.0f, 22.2652f, 7.0f, 22.0f)
                verticalLineTo(16.0f)
                curveTo(7.0f, 15.7348f, 6.8946f, 15.4804f, 6.7071f, 15.2929f)
                curveTo(6.5196f, 15.1054f, 6.2652f, 15.0f, 6.0f, 15.0f)
                close()
                moveTo(5.0f, 21.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(21.0f)
                close()
            }
        }.build()
        return _analytics!!
    }

/**
 * Holds the built icon; it stays null until the getter first runs.
 */
@Suppress("ObjectPropertyName") private var `_analytics`: ImageVector? = null
