/*
 * Builds a 24 by 24 vector icon from one filled path and exposes it as an extension property on
 * PromIcons.Default, caching the result in a file-private variable. The getter checks that
 * variable first. Only on the first read does it run the ImageVector builder and store what
 * build() returns, so every later read gets that same instance. The path has three subpaths, and
 * the nonzero fill rule turns the second and third into cut-outs of the first.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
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

/**
 * Reads after the first are a null check and a return. The build below runs only while _orders is
 * still null, and nothing in this file clears it afterwards.
 */
public val PromIcons.Default.Orders: ImageVector
    get() {
        if (_orders != null) {
            return _orders!!
        }
        // The viewport equals the default size, so one path unit is one dp when drawn at 24 dp.
        // Drawn at 48 dp, each unit becomes 2 dp.
        _orders = Builder(
            name = "Orders",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Under NonZero, a point is filled unless the signed windings of the subpaths around
            // it sum to zero. The outline winds one way and both later subpaths wind the other
            // way. So a point such as (10, 10), inside the rounded bar, sums one and minus one to
            // zero and stays empty.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer outline covering x 2 to 18. Its top edge zigzags between y 2 and about
                // 3.85. On the right, a rounded part from y 15 down to 22 reaches out to x 22.
                moveTo(20.0001f, 14.9989f)
                horizontalLineTo(18.0001f)
                verticalLineTo(2.9989f)
                curveTo(17.9995f, 2.8285f, 17.9555f, 2.661f, 17.872f, 2.5123f)
                curveTo(17.7885f, 2.3637f, 17.6685f, 2.2389f, 17.5232f, 2.1497f)
                curveTo(17.3779f, 2.0605f, 17.2122f, 2.01f, 17.0419f, 2.0028f)
                curveTo(16.8716f, 1.9957f, 16.7023f, 2.0322f, 16.5501f, 2.1089f)
                lineTo(13.0701f, 3.8489f)
                lineTo(10.5501f, 2.1689f)
                curveTo(10.3868f, 2.0614f, 10.1956f, 2.0041f, 10.0001f, 2.0041f)
                curveTo(9.8046f, 2.0041f, 9.6133f, 2.0614f, 9.4501f, 2.1689f)
                lineTo(6.9301f, 3.8489f)
                lineTo(3.4501f, 2.1089f)
                curveTo(3.2978f, 2.0322f, 3.1285f, 1.9957f, 2.9582f, 2.0028f)
                curveTo(2.7879f, 2.01f, 2.6222f, 2.0605f, 2.4769f, 2.1497f)
                curveTo(2.3317f, 2.2389f, 2.2116f, 2.3637f, 2.1281f, 2.5123f)
                curveTo(2.0447f, 2.661f, 2.0006f, 2.8285f, 2.0001f, 2.9989f)
                verticalLineTo(17.8289f)
                curveTo(1.9944f, 18.8807f, 2.3874f, 19.8955f, 3.0998f, 20.6692f)
                curveTo(3.8123f, 21.4429f, 4.7914f, 21.918f, 5.8401f, 21.9989f)
                horizontalLineTo(18.0001f)
                curveTo(19.0609f, 21.9989f, 20.0783f, 21.5775f, 20.8285f, 20.8274f)
                curveTo(21.5786f, 20.0772f, 22.0001f, 19.0598f, 22.0001f, 17.9989f)
                verticalLineTo(16.9989f)
                curveTo(22.0001f, 16.4685f, 21.7893f, 15.9598f, 21.4143f, 15.5847f)
                curveTo(21.0392f, 15.2096f, 20.5305f, 14.9989f, 20.0001f, 14.9989f)
                close()
                // Rounded bar from x 7 to 13 and y 9 to 11, with half-circle ends of radius 1. It
                // winds opposite to the outline, which makes it a hole.
                moveTo(8.0001f, 8.9989f)
                horizontalLineTo(12.0001f)
                curveTo(12.2653f, 8.9989f, 12.5196f, 9.1043f, 12.7072f, 9.2918f)
                curveTo(12.8947f, 9.4794f, 13.0001f, 9.7337f, 13.0001f, 9.9989f)
                curveTo(13.0001f, 10.2641f, 12.8947f, 10.5185f, 12.7072f, 10.706f)
                curveTo(12.5196f, 10.8936f, 12.2653f, 10.9989f, 12.0001f, 10.9989f)
                horizontalLineTo(8.0001f)
                curveTo(7.7348f, 10.9989f, 7.4805f, 10.8936f, 7.293f, 10.706f)
                curveTo(7.1054f, 10.5185f, 7.0001f, 10.2641f, 7.0001f, 9.9989f)
                curveTo(7.0001f, 9.7337f, 7.1054f, 9.4794f, 7.293f, 9.2918f)
                curveTo(7.4805f, 9.1043f, 7.7348f, 8.9989f, 8.0001f, 8.9989f)
                close()
                // Strip from y 17 to 20, between x about 9.5 and 20. It also winds opposite to the
                // outline, so it is cut out and leaves a band of the outline around it.
                moveTo(20.0001f, 17.9989f)
                curveTo(20.0001f, 18.5294f, 19.7893f, 19.0381f, 19.4143f, 19.4131f)
                curveTo(19.0392f, 19.7882f, 18.5305f, 19.9989f, 18.0001f, 19.9989f)
                horizontalLineTo(9.4601f)
                curveTo(9.5366f, 19.8742f, 9.6034f, 19.7438f, 9.6601f, 19.6089f)
                verticalLineTo(19.5389f)
                curveTo(9.7491f, 19.3298f, 9.8161f, 19.1119f, 9.8601f, 18.8889f)
                curveTo(9.8649f, 18.8324f, 9.8649f, 18.7755f, 9.8601f, 18.7189f)
                curveTo(9.9272f, 18.4834f, 9.9741f, 18.2425f, 10.0001f, 17.9989f)
                verticalLineTo(16.9989f)
                horizontalLineTo(20.0001f)
                verticalLineTo(17.9989f)
                close()
            }
        }.build()

        return _orders!!
    }

/**
 * Holds the built vector and stays null until the first read of Orders. Being private, it is
 * written only by the getter above.
 */
private var _orders: ImageVector? = null

/**
 * Preview-only composable. It reads Orders, so rendering it also fills the cache.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Orders)
}
