/*
 * Defines the outlined heart icon as an extension property on PromIcons.Default, built once into a
 * file-private cache. The first read runs ImageVector.Builder with one even-odd path made of an
 * outer and an inner heart outline, then stores the result; later reads return the stored
 * instance. The private preview draws the same property through DefaultIconPreviewContainer.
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
val PromIcons.Default.Heart: ImageVector
    get() {
        // Any read after the first skips the builder and returns the cached vector.
        if (_heart != null) return _heart!!
        _heart = ImageVector.Builder(
            name = "Heart",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd filling leaves the area inside both outlines unpainted, so only the band
            // between them shows; at the bottom tip that band runs from y 18.7142 to 21.0, about
            // 2.29 units thick.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer outline starts left of the top notch, sweeps the left lobe down to the
                // tip at (11.9406, 21.0), climbs the right lobe and returns through the notch at
                // (11.9407, 5.1335).
                moveTo(10.4392f, 3.8115f)
                curveTo(7.7356f, 2.1309f, 4.2779f, 3.1179f, 2.7148f, 6.2412f)
                curveTo(0.5002f, 10.6677f, 3.4256f, 16.3554f, 11.5755f, 20.8011f)
                lineTo(11.9406f, 21.0f)
                lineTo(12.3053f, 20.8011f)
                curveTo(20.456f, 16.3556f, 23.3825f, 10.6678f, 21.1667f, 6.2412f)
                curveTo(19.604f, 3.1179f, 16.1459f, 2.131f, 13.4423f, 3.8115f)
                curveTo(12.9051f, 4.1455f, 12.3976f, 4.5847f, 11.9407f, 5.1335f)
                curveTo(11.4839f, 4.5847f, 10.9764f, 4.1455f, 10.4392f, 3.8115f)
                close()
                // The inner outline starts just above the tip and runs up the right side to its
                // notch at y 8.2593, about 3.13 units below the outer notch.
                moveTo(11.9405f, 18.7142f)
                curveTo(15.4753f, 16.691f, 17.7286f, 14.5113f, 18.895f, 12.5078f)
                curveTo(20.0953f, 10.4461f, 20.1295f, 8.6373f, 19.3782f, 7.1364f)
                curveTo(18.7221f, 5.8251f, 17.6589f, 5.1583f, 16.6291f, 5.0256f)
                curveTo(15.6131f, 4.8946f, 14.4398f, 5.2576f, 13.4778f, 6.4131f)
                lineTo(11.9408f, 8.2593f)
                lineTo(10.4037f, 6.4132f)
                curveTo(9.4415f, 5.2575f, 8.2683f, 4.8946f, 7.2526f, 5.0256f)
                curveTo(6.2229f, 5.1583f, 5.1598f, 5.8247f, 4.5034f, 7.1361f)
                // The left half of the inner outline is a separate contour that starts again from
                // the tip.
                moveTo(11.9405f, 18.7142f)
                curveTo(8.406f, 16.691f, 6.1532f, 14.5113f, 4.9869f, 12.5078f)
                curveTo(3.7868f, 10.4461f, 3.7526f, 8.637f, 4.5034f, 7.1361f)
            }
        }.build()
        return _heart!!
    }

/**
 * Backing cache for Heart; null until the getter first runs.
 */
private var _heart: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(
        icon = PromIcons.Default.Heart,
    )
}
