/*
 * Defines the filled heart icon as an extension property on PromIcons.Default, built on first read
 * into a file-private cache and returned from it afterwards. A private themed preview renders it
 * through DefaultIconPreviewContainer.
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

@Suppress("unused")
val PromIcons.Default.HeartFill: ImageVector
    get() {
        if (_heartFill != null) return _heartFill!!
        _heartFill = ImageVector.Builder(
            name = "HeartFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // A single closed contour with non-zero filling paints the whole interior, unlike the
            // ring-shaped outline variant.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The tip and both lobes reuse the outer-outline coordinates of Heart, so the two
                // icons line up when swapped; the top notch is reached in one curve per lobe.
                moveTo(12.3053f, 20.8011f)
                curveTo(20.456f, 16.3556f, 23.3825f, 10.6678f, 21.1667f, 6.2412f)
                curveTo(19.2935f, 2.4973f, 14.6967f, 1.8232f, 11.9407f, 5.1335f)
                curveTo(9.1846f, 1.8231f, 4.5885f, 2.4973f, 2.7148f, 6.2412f)
                curveTo(0.5002f, 10.6677f, 3.4256f, 16.3554f, 11.5755f, 20.8011f)
                lineTo(11.9406f, 21.0f)
                lineTo(12.3053f, 20.8011f)
                close()
            }
        }.build()
        return _heartFill!!
    }

/**
 * Backing cache for HeartFill; null until the getter first runs.
 */
private var _heartFill: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(
        icon = PromIcons.Default.HeartFill,
    )
}
