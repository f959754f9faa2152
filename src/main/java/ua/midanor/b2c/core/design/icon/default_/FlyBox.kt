/*
 * Builds a 24-by-24 outlined box icon as an extension property on PromIcons.Default and caches it
 * in a private file-level variable. On first access the getter assembles three stroked paths: a
 * six-cornered outline, three inner edges meeting at one point, and two short horizontal lines to
 * the left. It then returns the stored instance on later calls.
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

/**
 * Null until the getter's first call; after that it holds the built vector.
 */
private var _flyBox: ImageVector? = null

val PromIcons.Default.FlyBox: ImageVector
    get() {
        // The `!!` is needed because a mutable top-level var cannot be smart-cast after a null
        // check.
        if (_flyBox != null) return _flyBox!!

        // At the default 24.dp size one viewport unit maps to 1dp; drawn at 48.dp each unit covers
        // 2dp.
        _flyBox = ImageVector.Builder(
            name = "FlyBox",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF01011B)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer outline through corners at x 7.889, 15 and 22.111, spanning y 4 to 20 and
                // closed back to the start.
                moveTo(22.111f, 16f)
                verticalLineTo(8f)
                lineTo(15f, 4f)
                lineTo(7.889f, 8f)
                verticalLineTo(16f)
                lineTo(15f, 20f)
                lineTo(22.111f, 16f)
                close()
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF01011B)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Each moveTo restarts at (15, 11.556), so the edges to the right corner, the left
                // corner and the bottom vertex are separate segments meeting there.
                moveTo(22.111f, 8f)
                lineTo(15f, 11.556f)
                moveTo(15f, 11.556f)
                lineTo(7.889f, 8f)
                moveTo(15f, 11.556f)
                verticalLineTo(20f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF01011B)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Two single-segment lines, 4 units at y 10 and 2 units at y 14; with no joins,
                // only the round caps shape their ends.
                moveTo(5.0f, 10.0f)
                horizontalLineTo(1.0f)
                moveTo(5.0f, 14.0f)
                horizontalLineTo(3.0f)
            }
        }.build()

        return _flyBox!!
    }

/**
 * Private preview that passes the cached vector to the shared preview container.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.FlyBox)
}
