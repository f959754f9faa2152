/*
 * Lazily builds and caches a 24 by 24 filled icon: a ring on a short rounded stem, with a curved
 * highlight inside the ring, all drawn as one path. As with the other icons, the getter builds
 * into the file-private _branch field once and returns the stored ImageVector afterwards. The hole
 * and the highlight come from the winding direction of each subpath under NonZero filling, not
 * from separate shapes. Edits must therefore keep each subpath's direction.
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

val PromIcons.Default.Branch: ImageVector
    get() {
        if (_branch != null) {
            return _branch!!
        }
        _branch = Builder(
            name = "Branch", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Solid fill and no stroke; with stroke null, the zero width and Butt/Miter settings
            // have no visible effect.
            path(
                fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap
            = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
            ) {
                // Outer contour: a circle of radius 8.4 centred at (12,9.6), traced clockwise from
                // the top. It leaves the circle at y 17.904, where x is 1.2 from the centre, and
                // runs down a 2.4-wide stem (x 10.8 to 13.2) to y 22.2. The stem ends in a
                // semicircle of radius 1.2 whose lowest point is y 23.4.
                moveTo(12.0f, 1.1999f)
                curveTo(16.6308f, 1.1999f, 20.4f, 4.9692f, 20.4f, 9.5999f)
                curveTo(20.4f, 13.8228f, 17.2644f, 17.3184f, 13.2f, 17.904f)
                verticalLineTo(22.2f)
                curveTo(13.2f, 22.5182f, 13.0736f, 22.8234f, 12.8485f, 23.0485f)
                curveTo(12.6235f, 23.2735f, 12.3183f, 23.4f, 12.0f, 23.4f)
                curveTo(11.6817f, 23.4f, 11.3765f, 23.2735f, 11.1515f, 23.0485f)
                curveTo(10.9264f, 22.8234f, 10.8f, 22.5182f, 10.8f, 22.2f)
                verticalLineTo(17.904f)
                curveTo(6.7356f, 17.3184f, 3.6f, 13.8228f, 3.6f, 9.5999f)
                curveTo(3.6f, 4.9692f, 7.3692f, 1.1999f, 12.0f, 1.1999f)
                close()
                // Inner circle of radius 6 around the same centre, traced counter-clockwise (first
                // toward x 6). Under NonZero its opposite winding cancels the outer contour,
                // leaving a 2.4-wide ring; reversing this subpath would fill the hole.
                moveTo(12.0f, 3.6f)
                curveTo(8.6916f, 3.6f, 6.0f, 6.2916f, 6.0f, 9.5999f)
                curveTo(6.0f, 12.9084f, 8.6916f, 15.6f, 12.0f, 15.6f)
                curveTo(15.3084f, 15.6f, 18.0f, 12.9084f, 18.0f, 9.5999f)
                curveTo(18.0f, 6.2916f, 15.3084f, 3.6f, 12.0f, 3.6f)
                close()
                // Highlight inside the hole, traced clockwise like the outer contour so that it is
                // filled. It is a band between radii 0.96 and 3.36 around (12,9.6), sweeping a
                // quarter turn from the top to the left, with round ends of radius 1.2 centred at
                // (12,7.44) and (9.84,9.6).
                moveTo(12.0f, 6.24f)
                curveTo(12.3183f, 6.24f, 12.6235f, 6.3664f, 12.8485f, 6.5914f)
                curveTo(13.0736f, 6.8165f, 13.2f, 7.1217f, 13.2f, 7.4399f)
                curveTo(13.2f, 7.7582f, 13.0736f, 8.0634f, 12.8485f, 8.2885f)
                curveTo(12.6235f, 8.5135f, 12.3183f, 8.6399f, 12.0f, 8.6399f)
                curveTo(11.7454f, 8.6399f, 11.5012f, 8.7411f, 11.3212f, 8.9211f)
                curveTo(11.1411f, 9.1012f, 11.04f, 9.3453f, 11.04f, 9.5999f)
                curveTo(11.04f, 9.9182f, 10.9136f, 10.2234f, 10.6885f, 10.4485f)
                curveTo(10.4635f, 10.6735f, 10.1583f, 10.8f, 9.84f, 10.8f)
                curveTo(9.5217f, 10.8f, 9.2165f, 10.6735f, 8.9915f, 10.4485f)
                curveTo(8.7664f, 10.2234f, 8.64f, 9.9182f, 8.64f, 9.5999f)
                curveTo(8.64f, 7.7471f, 10.1472f, 6.24f, 12.0f, 6.24f)
                close()
            }
        }
            .build()
        return _branch!!
    }

/**
 * Null until the first access to the getter, which is the only writer.
 */
private var _branch: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // Goes through the same cached getter as any other caller.
    DefaultIconPreviewContainer(PromIcons.Default.Branch)
}
