/*
 * Builds the Rotation icon as a 24 by 24 dp vector on the first read of PromIcons.Default.Rotation
 * and keeps it in the file-private _rotation field, so every later read returns that same
 * ImageVector without rebuilding paths. The drawing is one solid-filled path of four closed
 * subpaths: a curved arrow on the right and three short dashes along the left.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Rotation: ImageVector
    get() {
        // A non-null cache means the icon was already built, so the path work is skipped; the !!
        // is needed because Kotlin does not smart-cast a mutable top-level var.
        if (_rotation != null) {
            return _rotation!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at default size; drawn
        // at 48 dp, a point at x 12 lands at 24 dp.
        _rotation = Builder(
            name = "Rotation",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EvenOdd would cut a hole wherever subpaths overlap, but these four do not overlap,
            // so each one is drawn solid.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Arrow: starts at (13.12, 4.85), sweeps clockwise around the right side to the
                // rounded end near (12.49, 21.82), returns along the inner edge to (12.60, 6.82),
                // then traces a chevron whose tip is at (9.04, 6.10) before closing.
                moveTo(13.1188f, 4.85f)
                curveTo(15.2708f, 5.011f, 17.3078f, 5.983f, 18.7698f, 7.586f)
                curveTo(21.9287f, 11.048f, 21.6817f, 16.435f, 18.2198f, 19.594f)
                curveTo(16.6498f, 21.026f, 14.6168f, 21.815f, 12.4948f, 21.815f)
                horizontalLineTo(12.4898f)
                curveTo(11.9378f, 21.815f, 11.4898f, 21.366f, 11.4908f, 20.814f)
                curveTo(11.4908f, 20.262f, 11.9378f, 19.815f, 12.4908f, 19.815f)
                horizontalLineTo(12.4948f)
                curveTo(14.1168f, 19.815f, 15.6708f, 19.212f, 16.8718f, 18.116f)
                curveTo(19.5198f, 15.701f, 19.7078f, 11.581f, 17.2918f, 8.934f)
                curveTo(16.0898f, 7.615f, 14.3798f, 6.848f, 12.5968f, 6.817f)
                lineTo(14.2608f, 8.482f)
                curveTo(14.6508f, 8.872f, 14.6508f, 9.505f, 14.2608f, 9.896f)
                curveTo(14.0648f, 10.091f, 13.8098f, 10.189f, 13.5538f, 10.189f)
                curveTo(13.2978f, 10.189f, 13.0418f, 10.091f, 12.8468f, 9.896f)
                lineTo(9.0437f, 6.095f)
                lineTo(12.8468f, 2.293f)
                curveTo(13.2368f, 1.902f, 13.8698f, 1.902f, 14.2608f, 2.293f)
                curveTo(14.6508f, 2.684f, 14.6508f, 3.316f, 14.2608f, 3.707f)
                lineTo(13.1188f, 4.85f)
                close()
                // Upper left dash, a rounded stroke from about (5.84, 10.84) up to (7.67, 7.48).
                moveTo(5.8386f, 10.8425f)
                curveTo(5.6836f, 10.8425f, 5.5246f, 10.8065f, 5.3776f, 10.7295f)
                curveTo(4.8876f, 10.4735f, 4.6976f, 9.8705f, 4.9536f, 9.3795f)
                curveTo(5.3036f, 8.7085f, 5.7426f, 8.0875f, 6.2586f, 7.5335f)
                curveTo(6.6356f, 7.1295f, 7.2686f, 7.1085f, 7.6716f, 7.4825f)
                curveTo(8.0756f, 7.8595f, 8.0986f, 8.4915f, 7.7226f, 8.8965f)
                curveTo(7.3286f, 9.3195f, 6.9936f, 9.7925f, 6.7266f, 10.3055f)
                curveTo(6.5476f, 10.6475f, 6.1996f, 10.8425f, 5.8386f, 10.8425f)
                close()
                moveTo(5.9989f, 13.65f)
                lineTo(6.0109f, 13.834f)
                curveTo(6.0529f, 14.354f, 6.1559f, 14.863f, 6.3169f, 15.353f)
                curveTo(6.4899f, 15.878f, 6.2039f, 16.442f, 5.6799f, 16.616f)
                curveTo(5.5759f, 16.65f, 5.4699f, 16.666f, 5.3669f, 16.666f)
                curveTo(4.9469f, 16.666f, 4.5559f, 16.399f, 4.4169f, 15.98f)
                curveTo(4.2059f, 15.339f, 4.0719f, 14.672f, 4.0179f, 13.997f)
                lineTo(4.0019f, 13.762f)
                curveTo(3.9709f, 13.21f, 4.3929f, 12.738f, 4.9449f, 12.708f)
                curveTo(5.5009f, 12.689f, 5.9679f, 13.1f, 5.9989f, 13.65f)
                close()
                // Lower dash from about (6.8, 18.3) to (10.1, 20.5); it stops short of the arrow's
                // end at x 11.49, so the two shapes stay apart.
                moveTo(9.649f, 19.1631f)
                curveTo(9.13f, 18.9111f, 8.647f, 18.5901f, 8.211f, 18.2071f)
                curveTo(7.796f, 17.8451f, 7.165f, 17.8851f, 6.8f, 18.2991f)
                curveTo(6.436f, 18.7141f, 6.477f, 19.3461f, 6.892f, 19.7111f)
                curveTo(7.462f, 20.2121f, 8.097f, 20.6331f, 8.777f, 20.9621f)
                curveTo(8.918f, 21.0301f, 9.066f, 21.0621f, 9.212f, 21.0621f)
                curveTo(9.584f, 21.0621f, 9.94f, 20.8551f, 10.113f, 20.4991f)
                curveTo(10.354f, 20.0021f, 10.146f, 19.4031f, 9.649f, 19.1631f)
                close()
            }
        }.build()
        // Reached only after the assignment above, so the assertion cannot fail here.
        return _rotation!!
    }

/**
 * Silences the IDE naming inspection that flags the leading underscore on this cache field.
 */
@Suppress("ObjectPropertyName")
private var _rotation: ImageVector? = null

/**
 * Design-time preview that shows the icon through DefaultIconPreviewContainer; being private, it
 * cannot be called from other files.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Rotation)
}
