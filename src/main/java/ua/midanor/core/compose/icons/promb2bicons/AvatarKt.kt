/*
 * Builds a 26 by 26 dp image of a stroked, unfilled ring and caches it in a file-private field, so
 * the vector is assembled only on the first read of the property. The ring is drawn as two
 * half-circle arcs because a single arc whose start and end points coincide draws nothing.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

public val PromB2bIcons.Medium.Avatar: ImageVector
    get() {
        // Once the field is set, every later read returns that same ImageVector instance instead
        // of building a new one.
        if (_avatar != null) {
            return _avatar!!
        }

        val width = 26.0.dp
        val height = 26.0.dp

        return ImageVector.Builder(
            "Avatar",
            width,
            height,
            26.0f,
            26.0f,
        ).apply {
            // Stroked circle outline
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFFDADAE8)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(x = 13.0f, y = 13.0f)
                // Moves to the circle's left edge, where 13 minus 12.5 gives x 0.5. The 1-unit
                // stroke is centred on the path, so the ring's outer edge touches 0 and 26, the
                // viewport bounds.
                moveToRelative(dx = -12.5f, dy = 0.0f)
                arcToRelative(
                    a = 12.5f,
                    b = 12.5f,
                    theta = 0.0f,
                    isMoreThanHalf = true,
                    isPositiveArc = true,
                    dx1 = 25.0f,
                    dy1 = 0.0f,
                )
                arcToRelative(
                    a = 12.5f,
                    b = 12.5f,
                    theta = 0.0f,
                    isMoreThanHalf = true,
                    isPositiveArc = true,
                    dx1 = -25.0f,
                    dy1 = 0.0f,
                )
            }
        }.build().also { _avatar = it }
    }

private var _avatar: ImageVector? = null
