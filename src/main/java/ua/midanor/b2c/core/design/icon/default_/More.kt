/*
 * Builds a 24×24 dp icon of three equal dots in a horizontal row the first time
 * PromIcons.Default.More is read, then caches it in a file-private variable. A single filled path
 * holds the three circles as separate subpaths, and a themed preview renders the result.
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

val PromIcons.Default.More: ImageVector
    get() {
        // The getter returns the cached vector when it exists. The `!!` is needed because a
        // mutable top-level var does not smart-cast.
        if (_more != null) {
            return _more!!
        }
        _more = Builder(name = "More", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // EvenOdd paints a point that lies inside an odd number of subpaths. The circles do
            // not overlap, so each one is filled solid whichever way it winds.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Each circle has radius 2 and is centered at (18,12), (12,12) or (6,12). Each is
                // drawn as four cubic quarter arcs whose control points sit 1.1046 from the arc
                // ends, which is 2 × 0.5523, the usual Bézier quarter-circle factor. For example,
                // from (18,14) the first arc reaches (16,12) through the controls (16.8954,14) and
                // (16,13.1046).
                moveTo(18.0f, 14.0f)
                curveTo(16.8954f, 14.0f, 16.0f, 13.1046f, 16.0f, 12.0f)
                curveTo(16.0f, 10.8954f, 16.8954f, 10.0f, 18.0f, 10.0f)
                curveTo(19.1046f, 10.0f, 20.0f, 10.8954f, 20.0f, 12.0f)
                curveTo(20.0f, 13.1046f, 19.1046f, 14.0f, 18.0f, 14.0f)
                close()
                moveTo(12.0f, 14.0f)
                curveTo(10.8954f, 14.0f, 10.0f, 13.1046f, 10.0f, 12.0f)
                curveTo(10.0f, 10.8954f, 10.8954f, 10.0f, 12.0f, 10.0f)
                curveTo(13.1046f, 10.0f, 14.0f, 10.8954f, 14.0f, 12.0f)
                curveTo(14.0f, 13.1046f, 13.1046f, 14.0f, 12.0f, 14.0f)
                close()
                // The leftmost circle starts at its left point (4,12) and runs the opposite way
                // round. Under EvenOdd the direction does not change the fill.
                moveTo(4.0f, 12.0f)
                curveTo(4.0f, 13.1046f, 4.8954f, 14.0f, 6.0f, 14.0f)
                curveTo(7.1046f, 14.0f, 8.0f, 13.1046f, 8.0f, 12.0f)
                curveTo(8.0f, 10.8954f, 7.1046f, 10.0f, 6.0f, 10.0f)
                curveTo(4.8954f, 10.0f, 4.0f, 10.8954f, 4.0f, 12.0f)
                close()
            }
        }
        .build()
        return _more!!
    }

/**
 * Holds the built icon. It stays null until the first read of More and is never cleared in this
 * file.
 */
private var _more: ImageVector? = null

/**
 * Reading the property here also fills the cache. No code in this file calls the preview, so the
 * unused-member check is suppressed.
 */
@ThemedPreviews
@Composable
@Suppress("UnusedPrivateMember")
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.More)
}
