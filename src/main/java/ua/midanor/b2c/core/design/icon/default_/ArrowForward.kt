/*
 * Supplies a right-pointing arrow icon as an extension property on PromIcons.Default. On first
 * read the getter builds a 24 by 24 ImageVector with one filled path and stores it in a
 * file-private cache. Later reads return that same instance, and the preview only reads the
 * property.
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
 * Null until the first read; nothing in this file clears it afterwards.
 */
private var _arrowForward: ImageVector? = null

public val PromIcons.Default.ArrowForward: ImageVector
    get() {
        if (_arrowForward != null) return _arrowForward!!

        _arrowForward = ImageVector.Builder(
            name = "ArrowForward",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Starts where the lower head arm meets the shaft and runs out along that arm,
                // rounding its end. It then reaches the tip at (20, 12) and comes back along the
                // upper arm to (16.2, 11), before following the shaft left.
                moveTo(16.2f, 13.0001f)
                lineTo(11.3f, 17.9001f)
                curveTo(10.9134f, 18.2867f, 10.9134f, 18.9135f, 11.3f, 19.3001f)
                curveTo(11.6866f, 19.6867f, 12.3134f, 19.6867f, 12.7f, 19.3001f)
                lineTo(20.0f, 12.0001f)
                lineTo(12.7f, 4.7001f)
                curveTo(12.3134f, 4.3135f, 11.6866f, 4.3135f, 11.3f, 4.7001f)
                curveTo(10.9134f, 5.0867f, 10.9134f, 5.7135f, 11.3f, 6.1001f)
                lineTo(16.2f, 11.0001f)
                horizontalLineTo(5.0f)
                // With control offsets of 0.5523 on a radius of 1, these two curves form a half
                // circle centred at (5, 12) that rounds the shaft's left end.
                curveTo(4.4477f, 11.0001f, 4.0f, 11.4478f, 4.0f, 12.0001f)
                curveTo(4.0f, 12.5524f, 4.4477f, 13.0001f, 5.0f, 13.0001f)
                horizontalLineTo(16.2f)
                close()
            }
        }.build()

        return _arrowForward!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.ArrowForward)
}
