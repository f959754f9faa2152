/*
 * Builds a 24 by 24 dp smiley face as a Compose ImageVector and exposes it as an extension
 * property on PromIcons.Default. The getter builds the vector on its first read and stores it in
 * the file-private _smileYellow. Later reads return that stored instance, so the path data below
 * runs only while the field is still null. The picture is layered in order: a yellow disc, a dark
 * ring over its edge, two dark eyes, then a dark mouth. Each later path paints over the earlier
 * ones.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

val PromIcons.Default.SmileYellow: ImageVector
    get() {
        // Returning the stored vector here skips rebuilding every path on each read of the
        // property.
        if (_smileYellow != null) {
            return _smileYellow!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at the default size,
        // and scaling the icon scales every coordinate together.
        _smileYellow = ImageVector.Builder(
            name = "Smileyellow",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFFFD400)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Opaque yellow disc of radius 10 centred at (12, 12), spanning 2 to 22 on both
                // axes.
                moveTo(2f, 12f)
                // Each quarter arc is a cubic Bézier whose control points sit 0.5523 times the
                // radius from the end points, the usual circle approximation: 12 - 10 × 0.5523 ≈
                // 6.4771 and 12 + 5.5228 = 17.5228.
                curveTo(2f, 6.4771f, 6.4771f, 2f, 12f, 2f)
                curveTo(17.5228f, 2f, 22f, 6.4771f, 22f, 12f)
                curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
                curveTo(6.4771f, 22f, 2f, 17.5228f, 2f, 12f)
                close()
            }
            // Both subpaths run in the same direction, so with NonZero the whole disc would fill.
            // EvenOdd leaves the area inside both circles empty and paints only the 2-unit band
            // between radius 8 and radius 10.
            path(
                fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Inner circle of radius 8: the control offset 8 × 0.5523 ≈ 4.4183 gives 16.4183
                // and 7.5817.
                moveTo(12f, 20f)
                curveTo(16.4183f, 20f, 20f, 16.4183f, 20f, 12f)
                curveTo(20f, 7.5817f, 16.4183f, 4f, 12f, 4f)
                curveTo(7.5817f, 4f, 4f, 7.5817f, 4f, 12f)
                curveTo(4f, 16.4183f, 7.5817f, 20f, 12f, 20f)
                close()
                // Outer circle of radius 10, the same outline as the yellow disc, so the dark band
                // ends exactly at the disc's edge.
                moveTo(12f, 22f)
                curveTo(17.5228f, 22f, 22f, 17.5228f, 22f, 12f)
                curveTo(22f, 6.4771f, 17.5228f, 2f, 12f, 2f)
                curveTo(6.4771f, 2f, 2f, 6.4771f, 2f, 12f)
                curveTo(2f, 17.5228f, 6.4771f, 22f, 12f, 22f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(12f, 20f)
                curveTo(16.4183f, 20f, 20f, 16.4183f, 20f, 12f)
                curveTo(20f, 7.5817f, 16.4183f, 4f, 12f, 4f)
                curveTo(7.5817f, 4f, 4f, 7.5817f, 4f, 12f)
                curveTo(4f, 16.4183f, 7.5817f, 20f, 12f, 20f)
                close()
                moveTo(12f, 22f)
                curveTo(17.5228f, 22f, 22f, 17.5228f, 22f, 12f)
                curveTo(22f, 6.4771f, 17.5228f, 2f, 12f, 2f)
                curveTo(6.4771f, 2f, 2f, 6.4771f, 2f, 12f)
                curveTo(2f, 17.5228f, 6.4771f, 22f, 12f, 22f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Left eye: a disc of radius 1 centred at (9, 10), drawn from four arcs with
                // control offset 0.5523.
                moveTo(10f, 10f)
                curveTo(10f, 10.5523f, 9.5523f, 11f, 9f, 11f)
                curveTo(8.4477f, 11f, 8f, 10.5523f, 8f, 10f)
                curveTo(8f, 9.4477f, 8.4477f, 9f, 9f, 9f)
                curveTo(9.5523f, 9f, 10f, 9.4477f, 10f, 10f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Right eye: the left one mirrored about x = 12, centred at (15, 10).
                moveTo(16f, 10f)
                curveTo(16f, 10.5523f, 15.5523f, 11f, 15f, 11f)
                curveTo(14.4477f, 11f, 14f, 10.5523f, 14f, 10f)
                curveTo(14f, 9.4477f, 14.4477f, 9f, 15f, 9f)
                curveTo(15.5523f, 9f, 16f, 9.4477f, 16f, 10f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Mouth: the outline runs from (8, 13) down through (8.5351, 15) and (12, 17),
                // then back up to (16, 13). The horizontal line back to x = 8 closes it with a
                // flat top at y = 13, giving a filled half-moon 8 wide and 4 deep.
                moveTo(8f, 13f)
                curveTo(8f, 13.7286f, 8.1948f, 14.4117f, 8.5351f, 15f)
                curveTo(9.2268f, 16.1956f, 10.5194f, 17f, 12f, 17f)
                curveTo(13.4806f, 17f, 14.7733f, 16.1956f, 15.4649f, 15f)
                curveTo(15.8052f, 14.4117f, 16f, 13.7286f, 16f, 13f)
                horizontalLineTo(8f)
                close()
            }
        }.build()

        // Reads back the value assigned just above in the same call.
        return _smileYellow!!
    }

/**
 * Holds the built vector, with null meaning not yet built; as a top-level var it is shared by
 * every reader of the property.
 */
private var _smileYellow: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // The lambda's last expression is the icon, so this read also triggers the first build.
    PreviewContainer { PromIcons.Default.SmileYellow }
}
