/*
 * Builds a 24 by 24 upward chevron icon from a single closed path, caches it, and previews it. The
 * getter fills the file-private variable on its first read and returns that instance afterwards
 * while it is non-null. As a result, the path commands run only when the cache is empty.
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

public val PromIcons.Default.Up: ImageVector
    get() {
        return _up ?: ImageVector.Builder(
            name = "Up",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The path has one closed subpath that does not cross itself, so NonZero and EvenOdd
            // would fill the same area.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The path starts at the chevron's inner notch. The apex at (12.4224, 7.2) sits
                // 3.3936 units above it, which sets the stroke thickness along the centre line.
                moveTo(12.4224f, 10.5936f)
                // The right arm's inner edge runs down to (18.35, 16.52). The following curves
                // round off the arm end through about (19.20, 16.89) and (20.41, 15.68) before the
                // outer edge climbs back to the apex.
                lineTo(18.3516f, 16.5216f)
                curveTo(18.4623f, 16.6362f, 18.5947f, 16.7276f, 18.7411f, 16.7905f)
                curveTo(18.8875f, 16.8534f, 19.045f, 16.8865f, 19.2043f, 16.8879f)
                curveTo(19.3637f, 16.8892f, 19.5217f, 16.8589f, 19.6691f, 16.7985f)
                curveTo(19.8166f, 16.7382f, 19.9506f, 16.6491f, 20.0633f, 16.5364f)
                curveTo(20.176f, 16.4238f, 20.2651f, 16.2898f, 20.3254f, 16.1423f)
                curveTo(20.3857f, 15.9948f, 20.4161f, 15.8368f, 20.4147f, 15.6775f)
                curveTo(20.4133f, 15.5181f, 20.3802f, 15.3607f, 20.3173f, 15.2143f)
                curveTo(20.2544f, 15.0679f, 20.163f, 14.9354f, 20.0484f, 14.8248f)
                lineTo(12.4224f, 7.2f)
                // The left arm nearly mirrors the right about x = 12.4224. For example, 4.7976
                // lies 7.6248 units to its left and 20.0484 lies 7.626 units to its right.
                lineTo(4.7976f, 14.8248f)
                curveTo(4.683f, 14.9354f, 4.5916f, 15.0679f, 4.5287f, 15.2143f)
                curveTo(4.4658f, 15.3607f, 4.4327f, 15.5181f, 4.4313f, 15.6775f)
                curveTo(4.4299f, 15.8368f, 4.4603f, 15.9948f, 4.5206f, 16.1423f)
                curveTo(4.581f, 16.2898f, 4.6701f, 16.4238f, 4.7827f, 16.5364f)
                curveTo(4.8954f, 16.6491f, 5.0294f, 16.7382f, 5.1769f, 16.7985f)
                curveTo(5.3243f, 16.8589f, 5.4823f, 16.8892f, 5.6417f, 16.8879f)
                curveTo(5.801f, 16.8865f, 5.9585f, 16.8534f, 6.1049f, 16.7905f)
                curveTo(6.2513f, 16.7276f, 6.3837f, 16.6362f, 6.4944f, 16.5216f)
                // This segment ends back at the starting notch, so the close() that follows adds
                // no visible edge.
                lineTo(12.4224f, 10.5936f)
                close()
            }
        }.build().also { _up = it }
    }

private var _up: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // Passing the property here triggers the lazy build when the preview renders.
    DefaultIconPreviewContainer(PromIcons.Default.Up)
}
