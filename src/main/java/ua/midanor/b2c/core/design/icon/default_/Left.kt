/*
 * Builds a filled 24-unit left-pointing chevron on the first read, caches it in a file-private
 * variable and returns the stored instance on later reads. A themed preview composable reads the
 * property to render it. The single closed path has a sharp tip at x 6, two straight arms with
 * rounded ends near x 15.7, and an inner notch at x 9.3936.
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

public val PromIcons.Default.Left: ImageVector
    get() {
        // The cache is a mutable top-level var, so the null check gives no smart cast and the
        // non-null assertion is needed.
        if (_left != null) {
            return _left!!
        }
        _left = ImageVector.Builder(
            name = "Left",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // NonZero fill is enough because the outline is one simple loop that never crosses
            // itself.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The path starts at the inner notch and runs up-right along the upper arm's inner
                // edge. The notch sits 3.3936 units to the right of the tip.
                moveTo(9.3936f, 12.7775f)
                lineTo(15.3216f, 6.8483f)
                // Eight cubics round off the upper arm's end. The arc runs from (15.3216, 6.8483)
                // to (13.6248, 5.1515), whose midpoint (14.47, 6.0) lies 1.2 units from each end,
                // so the arm is 2.4 units thick.
                curveTo(15.4362f, 6.7376f, 15.5276f, 6.6052f, 15.5905f, 6.4588f)
                curveTo(15.6534f, 6.3124f, 15.6865f, 6.1549f, 15.6879f, 5.9956f)
                curveTo(15.6893f, 5.8362f, 15.6589f, 5.6782f, 15.5986f, 5.5308f)
                curveTo(15.5382f, 5.3833f, 15.4491f, 5.2493f, 15.3365f, 5.1366f)
                curveTo(15.2238f, 5.024f, 15.0898f, 4.9349f, 14.9423f, 4.8745f)
                curveTo(14.7949f, 4.8142f, 14.6369f, 4.7838f, 14.4775f, 4.7852f)
                curveTo(14.3182f, 4.7866f, 14.1607f, 4.8197f, 14.0143f, 4.8826f)
                curveTo(13.8679f, 4.9455f, 13.7355f, 5.0369f, 13.6248f, 5.1515f)
                // The outer edges meet at the sharp tip. Each arm runs at 45 degrees: from the tip
                // to (13.6248, 5.1515), x and y each change by about 7.62.
                lineTo(6f, 12.7775f)
                lineTo(13.6248f, 20.4023f)
                // This cap mirrors the upper one about y = 12.7775, so its centre sits near
                // (14.47, 19.56).
                curveTo(13.7355f, 20.5169f, 13.8679f, 20.6083f, 14.0143f, 20.6712f)
                curveTo(14.1607f, 20.7341f, 14.3182f, 20.7672f, 14.4775f, 20.7686f)
                curveTo(14.6369f, 20.77f, 14.7949f, 20.7396f, 14.9423f, 20.6793f)
                curveTo(15.0898f, 20.619f, 15.2238f, 20.5298f, 15.3365f, 20.4172f)
                curveTo(15.4491f, 20.3045f, 15.5382f, 20.1705f, 15.5986f, 20.023f)
                curveTo(15.6589f, 19.8756f, 15.6893f, 19.7176f, 15.6879f, 19.5582f)
                curveTo(15.6865f, 19.3989f, 15.6534f, 19.2414f, 15.5905f, 19.095f)
                curveTo(15.5276f, 18.9486f, 15.4362f, 18.8162f, 15.3216f, 18.7055f)
                lineTo(9.3936f, 12.7775f)
                close()
            }
        }.build()
        return _left!!
    }

private var _left: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(
        icon = PromIcons.Default.Left,
    )
}
