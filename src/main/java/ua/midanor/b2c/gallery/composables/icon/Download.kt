/*
 * Builds and caches the Download icon, a downward arrow over a horizontal bar, drawn as two filled
 * subpaths in a 24 by 24 viewport. The getter returns the stored ImageVector when present.
 * Otherwise it builds the icon, assigns the file-level cache and returns that instance.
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
 * Null until the first read. After that, every read returns this same instance.
 */
private var cachedDownload: ImageVector? = null

public val GalleryIcon.Download: ImageVector
    get() {
        if (cachedDownload != null) {
            return cachedDownload!!
        }
        cachedDownload =
            ImageVector.Builder(
                name = "Download",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // EvenOdd fill. The arrow and the bar do not overlap, so each subpath fills
                // completely.
                path(
                    fill = SolidColor(Color(0xFF01011B)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The arrow starts at the right end of its head and goes down to the tip at
                    // 12, 16.894, then up the left edge of the head. The shaft is 2 units wide,
                    // from x 11 to 13, with a rounded top at y 3.
                    moveTo(15.963f, 13.319f)
                    lineTo(12.0f, 16.894f)
                    lineTo(8.037f, 13.319f)
                    curveTo(7.627f, 12.950f, 7.595f, 12.317f, 7.965f, 11.907f)
                    curveTo(8.162f, 11.688f, 8.435f, 11.577f, 8.707f, 11.577f)
                    curveTo(8.946f, 11.577f, 9.186f, 11.662f, 9.377f, 11.834f)
                    lineTo(11.0f, 13.298f)
                    verticalLineTo(4.0f)
                    curveTo(11.0f, 3.448f, 11.447f, 3.0f, 12.0f, 3.0f)
                    curveTo(12.553f, 3.0f, 13.0f, 3.448f, 13.0f, 4.0f)
                    verticalLineTo(13.298f)
                    lineTo(14.623f, 11.834f)
                    curveTo(15.032f, 11.464f, 15.665f, 11.497f, 16.035f, 11.907f)
                    curveTo(16.405f, 12.317f, 16.373f, 12.950f, 15.963f, 13.319f)
                    close()
                    // The bar spans x 3 to 21 and y 18.894 to 20.894, and its corner curves give
                    // it rounded ends of radius 1.
                    moveTo(3.0f, 19.894f)
                    curveTo(3.0f, 19.341f, 3.447f, 18.894f, 4.0f, 18.894f)
                    horizontalLineTo(20.0f)
                    curveTo(20.553f, 18.894f, 21.0f, 19.341f, 21.0f, 19.894f)
                    curveTo(21.0f, 20.447f, 20.553f, 20.894f, 20.0f, 20.894f)
                    horizontalLineTo(4.0f)
                    curveTo(3.447f, 20.894f, 3.0f, 20.447f, 3.0f, 19.894f)
                    close()
                }
            }.build()

        // Non-null because the cache was just assigned above.
        return cachedDownload!!
    }
