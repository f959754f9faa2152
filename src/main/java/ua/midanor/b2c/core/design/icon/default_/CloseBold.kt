/*
 * Lazily builds a heavier 24 dp cross icon and caches it in a private file-level field on first
 * read. The icon is drawn as two separate filled paths, each a diagonal bar with rounded ends, and
 * they overlap in the centre. A themed preview reads the same property.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.CloseBold: ImageVector
    get() {
        // Returns the vector from an earlier read without rebuilding it.
        if (_closeBold != null) {
            return _closeBold!!
        }
        _closeBold = Builder(
            name = "CloseBold",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // First bar, from the top-right corner to the bottom-left. Its ends are rounded around
            // about (20.3, 3.7) and (3.7, 20.3). EvenOdd works only within this one closed shape,
            // so the whole bar is filled.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                moveTo(21.5076f, 2.4922f)
                curveTo(20.8512f, 1.8359f, 19.7871f, 1.836f, 19.1309f, 2.4922f)
                lineTo(2.4922f, 19.1313f)
                curveTo(1.8359f, 19.7877f, 1.8359f, 20.8517f, 2.4923f, 21.5081f)
                curveTo(3.1487f, 22.1643f, 4.2127f, 22.1643f, 4.869f, 21.508f)
                lineTo(21.5076f, 4.869f)
                curveTo(22.164f, 4.2126f, 22.164f, 3.1484f, 21.5076f, 2.4922f)
                close()
            }
            // Second bar, from top-left to bottom-right. It is a separate path, so its crossing
            // with the first bar is not cancelled by even-odd counting, and the centre stays
            // filled.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Ends are rounded around (3.68, 3.68) and (20.32, 20.32).
                moveTo(4.8687f, 2.4922f)
                curveTo(4.2124f, 1.8359f, 3.1483f, 1.8359f, 2.492f, 2.4922f)
                curveTo(1.8358f, 3.1485f, 1.8357f, 4.2125f, 2.4919f, 4.8688f)
                lineTo(19.128f, 21.5077f)
                curveTo(19.7843f, 22.1643f, 20.8486f, 22.1646f, 21.5055f, 21.5088f)
                curveTo(22.163f, 20.8522f, 22.1633f, 19.7869f, 21.5062f, 19.1298f)
                lineTo(4.8687f, 2.4922f)
                close()
            }
        }.build()
        // Non-null here because it was assigned just above.
        return _closeBold!!
    }

/**
 * Null until CloseBold is first read. It then keeps the built vector.
 */
private var _closeBold: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // Reading CloseBold here also triggers the lazy build.
    DefaultIconPreviewContainer(
        icon = PromIcons.Default.CloseBold,
    )
}
