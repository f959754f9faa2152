/*
 * Builds a 24 by 24 dp sorting icon as a Compose ImageVector: an upward arrow on the left and a
 * downward arrow on the right. The getter builds the vector on its first read and stores it in the
 * file-private _sorting. Later reads hand back that stored instance. Every path uses the same
 * opaque dark colour, so where a shaft overlaps its arrowhead nothing shows, and the path order
 * does not change the picture.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

val PromIcons.Default.Sorting: ImageVector
    get() {
        if (_sorting != null) {
            return _sorting!!
        }
        _sorting = ImageVector.Builder(
            name = "Sorting",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Left shaft: x from 6 to 8.4 and y from 4.8 to 21.6. Its ends are rounded by
                // curves that reach 1.2, half the 2.4 width, from the centre line x = 7.2.
                moveTo(7.2f, 21.6f)
                curveTo(6.48f, 21.6f, 6f, 21.12f, 6f, 20.4f)
                verticalLineTo(6.0001f)
                curveTo(6f, 5.28f, 6.48f, 4.8f, 7.2f, 4.8f)
                curveTo(7.92f, 4.8f, 8.4f, 5.28f, 8.4f, 6.0001f)
                verticalLineTo(20.4f)
                curveTo(8.4f, 21.12f, 7.92f, 21.6f, 7.2f, 21.6f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Up arrowhead: the outer edges meet at the tip (7.2, 2.52), and the inner notch
                // is at (7.2, 5.76). The shaft's rounded top at y = 4.8 sits above that notch, so
                // shaft and head join with no gap.
                moveTo(11.16f, 8.8799f)
                curveTo(10.92f, 8.8799f, 10.56f, 8.7599f, 10.32f, 8.5199f)
                lineTo(7.2f, 5.7599f)
                lineTo(4.08f, 8.6399f)
                curveTo(3.6f, 8.9999f, 2.76f, 8.9999f, 2.4f, 8.5199f)
                curveTo(1.92f, 8.0399f, 1.92f, 7.3199f, 2.4f, 6.8399f)
                lineTo(7.2f, 2.5199f)
                lineTo(12f, 6.8399f)
                curveTo(12.48f, 7.3199f, 12.48f, 8.0399f, 12.12f, 8.5199f)
                curveTo(11.76f, 8.7599f, 11.52f, 8.8799f, 11.16f, 8.8799f)
                close()
                // Right shaft in the same path: x from 15.6 to 18 and y from 2.4 to 19.2, with the
                // same 1.2-unit rounded ends. It lies well clear of the arrowhead subpath, so
                // NonZero filling of the two does not interact.
                moveTo(16.8f, 19.1999f)
                curveTo(16.08f, 19.1999f, 15.6f, 18.7199f, 15.6f, 17.9999f)
                verticalLineTo(3.5999f)
                curveTo(15.6f, 2.8799f, 16.08f, 2.3999f, 16.8f, 2.3999f)
                curveTo(17.52f, 2.3999f, 18f, 2.8799f, 18f, 3.5999f)
                verticalLineTo(17.9999f)
                curveTo(18f, 18.7199f, 17.52f, 19.1999f, 16.8f, 19.1999f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Down arrowhead: the tip is at (16.8, 21.6), the wings end near x = 12 and x =
                // 21.5 around y = 15.5, and the inner notch is at (16.68, 18.36). The right
                // shaft's bottom at y = 19.2 reaches below that notch and covers it.
                moveTo(16.8f, 21.5999f)
                lineTo(12f, 17.2799f)
                curveTo(11.52f, 16.7999f, 11.52f, 16.0799f, 11.88f, 15.5999f)
                curveTo(12.24f, 15.1199f, 13.08f, 15.1199f, 13.56f, 15.4799f)
                lineTo(16.68f, 18.3599f)
                lineTo(19.8f, 15.4799f)
                curveTo(20.28f, 14.9999f, 21f, 15.1199f, 21.48f, 15.5999f)
                curveTo(21.96f, 16.0799f, 21.84f, 16.7999f, 21.36f, 17.2799f)
                lineTo(16.8f, 21.5999f)
                close()
            }
        }.build()

        return _sorting!!
    }

/**
 * Holds the built vector, with null meaning not yet built; as a top-level var it is shared by
 * every reader of the property.
 */
private var _sorting: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // Reading the property here builds and stores the icon before it is passed to the container.
    DefaultIconPreviewContainer(PromIcons.Default.Sorting)
}
