/*
 * Defines a 24×24 vector icon as an extension property on PromIcons.Default, plus a preview. The
 * first read builds one ImageVector from a single even-odd filled path with two separate subpaths,
 * stores it in a file-private var, and later reads return that stored instance.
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

public val PromIcons.Default.Logout: ImageVector
    get() {
        // Shared cached instance; `!!` is needed because a mutable top-level var cannot be
        // smart-cast.
        if (_logout != null) return _logout!!

        _logout = ImageVector.Builder(
            name = "Logout",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The two subpaths do not overlap, so even-odd simply fills each one.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Bracket outline 2 units thick: a side from x 2 to 4 between y 2 and 22, with
                // arms along the top and bottom reaching x 10, each ending in a radius-1 round
                // cap.
                moveTo(4.2929f, 4.2929f)
                curveTo(4.4804f, 4.1054f, 4.7348f, 4.0f, 5.0f, 4.0f)
                horizontalLineTo(9.0f)
                curveTo(9.5523f, 4.0f, 10.0f, 3.5523f, 10.0f, 3.0f)
                curveTo(10.0f, 2.4477f, 9.5523f, 2.0f, 9.0f, 2.0f)
                horizontalLineTo(5.0f)
                curveTo(4.2043f, 2.0f, 3.4413f, 2.3161f, 2.8787f, 2.8787f)
                curveTo(2.3161f, 3.4413f, 2.0f, 4.2043f, 2.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(2.0f, 19.7957f, 2.3161f, 20.5587f, 2.8787f, 21.1213f)
                curveTo(3.4413f, 21.6839f, 4.2043f, 22.0f, 5.0f, 22.0f)
                horizontalLineTo(9.0f)
                curveTo(9.5523f, 22.0f, 10.0f, 21.5523f, 10.0f, 21.0f)
                curveTo(10.0f, 20.4477f, 9.5523f, 20.0f, 9.0f, 20.0f)
                horizontalLineTo(5.0f)
                curveTo(4.7348f, 20.0f, 4.4804f, 19.8946f, 4.2929f, 19.7071f)
                curveTo(4.1054f, 19.5196f, 4.0f, 19.2652f, 4.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(4.0f, 4.7348f, 4.1054f, 4.4804f, 4.2929f, 4.2929f)

                close()

                // Arrow outline: a shaft between y 11 and 13 from x 8 to 18.5858, plus two
                // 45-degree arms meeting at a rounded tip near (22, 12). The value 18.5858 is
                // where the arms' inner edges reach the shaft edges.
                moveTo(15.2929f, 6.2929f)
                curveTo(15.6834f, 5.9024f, 16.3166f, 5.9024f, 16.7071f, 6.2929f)
                lineTo(21.7071f, 11.2929f)
                curveTo(22.0976f, 11.6834f, 22.0976f, 12.3166f, 21.7071f, 12.7071f)
                lineTo(16.7071f, 17.7071f)
                curveTo(16.3166f, 18.0976f, 15.6834f, 18.0976f, 15.2929f, 17.7071f)
                curveTo(14.9024f, 17.3166f, 14.9024f, 16.6834f, 15.2929f, 16.2929f)
                lineTo(18.5858f, 13.0f)
                horizontalLineTo(9.0f)
                curveTo(8.4477f, 13.0f, 8.0f, 12.5523f, 8.0f, 12.0f)
                curveTo(8.0f, 11.4477f, 8.4477f, 11.0f, 9.0f, 11.0f)
                horizontalLineTo(18.5858f)
                lineTo(15.2929f, 7.7071f)
                curveTo(14.9024f, 7.3166f, 14.9024f, 6.6834f, 15.2929f, 6.2929f)

                close()
            }
        }.build()

        return _logout!!
    }

/**
 * Cache for the getter; null until the first read.
 */
private var _logout: ImageVector? = null

/**
 * Preview-only composable; reading the property triggers the lazy build.
 */
@ThemedPreviews
@Composable
private fun IconPreview() = DefaultIconPreviewContainer(PromIcons.Default.Logout)
