/*
 * Builds the Connections vector icon once and keeps it in a file-level variable, so only the first
 * read of this GalleryIcon extension property runs the builder. The getter returns the cached
 * value when it is set. Otherwise it builds a 24 by 24 ImageVector with one filled path, stores it
 * and returns it. The path outlines three discs joined by two straight connectors, then cuts a
 * smaller circle out of each disc.
 */
package ua.midanor.b2c.gallery.composables.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read, then returned by every later read of the getter.
 */
private var cachedConnections: ImageVector? = null

public val GalleryIcon.Connections: ImageVector
    get() {
        // Cache hit: returns the existing instance without rebuilding the path.
        if (cachedConnections != null) {
            return cachedConnections!!
        }
        // The viewport matches the default size, so one path unit equals one dp at 24 by 24 dp,
        // and larger sizes scale every coordinate by the same factor.
        cachedConnections =
            ImageVector.Builder(
                name = "Connections",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Fill only: stroke is null, so the width, cap, join and miter settings have no
                // visible effect.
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
                    // The outline starts below the top-right disc (centre about 16.88, 5.12,
                    // radius about 3.12). It goes around the left and bottom-right discs, and the
                    // lineTo segments form the connector edges.
                    moveTo(16.8818f, 8.2364f)
                    curveTo(18.5910f, 8.2364f, 20.0f, 6.8274f, 20.0f, 5.1182f)
                    curveTo(20.0f, 3.4090f, 18.5910f, 2.0f, 16.8818f, 2.0f)
                    curveTo(15.1726f, 2.0f, 13.7636f, 3.4090f, 13.7636f, 5.1182f)
                    curveTo(13.7636f, 5.4416f, 13.8098f, 5.7418f, 13.9022f, 6.0421f)
                    lineTo(9.2826f, 9.3913f)
                    curveTo(8.6128f, 8.7446f, 7.7120f, 8.3288f, 6.6957f, 8.3288f)
                    curveTo(4.6630f, 8.3288f, 3.0f, 9.9918f, 3.0f, 12.0245f)
                    curveTo(3.0f, 14.0571f, 4.6630f, 15.7201f, 6.6957f, 15.7201f)
                    curveTo(7.7120f, 15.7201f, 8.6128f, 15.3043f, 9.2826f, 14.6576f)
                    lineTo(13.8791f, 18.0299f)
                    curveTo(13.7867f, 18.3302f, 13.7405f, 18.6304f, 13.7405f, 18.9538f)
                    curveTo(13.7405f, 20.6630f, 15.1495f, 22.0720f, 16.8587f, 22.0720f)
                    curveTo(18.5679f, 22.0720f, 19.9769f, 20.6630f, 19.9769f, 18.9538f)
                    curveTo(19.9769f, 17.2446f, 18.5679f, 15.8356f, 16.8587f, 15.8356f)
                    curveTo(16.0503f, 15.8356f, 15.3111f, 16.1590f, 14.7568f, 16.6671f)
                    lineTo(10.1603f, 13.3179f)
                    curveTo(10.2989f, 12.9253f, 10.3913f, 12.4864f, 10.3913f, 12.0476f)
                    curveTo(10.3913f, 11.6087f, 10.2989f, 11.1698f, 10.1603f, 10.7772f)
                    lineTo(14.7568f, 7.4049f)
                    curveTo(15.3111f, 7.9130f, 16.0503f, 8.2364f, 16.8818f, 8.2364f)
                    close()
                    // Inner circle of radius about 1.5 around the top-right centre. It winds
                    // opposite to the outline, so under NonZero the windings cancel and the disc
                    // renders as a ring.
                    moveTo(16.8818f, 3.6168f)
                    curveTo(17.7133f, 3.6168f, 18.3832f, 4.2867f, 18.3832f, 5.1182f)
                    curveTo(18.3832f, 5.9497f, 17.7133f, 6.6196f, 16.8818f, 6.6196f)
                    curveTo(16.0503f, 6.6196f, 15.3804f, 5.9497f, 15.3804f, 5.1182f)
                    curveTo(15.3804f, 4.2867f, 16.0503f, 3.6168f, 16.8818f, 3.6168f)
                    close()
                    // Same opposite-wound hole for the left disc, radius about 2.08 around 6.72,
                    // 12.02.
                    moveTo(6.7188f, 14.1033f)
                    curveTo(5.5639f, 14.1033f, 4.6399f, 13.1793f, 4.6399f, 12.0245f)
                    curveTo(4.6399f, 10.8696f, 5.5639f, 9.9457f, 6.7188f, 9.9457f)
                    curveTo(7.8736f, 9.9457f, 8.7976f, 10.8696f, 8.7976f, 12.0245f)
                    curveTo(8.7976f, 13.1793f, 7.8505f, 14.1033f, 6.7188f, 14.1033f)
                    close()
                    // Hole for the bottom-right disc, centred at 16.88, 18.98.
                    moveTo(16.8818f, 17.4755f)
                    curveTo(17.7133f, 17.4755f, 18.3832f, 18.1454f, 18.3832f, 18.9769f)
                    curveTo(18.3832f, 19.8084f, 17.7133f, 20.4783f, 16.8818f, 20.4783f)
                    curveTo(16.0503f, 20.4783f, 15.3804f, 19.8084f, 15.3804f, 18.9769f)
                    curveTo(15.3804f, 18.1454f, 16.0503f, 17.4755f, 16.8818f, 17.4755f)
                    close()
                }
            }.build()

        // Non-null here because the assignment above completes before this read.
        return cachedConnections!!
    }
