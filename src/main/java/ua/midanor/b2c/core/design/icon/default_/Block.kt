/*
 * Builds a 24×24 stroked circle crossed by a diagonal line on the first read of Block and caches
 * it in a private field. Both paths use a 2-unit stroke with a transparent fill. The preview
 * composable only renders the property.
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
 * Null until the getter below first builds the icon.
 */
@Suppress("UnusedReceiverParameter", "ObjectPropertyName")
private var _block: ImageVector? = null

val PromIcons.Default.Block: ImageVector
    get() {
        if (_block != null) {
            return _block!!
        }
        _block = ImageVector.Builder(
            name = "Block",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF01011B)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Circle of radius 9 around (12, 12). It starts at (3, 12), then draws two half
                // arcs, to (21, 12) and back. A single arc cannot end where it starts, so the
                // circle needs two. For endpoints a diameter apart, only the sweep flag matters,
                // and setting it true on both arcs makes the second half complete the first.
                moveTo(12.0f, 12.0f)
                moveToRelative(-9.0f, 0.0f)
                arcToRelative(9.0f, 9.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 18.0f, 0.0f)
                arcToRelative(9.0f, 9.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -18.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF01011B)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f
            ) {
                // The diagonal ends at (6, 18) and (18, 6), each 8.49 from the centre. That lies
                // within the ring's stroke band, radius 8 to 10, so the line joins the ring
                // without poking out.
                moveTo(6.0f, 18.0f)
                lineTo(18.0f, 6.0f)
            }
        }.build()
        return _block!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() = DefaultIconPreviewContainer(PromIcons.Default.Block)
