/*
 * Provides the Company icon on PromIcons.Default as a 24 by 24 dp ImageVector, created lazily on
 * first access and kept in the file-private _company so every later access returns the same
 * object. The shape is one even-odd filled path with three closed subpaths: an outer silhouette
 * and two inner cutouts.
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

val PromIcons.Default.Company: ImageVector
    get() {
        // On a cache hit this returns early, so the Builder below runs only while _company is
        // still null.
        if (_company != null) {
            return _company!!
        }
        _company = Builder(
            name = "Company",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // With EvenOdd, the two inner subpaths become holes whatever their winding. The stroke
            // settings are inert because stroke is null.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outer silhouette is a body spanning x 2 to 22 and y 7 to 21, with its
                // corners rounded by Béziers. A tab from x 7 to 17 rises from the body to y 3.
                moveTo(10.0f, 3.0f)
                curveTo(9.2399f, 3.0f, 8.4906f, 3.2673f, 7.9214f, 3.7733f)
                curveTo(7.3484f, 4.2826f, 7.0f, 5.0005f, 7.0f, 5.7778f)
                verticalLineTo(7.0f)
                horizontalLineTo(4.8f)
                curveTo(3.3001f, 7.0f, 2.0f, 8.1698f, 2.0f, 9.7143f)
                verticalLineTo(18.2857f)
                curveTo(2.0f, 19.8302f, 3.3001f, 21.0f, 4.8f, 21.0f)
                horizontalLineTo(19.2f)
                curveTo(20.6999f, 21.0f, 22.0f, 19.8302f, 22.0f, 18.2857f)
                verticalLineTo(9.7143f)
                curveTo(22.0f, 8.1698f, 20.6999f, 7.0f, 19.2f, 7.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(5.7778f)
                curveTo(17.0f, 5.0005f, 16.6516f, 4.2826f, 16.0786f, 3.7733f)
                curveTo(15.5094f, 3.2673f, 14.7601f, 3.0f, 14.0f, 3.0f)
                horizontalLineTo(10.0f)
                close()
                // The first hole sits inside the tab and spans x 9 to 15 and y 5 to 7. Against the
                // tab's edges at x 7 and 17 and its top at y 3, this leaves 2-unit sides and a
                // 2-unit top band.
                moveTo(15.0f, 7.0f)
                verticalLineTo(5.7778f)
                curveTo(15.0f, 5.6121f, 14.927f, 5.4255f, 14.7498f, 5.2681f)
                curveTo(14.5689f, 5.1073f, 14.3008f, 5.0f, 14.0f, 5.0f)
                horizontalLineTo(10.0f)
                curveTo(9.6993f, 5.0f, 9.4311f, 5.1073f, 9.2501f, 5.2681f)
                curveTo(9.073f, 5.4255f, 9.0f, 5.6121f, 9.0f, 5.7778f)
                verticalLineTo(7.0f)
                horizontalLineTo(15.0f)
                close()
                // The second hole spans x 4 to 20 and y 9 to 19, leaving a 2-unit wall on each
                // side of the body (the left wall runs from x 2 to 4). A filled bar from y 7 to 9
                // separates it from the tab hole above.
                moveTo(8.0f, 9.0f)
                horizontalLineTo(4.8f)
                curveTo(4.3116f, 9.0f, 4.0f, 9.3652f, 4.0f, 9.7143f)
                verticalLineTo(18.2857f)
                curveTo(4.0f, 18.6348f, 4.3116f, 19.0f, 4.8f, 19.0f)
                horizontalLineTo(19.2f)
                curveTo(19.6884f, 19.0f, 20.0f, 18.6348f, 20.0f, 18.2857f)
                verticalLineTo(9.7143f)
                curveTo(20.0f, 9.3652f, 19.6884f, 9.0f, 19.2f, 9.0f)
                horizontalLineTo(16.0f)
                horizontalLineTo(8.0f)
                close()
            }
        }.build()

        return _company!!
    }

/**
 * Cache for the built vector, null until the getter first runs and private to this file.
 */
private var _company: ImageVector? = null

/**
 * A preview that shows the icon inside DefaultIconPreviewContainer, reading the same cached
 * property as callers.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(icon = PromIcons.Default.Company)
}
