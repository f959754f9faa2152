/*
 * Builds the Planet vector icon on the first read of its PromIcons.Default getter, then stores it
 * in a file-private field and returns that same instance on later reads. The single EvenOdd path
 * draws six closed regions followed by an outer circle that encloses them. Each inner region is
 * covered twice, so it is left unfilled, and the cut-outs appear that way. The preview composable
 * reads the property and so uses the same cache.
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

public val PromIcons.Default.Planet: ImageVector
    get() {
        // `!!` is required because _planet is a mutable top-level var, which Kotlin will not
        // smart-cast after a null check.
        if (_planet != null) {
            return _planet!!
        }
        _planet = Builder(
            name = "Planet",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The stroke arguments are inert because stroke is null, so only the fill and the
            // EvenOdd rule decide what is painted.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Lower-left hole: it closes along y 13 from x 4.06 to 8.02, and its two curves
                // reach down to (9.38, 19.56).
                moveTo(8.0197f, 13.0f)
                curveTo(8.1236f, 15.6148f, 8.6303f, 17.9333f, 9.3825f,
                        19.562f)
                curveTo(6.5527f, 18.5826f, 4.4434f, 16.0596f, 4.0619f,
                        13.0f)
                horizontalLineTo(8.0197f)
                close()
                // Lower centre hole, symmetric about x 12. Its flat edge runs along y 13 from x
                // 10.02 to 13.98, and its curves reach (12, 19.94).
                moveTo(10.0214f, 13.0f)
                curveTo(10.1143f, 15.15f, 10.5009f, 17.0092f, 11.0285f,
                        18.3283f)
                curveTo(11.3347f, 19.0937f, 11.6492f, 19.5788f, 11.8961f,
                        19.8399f)
                curveTo(11.9365f, 19.8826f, 11.9711f, 19.9155f, 12.0f,
                        19.9407f)
                curveTo(12.0289f, 19.9155f, 12.0635f, 19.8826f, 12.1039f,
                        19.8399f)
                curveTo(12.3508f, 19.5788f, 12.6653f, 19.0937f, 12.9715f,
                        18.3283f)
                curveTo(13.4991f, 17.0092f, 13.8857f, 15.15f, 13.9786f,
                        13.0f)
                horizontalLineTo(10.0214f)
                close()
                // Upper centre hole, the mirror of the lower one across y 12. Its flat edge is at
                // y 11 and its curves reach (12, 4.06). The 2-unit gap between y 11 and y 13 stays
                // filled as a horizontal band.
                moveTo(13.9786f, 11.0f)
                horizontalLineTo(10.0214f)
                curveTo(10.1143f, 8.85f, 10.5009f, 6.9908f, 11.0285f,
                        5.6717f)
                curveTo(11.3347f, 4.9063f, 11.6492f, 4.4212f, 11.8961f,
                        4.1601f)
                curveTo(11.9365f, 4.1174f, 11.9711f, 4.0845f, 12.0f,
                        4.0593f)
                curveTo(12.0289f, 4.0845f, 12.0635f, 4.1174f, 12.1039f,
                        4.1601f)
                curveTo(12.3508f, 4.4212f, 12.6653f, 4.9063f, 12.9715f,
                        5.6717f)
                curveTo(13.4991f, 6.9908f, 13.8857f, 8.85f, 13.9786f,
                        11.0f)
                close()
                // The right-hand holes mirror the left ones across x 12, with 15.98 and 19.94 in
                // place of 8.02 and 4.06. The gaps from x 8.02 to 10.02 and from 13.98 to 15.98
                // remain filled.
                moveTo(15.9802f, 13.0f)
                curveTo(15.8764f, 15.6148f, 15.3697f, 17.9333f, 14.6175f,
                        19.562f)
                curveTo(17.4473f, 18.5826f, 19.5566f, 16.0596f, 19.9381f,
                        13.0f)
                horizontalLineTo(15.9802f)
                close()
                moveTo(19.9381f, 11.0f)
                curveTo(19.5566f, 7.9404f, 17.4473f, 5.4174f, 14.6175f,
                        4.438f)
                curveTo(15.3697f, 6.0667f, 15.8764f, 8.3852f, 15.9802f,
                        11.0f)
                horizontalLineTo(19.9381f)
                close()
                moveTo(8.0197f, 11.0f)
                horizontalLineTo(4.0619f)
                curveTo(4.4434f, 7.9404f, 6.5527f, 5.4174f, 9.3825f,
                        4.438f)
                curveTo(8.6303f, 6.0667f, 8.1236f, 8.3852f, 8.0197f,
                        11.0f)
                close()
                // Outer circle of radius 10 about (12, 12), drawn as four cubic arcs through (12,
                // 2), (2, 12) and (12, 22) and back to (22, 12). The control offset 5.5228 is
                // about 0.552 of the radius, the usual cubic approximation of a quarter circle.
                moveTo(22.0f, 12.0f)
                curveTo(22.0f, 6.4771f, 17.5228f, 2.0f, 12.0f,
                        2.0f)
                curveTo(6.4771f, 2.0f, 2.0f, 6.4771f, 2.0f, 12.0f)
                curveTo(2.0f, 17.5228f, 6.4771f, 22.0f, 12.0f,
                        22.0f)
                curveTo(17.5228f, 22.0f, 22.0f, 17.5228f, 22.0f,
                        12.0f)
                close()
            }
        }.build()
        return _planet!!
    }

/**
 * Cache for the getter; null until the first read builds the icon.
 */
private var _planet: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Planet)
}
