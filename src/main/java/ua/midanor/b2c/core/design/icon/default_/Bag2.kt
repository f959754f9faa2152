/*
 * Builds a stroked 24×24 bag the first time Bag2 is read and caches it in a private field for
 * later reads. Two paths share the same stroke style: a closed body and an open handle above it.
 * The preview composable only renders the property.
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
private var _bag2: ImageVector? = null

val PromIcons.Default.Bag2: ImageVector
    get() {
        if (_bag2 != null) {
            return _bag2!!
        }
        _bag2 = ImageVector.Builder(
            name = "Bag2",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The fill color has zero alpha, so only the 2-unit stroke shows and the fill type has
            // no visible effect. The stroke spreads 1 unit on each side of the path, so the bottom
            // edge at y 21 reaches y 22 and the handle peak at y 3 reaches y 2, both inside the
            // 24-unit viewport.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF01011B)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Body: the bottom edge is at y 21 and the top edge at y 8. The sides slant out
                // from x 5.93 and 18.07 to x 5.08 and 18.92. Each left coordinate and its right
                // twin sum to 24, so the body is mirror-symmetric about x 12.
                moveTo(17.92f, 21.0f)
                horizontalLineTo(6.08f)
                curveTo(5.9417f, 21.0004f, 5.8047f, 20.9722f, 5.6779f, 20.917f)
                curveTo(5.5511f, 20.8618f, 5.437f, 20.7809f, 5.343f, 20.6794f)
                curveTo(5.2491f, 20.5779f, 5.1771f, 20.458f, 5.1319f, 20.3273f)
                curveTo(5.0866f, 20.1966f, 5.0689f, 20.0579f, 5.08f, 19.92f)
                lineTo(5.93f, 8.92f)
                curveTo(5.9502f, 8.6689f, 6.0643f, 8.4346f, 6.2497f, 8.2641f)
                curveTo(6.4351f, 8.0935f, 6.6781f, 7.9992f, 6.93f, 8.0f)
                horizontalLineTo(17.07f)
                curveTo(17.3219f, 7.9992f, 17.5649f, 8.0935f, 17.7503f, 8.2641f)
                curveTo(17.9357f, 8.4346f, 18.0499f, 8.6689f, 18.07f, 8.92f)
                lineTo(18.92f, 19.92f)
                curveTo(18.9311f, 20.0579f, 18.9134f, 20.1966f, 18.8681f, 20.3273f)
                curveTo(18.8229f, 20.458f, 18.751f, 20.5779f, 18.657f, 20.6794f)
                curveTo(18.563f, 20.7809f, 18.449f, 20.8618f, 18.3221f, 20.917f)
                curveTo(18.1953f, 20.9722f, 18.0583f, 21.0004f, 17.92f, 21.0f)
                close()
            }
            // The handle path is never closed, so Round caps finish its two ends at (9, 11) and
            // (15, 11). Both ends sit inside the body, below its top edge at y 8.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF01011B)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                moveTo(9.0f, 11.0f)
                verticalLineTo(6.0f)
                // Four eighth-circle curves of radius 3 around (12, 6) arch the handle from (9, 6)
                // over (12, 3) to (15, 6).
                curveTo(9.0f, 5.2043f, 9.3161f, 4.4413f, 9.8787f, 3.8787f)
                curveTo(10.4413f, 3.3161f, 11.2044f, 3.0f, 12.0f, 3.0f)
                curveTo(12.7956f, 3.0f, 13.5587f, 3.3161f, 14.1213f, 3.8787f)
                curveTo(14.6839f, 4.4413f, 15.0f, 5.2043f, 15.0f, 6.0f)
                verticalLineTo(11.0f)
            }
        }.build()
        return _bag2!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() = DefaultIconPreviewContainer(PromIcons.Default.Bag2)
