/*
 * Builds the filled cancel icon, a disc with a diagonal cross cut out, on the first read of the
 * Cancel property, and caches it in a file-private variable for every later read. One path holds
 * both outlines. The cross is left empty because of the winding direction of its outline, not
 * because it is a separate shape or colour.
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
 * Null until the first read, and then holds the built vector.
 */
private var _cancel: ImageVector? = null

val PromIcons.Default.Cancel: ImageVector
    get() {
        _cancel?.let {
            return it
        }
        _cancel = ImageVector.Builder(
            name = "Cancel",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer disc of radius 10 around (12, 12), drawn top, left, bottom, right, with
                // control offsets of 5.53 for each quarter arc.
                moveTo(12f, 2f)
                curveTo(6.47f, 2f, 2f, 6.47f, 2f, 12f)
                curveTo(2f, 17.53f, 6.47f, 22f, 12f, 22f)
                curveTo(17.53f, 22f, 22f, 17.53f, 22f, 12f)
                curveTo(22f, 6.47f, 17.53f, 2f, 12f, 2f)
                close()
                // The cross outline runs bottom, left, top, right, the opposite direction to the
                // disc. Under NonZero the two windings cancel inside the cross, so that area stays
                // unfilled.
                moveTo(16.3f, 16.3f)
                curveTo(16.2075f, 16.3927f, 16.0976f, 16.4663f, 15.9766f, 16.5164f)
                curveTo(15.8557f, 16.5666f, 15.726f, 16.5924f, 15.595f, 16.5924f)
                curveTo(15.464f, 16.5924f, 15.3343f, 16.5666f, 15.2134f, 16.5164f)
                curveTo(15.0924f, 16.4663f, 14.9825f, 16.3927f, 14.89f, 16.3f)
                // Arm edges are 45-degree lines. This one passes through (12, 13.41), which is
                // 1.41 / sqrt(2), about 1 unit, from the arm's diagonal axis, so each arm is about
                // 2 units wide.
                lineTo(12f, 13.41f)
                lineTo(9.11f, 16.3f)
                // Arm ends are rounded caps of radius about 1. This one curves around (8.405,
                // 15.595), and the end point (9.11, 16.3) lies 0.705 from that centre on each
                // axis, close to 1 unit away.
                curveTo(8.923f, 16.487f, 8.6694f, 16.592f, 8.405f, 16.592f)
                curveTo(8.1406f, 16.592f, 7.887f, 16.487f, 7.7f, 16.3f)
                curveTo(7.513f, 16.113f, 7.408f, 15.8594f, 7.408f, 15.595f)
                curveTo(7.408f, 15.4641f, 7.4338f, 15.3344f, 7.4839f, 15.2135f)
                curveTo(7.534f, 15.0925f, 7.6074f, 14.9826f, 7.7f, 14.89f)
                lineTo(10.59f, 12f)
                lineTo(7.7f, 9.11f)
                curveTo(7.513f, 8.923f, 7.408f, 8.6694f, 7.408f, 8.405f)
                curveTo(7.408f, 8.1406f, 7.513f, 7.887f, 7.7f, 7.7f)
                curveTo(7.887f, 7.513f, 8.1406f, 7.408f, 8.405f, 7.408f)
                curveTo(8.6694f, 7.408f, 8.923f, 7.513f, 9.11f, 7.7f)
                lineTo(12f, 10.59f)
                lineTo(14.89f, 7.7f)
                curveTo(14.9826f, 7.6074f, 15.0925f, 7.534f, 15.2135f, 7.4839f)
                curveTo(15.3344f, 7.4338f, 15.4641f, 7.408f, 15.595f, 7.408f)
                curveTo(15.7259f, 7.408f, 15.8556f, 7.4338f, 15.9765f, 7.4839f)
                curveTo(16.0975f, 7.534f, 16.2074f, 7.6074f, 16.3f, 7.7f)
                curveTo(16.3926f, 7.7926f, 16.466f, 7.9025f, 16.5161f, 8.0235f)
                curveTo(16.5662f, 8.1444f, 16.592f, 8.2741f, 16.592f, 8.405f)
                curveTo(16.592f, 8.5359f, 16.5662f, 8.6656f, 16.5161f, 8.7865f)
                curveTo(16.466f, 8.9075f, 16.3926f, 9.0174f, 16.3f, 9.11f)
                lineTo(13.41f, 12f)
                lineTo(16.3f, 14.89f)
                curveTo(16.68f, 15.27f, 16.68f, 15.91f, 16.3f, 16.3f)
                close()
            }
        }.build()

        // Non-null here, because the builder result was assigned just above.
        return _cancel!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Cancel)
}
