/*
 * Lazily builds and caches a 24 by 24 filled glyph: one outer outline with three triangles inside
 * it, all in a single path. The getter builds the ImageVector on the first access and stores it in
 * the file-private _telegram field. Every later access returns that same instance. The preview
 * function at the end renders the icon through the shared icon preview container.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Telegram: ImageVector
    get() {
        if (_telegram != null) {
            return _telegram!!
        }
        _telegram = ImageVector.Builder(
            name = "Telegram",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Only a fill is set, with no stroke, so the shape is drawn solid in an opaque color.
            // All four subpaths share this fill and the builder's default non-zero fill rule, so
            // whether the triangles show as holes depends on their winding relative to the outer
            // outline.
            path(fill = SolidColor(Color(0xFF01011B))) {
                // The outer outline starts near the top-right corner and runs along the long edge
                // to the left point near (3,9.9). Cubic curves round off each of its corners.
                moveTo(x = 21.6113f, y = 3.272f)
                curveTo(x1 = 21.4569f, y1 = 3.1388f, x2 = 21.2691f, y2 = 3.0503f, x3 = 21.0681f, y3 = 3.016f)
                curveTo(x1 = 20.8672f, y1 = 2.9817f, x2 = 20.6607f, y2 = 3.0028f, x3 = 20.4708f, y3 = 3.0772f)
                lineTo(x = 3.0006f, y = 9.914f)
                curveTo(x1 = 2.6835f, y1 = 10.0375f, x2 = 2.4151f, y2 = 10.2607f, x3 = 2.2358f, y3 = 10.5499f)
                curveTo(x1 = 2.0565f, y1 = 10.8391f, x2 = 1.9759f, y2 = 11.1787f, x3 = 2.0062f, y3 = 11.5176f)
                curveTo(x1 = 2.0366f, y1 = 11.8565f, x2 = 2.1762f, y2 = 12.1765f, x3 = 2.404f, y3 = 12.4292f)
                curveTo(x1 = 2.6319f, y1 = 12.682f, x2 = 2.9356f, y2 = 12.8539f, x3 = 3.2696f, y3 = 12.9191f)
                // From here the outline drops straight to y 18.5164, then curves around a lower
                // lobe that ends at (10.48,19.71).
                lineTo(x = 7.5177f, y = 13.7527f)
                verticalLineTo(y = 18.5164f)
                curveTo(x1 = 7.5177f, y1 = 18.8601f, x2 = 7.6205f, y2 = 19.1959f, x3 = 7.8127f, y3 = 19.4808f)
                curveTo(x1 = 8.005f, y1 = 19.7657f, x2 = 8.278f, y2 = 19.9866f, x3 = 8.5967f, y3 = 20.1153f)
                curveTo(x1 = 8.9155f, y1 = 20.2439f, x2 = 9.2654f, y2 = 20.2743f, x3 = 9.6015f, y3 = 20.2026f)
                curveTo(x1 = 9.9376f, y1 = 20.1309f, x2 = 10.2447f, y2 = 19.9603f, x3 = 10.4832f, y3 = 19.7129f)
                lineTo(x = 12.4374f, y = 17.6862f)
                // Second lower lobe: from (15.65,20.50) the curves bend around to (18.47,19.59)
                // before the straight edge climbs back toward the start.
                lineTo(x = 15.6511f, y = 20.4991f)
                curveTo(x1 = 15.8753f, y1 = 20.6962f, x2 = 16.1468f, y2 = 20.8318f, x3 = 16.4391f, y3 = 20.8925f)
                curveTo(x1 = 16.7314f, y1 = 20.9532f, x2 = 17.0345f, y2 = 20.9369f, x3 = 17.3186f, y3 = 20.8454f)
                curveTo(x1 = 17.6028f, y1 = 20.7538f, x2 = 17.8583f, y2 = 20.59f, x3 = 18.0601f, y3 = 20.37f)
                curveTo(x1 = 18.2619f, y1 = 20.15f, x2 = 18.4032f, y2 = 19.8814f, x3 = 18.47f, y3 = 19.5905f)
                lineTo(x = 21.9716f, y = 4.3711f)
                curveTo(x1 = 22.0172f, y1 = 4.1724f, x2 = 22.0077f, y2 = 3.9651f, x3 = 21.9442f, y3 = 3.7715f)
                curveTo(x1 = 21.8807f, y1 = 3.5778f, x2 = 21.7656f, y2 = 3.4051f, x3 = 21.6113f, y3 = 3.272f)
                close()
                // Inner triangle near the left point. Like the other two triangles, it returns to
                // its start with lineTo before close(), so close() adds no visible segment.
                moveTo(x = 13.6736f, y = 7.958f)
                lineTo(x = 8.3125f, y = 11.8002f)
                lineTo(x = 5.3445f, y = 11.2183f)
                lineTo(x = 13.6736f, y = 7.958f)
                close()
                moveTo(x = 9.5866f, y = 17.6595f)
                verticalLineTo(y = 15.1846f)
                lineTo(x = 10.8797f, y = 16.3182f)
                lineTo(x = 9.5866f, y = 17.6595f)
                close()
                // Largest inner triangle, with corners at (16.58,18.57), (10.21,12.98) and
                // (19.38,6.42).
                moveTo(x = 16.583f, y = 18.5664f)
                lineTo(x = 10.2142f, y = 12.9829f)
                lineTo(x = 19.3786f, y = 6.4159f)
                lineTo(x = 16.583f, y = 18.5664f)
                close()
            }
        }.build()
        return _telegram!!
    }

/**
 * Cache for the built vector; it stays null until the first read of PromIcons.Default.Telegram.
 */
private var _telegram: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Telegram)
}
