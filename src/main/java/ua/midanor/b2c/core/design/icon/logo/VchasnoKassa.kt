/*
 * Builds a 24 by 24 vector logo: a filled disc covering the whole viewport, with a second, dark
 * ring-and-check shape painted over it. The getter builds the ImageVector only on first access and
 * keeps it in the file-private field below. It returns that instance on later calls, and the
 * preview composable renders it through Icon.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * An Icon for Vchasno Kassa.
 */
val PromIcons.Logo.VchasnoKassa: ImageVector
    get() {
        if (_vchasnoKassa != null) {
            return _vchasnoKassa!!
        }
        _vchasnoKassa = Builder(
            name = "VchasnoKassa",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group sets no transform, so it only bundles the two paths. Paths draw in order,
            // so the second one lands on top of the disc.
            group {
                path(
                    fill = SolidColor(Color(0xFFEAB5F7)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero
                ) {
                    // Disc of radius 12 around (12,12), traced through its bottom, right, top and
                    // left points with four cubic curves.
                    moveTo(12.0f, 24.0f)
                    curveTo(18.672f, 24.0f, 24.0f, 18.6f, 24.0f, 12.0f)
                    curveTo(24.0f, 5.4f, 18.6f, 0.0f, 12.0f, 0.0f)
                    curveTo(5.328f, 0.0f, 0.0f, 5.328f, 0.0f, 11.952f)
                    curveTo(0.0f, 18.6f, 5.352f, 24.0f, 12.0f, 24.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF010101)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero
                ) {
                    // Outer arc runs from (12,17.28) around the left side to (11.832,6.624), which
                    // leaves the ring open at the upper right.
                    moveTo(12.0f, 17.28f)
                    curveTo(9.072f, 17.28f, 6.6f, 14.88f, 6.6f, 11.952f)
                    curveTo(6.6f, 9.024f, 9.0f, 6.624f, 11.832f, 6.624f)
                    // Steps inward by 1.488 to start the inner arc, which passes x 8.16 against
                    // the outer 6.6, so the ring is about 1.5 units thick.
                    verticalLineTo(8.112f)
                    curveTo(9.96f, 8.112f, 8.16f, 9.792f, 8.16f, 11.904f)
                    curveTo(8.16f, 13.944f, 9.888f, 15.696f, 12.0f, 15.696f)
                    curveTo(14.04f, 15.696f, 15.768f, 14.016f, 15.768f, 11.904f)
                    curveTo(15.768f, 11.304f, 15.648f, 10.632f, 15.336f, 10.032f)
                    curveTo(14.304f, 11.112f, 12.768f, 12.792f, 12.768f, 12.84f)
                    // Straight segments trace the check mark: its low point at (12.288,13.368),
                    // its left tip near (10.08,11.328), then back up to (12.24,11.16).
                    lineTo(12.288f, 13.368f)
                    lineTo(10.08f, 11.328f)
                    lineTo(11.112f, 10.2f)
                    lineTo(12.24f, 11.16f)
                    curveTo(13.008f, 10.32f, 14.4f, 8.76f, 15.0f, 8.232f)
                    // Going up to (15.6,7.632) and back down forms the mark's upper tip, and the
                    // outer arc then closes the shape at its start point.
                    lineTo(15.6f, 7.632f)
                    lineTo(16.128f, 8.232f)
                    curveTo(16.968f, 9.192f, 17.448f, 10.464f, 17.448f, 11.784f)
                    curveTo(17.352f, 14.88f, 14.88f, 17.28f, 12.0f, 17.28f)
                    close()
                }
            }
        }.build()
        return _vchasnoKassa!!
    }

private var _vchasnoKassa: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        Icon(
            imageVector = PromIcons.Logo.VchasnoKassa,
            contentDescription = null,
        )
    }
}
