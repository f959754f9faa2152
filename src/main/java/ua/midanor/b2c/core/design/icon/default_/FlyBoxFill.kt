/*
 * Builds the filled variant of the box icon as a lazily cached extension property on
 * PromIcons.Default. One even-odd filled path draws three separate faces, and the gaps between
 * them leave the inner edges visible. Two stroked paths add short horizontal lines to the left.
 * The first getter call builds the vector and stores it in a private file-level variable. Later
 * calls return that stored instance.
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
 * Null until the first getter call; the `!!` reads below are needed because a mutable top-level
 * var is not smart-cast.
 */
private var _flyBoxFill: ImageVector? = null

val PromIcons.Default.FlyBoxFill: ImageVector
    get() {
        if (_flyBoxFill != null) return _flyBoxFill!!

        _flyBoxFill = ImageVector.Builder(
            name = "FlyBoxFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd fill over three non-overlapping subpaths, so each face is filled once and
            // the strips between faces stay empty.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Top face: a diamond from the top vertex near (15, 3) down to (15.0022, 10.437),
                // with its side corners rounded by the curveTo segments.
                moveTo(14.5115f, 3.1284f)
                curveTo(14.8159f, 2.9572f, 15.1876f, 2.9572f, 15.492f, 3.1284f)
                lineTo(22.5699f, 7.1098f)
                curveTo(22.2964f, 6.9697f, 21.9621f, 6.9571f, 21.6661f, 7.1051f)
                lineTo(15.0022f, 10.437f)
                lineTo(8.3383f, 7.1051f)
                curveTo(8.0375f, 6.9547f, 7.697f, 6.9701f, 7.421f, 7.1168f)
                lineTo(14.5115f, 3.1284f)
                close()
                // Left face: runs down the left side to about (14.5, 20.87), then up the x = 14
                // edge to y 12.17, and back along a slanted edge to its start.
                moveTo(7.0697f, 7.429f)
                curveTo(6.9551f, 7.5938f, 6.8906f, 7.7923f, 6.8906f, 8f)
                verticalLineTo(16f)
                curveTo(6.8906f, 16.3613f, 7.0855f, 16.6945f, 7.4004f, 16.8716f)
                lineTo(14.5004f, 20.8654f)
                curveTo(14.2029f, 20.6921f, 14.0029f, 20.3697f, 14.0029f, 20.0006f)
                verticalLineTo(12.1735f)
                lineTo(7.4439f, 8.8939f)
                curveTo(6.9499f, 8.6469f, 6.7497f, 8.0463f, 6.9967f, 7.5523f)
                curveTo(7.0184f, 7.5089f, 7.0428f, 7.4677f, 7.0697f, 7.429f)
                close()
                // Right face mirrors the left one with its inner edge at x = 16.0029; the 2-unit
                // gap between x 14 and 16 matches the 2.0 stroke width of the centre edge in the
                // outlined variant.
                moveTo(15.536f, 20.8468f)
                lineTo(22.6031f, 16.8716f)
                curveTo(22.918f, 16.6945f, 23.1128f, 16.3613f, 23.1128f, 16f)
                verticalLineTo(8.0363f)
                curveTo(23.0995f, 8.3895f, 22.899f, 8.7247f, 22.5605f, 8.8939f)
                lineTo(16.0029f, 12.1727f)
                verticalLineTo(20.0006f)
                curveTo(16.0029f, 20.3569f, 15.8166f, 20.6697f, 15.536f, 20.8468f)
                close()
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
                moveTo(5.0f, 10.0f)
                horizontalLineTo(1.0f)
            }
            // Second line, 2 units long at y 14, kept as its own path with the same stroke
            // settings as the first.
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
                moveTo(5.0f, 14.0f)
                horizontalLineTo(3.0f)
            }
        }.build()

        return _flyBoxFill!!
    }

/**
 * Private preview that renders the cached vector through the shared preview container.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.FlyBoxFill)
}
