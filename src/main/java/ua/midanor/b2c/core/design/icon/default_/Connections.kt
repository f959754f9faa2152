/*
 * Exposes the Connections icon on PromIcons.Default as a 24 by 24 dp ImageVector that is built
 * once, on the first read, and then kept in the file-private _connections for reuse. Its single
 * path uses NonZero fill, so whether its inner rings show as holes depends on the direction each
 * subpath is traced. A private preview renders it through DefaultIconPreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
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

val PromIcons.Default.Connections: ImageVector
    get() {
        // Once built, the cached vector is returned directly and the path below is not built
        // again.
        if (_connections != null) {
            return _connections!!
        }
        _connections = Builder(
            name = "Connections",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // NonZero fills a point when its winding count is non-zero. Each inner ring below is
            // traced in the opposite direction to the outline around it, so the counts cancel
            // there and leave a hole. Reversing any ring's direction would fill it in.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer outline is three discs, centred near (16.88, 5.12), (6.70, 12.02) and
                // (16.86, 18.95). Two straight bars join the top and bottom discs to the left one.
                moveTo(16.8818f, 8.2364f)
                curveTo(18.591f, 8.2364f, 20.0f, 6.8274f, 20.0f, 5.1182f)
                curveTo(20.0f, 3.409f, 18.591f, 2.0f, 16.8818f, 2.0f)
                curveTo(15.1726f, 2.0f, 13.7636f, 3.409f, 13.7636f, 5.1182f)
                curveTo(13.7636f, 5.4416f, 13.8098f, 5.7418f, 13.9022f, 6.0421f)
                lineTo(9.2826f, 9.3913f)
                curveTo(8.6128f, 8.7446f, 7.712f, 8.3288f, 6.6957f, 8.3288f)
                curveTo(4.663f, 8.3288f, 3.0f, 9.9918f, 3.0f, 12.0245f)
                curveTo(3.0f, 14.0571f, 4.663f, 15.7201f, 6.6957f, 15.7201f)
                curveTo(7.712f, 15.7201f, 8.6128f, 15.3043f, 9.2826f, 14.6576f)
                lineTo(13.8791f, 18.0299f)
                curveTo(13.7867f, 18.3302f, 13.7405f, 18.6304f, 13.7405f, 18.9538f)
                curveTo(13.7405f, 20.663f, 15.1495f, 22.072f, 16.8587f, 22.072f)
                curveTo(18.5679f, 22.072f, 19.9769f, 20.663f, 19.9769f, 18.9538f)
                curveTo(19.9769f, 17.2446f, 18.5679f, 15.8356f, 16.8587f, 15.8356f)
                curveTo(16.0503f, 15.8356f, 15.3111f, 16.159f, 14.7568f, 16.6671f)
                lineTo(10.1603f, 13.3179f)
                curveTo(10.2989f, 12.9253f, 10.3913f, 12.4864f, 10.3913f, 12.0476f)
                curveTo(10.3913f, 11.6087f, 10.2989f, 11.1698f, 10.1603f, 10.7772f)
                lineTo(14.7568f, 7.4049f)
                curveTo(15.3111f, 7.913f, 16.0503f, 8.2364f, 16.8818f, 8.2364f)
                close()
                // This ring has a radius of about 1.5 (18.3832 - 16.8818 = 1.5014). It runs top,
                // right, bottom, left, the opposite sense to the outline's bottom, right, top,
                // left around the top disc.
                moveTo(16.8818f, 3.6168f)
                curveTo(17.7133f, 3.6168f, 18.3832f, 4.2867f, 18.3832f, 5.1182f)
                curveTo(18.3832f, 5.9497f, 17.7133f, 6.6196f, 16.8818f, 6.6196f)
                curveTo(16.0503f, 6.6196f, 15.3804f, 5.9497f, 15.3804f, 5.1182f)
                curveTo(15.3804f, 4.2867f, 16.0503f, 3.6168f, 16.8818f, 3.6168f)
                close()
                // The left ring has a radius of about 2.08 around (6.72, 12.02) and runs bottom,
                // left, top, right. The outline passes that disc top, left, bottom, so the two
                // senses again oppose.
                moveTo(6.7188f, 14.1033f)
                curveTo(5.5639f, 14.1033f, 4.6399f, 13.1793f, 4.6399f, 12.0245f)
                curveTo(4.6399f, 10.8696f, 5.5639f, 9.9457f, 6.7188f, 9.9457f)
                curveTo(7.8736f, 9.9457f, 8.7976f, 10.8696f, 8.7976f, 12.0245f)
                curveTo(8.7976f, 13.1793f, 7.8505f, 14.1033f, 6.7188f, 14.1033f)
                close()
                // The bottom ring has a radius of about 1.5 and runs top, right, bottom, left. The
                // outline goes left, bottom, right, top around that disc, with an outer radius of
                // about 3.12, which leaves a wall close to 1.6 units wide.
                moveTo(16.8818f, 17.4755f)
                curveTo(17.7133f, 17.4755f, 18.3832f, 18.1454f, 18.3832f, 18.9769f)
                curveTo(18.3832f, 19.8084f, 17.7133f, 20.4783f, 16.8818f, 20.4783f)
                curveTo(16.0503f, 20.4783f, 15.3804f, 19.8084f, 15.3804f, 18.9769f)
                curveTo(15.3804f, 18.1454f, 16.0503f, 17.4755f, 16.8818f, 17.4755f)
                close()
            }
        }.build()

        return _connections!!
    }

/**
 * Holds the vector after its first build and is null before that. Only the getter above reads or
 * writes it.
 */
private var _connections: ImageVector? = null

/**
 * Preview entry that passes the icon to DefaultIconPreviewContainer. Because it reads the
 * property, it also triggers the first build when nothing has read the icon yet.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(icon = PromIcons.Default.Connections)
}
