/*
 * Builds a 24 by 24 dp icon of two crossed bars with rounded ends. The icon is made on the first
 * read of the extension property and kept in a file-private variable. The builder adds one filled
 * path in a 24-unit viewport, and build() turns it into an ImageVector.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

/**
 * Stays null until the getter first runs; nothing in this file clears it afterwards.
 */
private var _close: ImageVector? = null

public val PromB2bIcons.Medium.Close: ImageVector
  get() {
    // Once the cache is set, reads return the stored icon without rebuilding the path.
    if (_close != null) {
      return _close!!
    }
    _close = Builder(
      name = "Close",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // The path is filled and has no stroke, so the stroke settings have no visible effect. The
      // whole cross is one closed subpath.
      path(
        fill = SolidColor(Color(0xFF01011B)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = EvenOdd,
      ) {
        moveTo(17.9706f, 16.5563f)
        // The bars cross at (12.3137, 12.3137). Each inner corner lies 1.4142 units from that
        // point along an axis, which puts each bar edge 1.4142 / √2 = 1 unit from its centerline,
        // so every bar is 2 units wide.
        lineTo(13.7279f, 12.3137f)
        lineTo(17.9706f, 8.0711f)
        // Each pair of cubic curves rounds one bar end, turning from one long edge to the other.
        curveTo(18.3616f, 7.68f, 18.3616f, 7.0479f, 17.9706f, 6.6568f)
        curveTo(17.5795f, 6.2658f, 16.9474f, 6.2658f, 16.5564f, 6.6568f)
        lineTo(12.3137f, 10.8995f)
        lineTo(8.0711f, 6.6568f)
        curveTo(7.68f, 6.2658f, 7.0479f, 6.2658f, 6.6569f, 6.6568f)
        curveTo(6.2658f, 7.0479f, 6.2658f, 7.68f, 6.6569f, 8.0711f)
        lineTo(10.8995f, 12.3137f)
        lineTo(6.6569f, 16.5563f)
        curveTo(6.2658f, 16.9474f, 6.2658f, 17.5795f, 6.6569f, 17.9706f)
        curveTo(7.0479f, 18.3616f, 7.68f, 18.3616f, 8.0711f, 17.9706f)
        lineTo(12.3137f, 13.7279f)
        lineTo(16.5564f, 17.9706f)
        curveTo(16.9474f, 18.3616f, 17.5795f, 18.3616f, 17.9706f, 17.9706f)
        curveTo(18.3616f, 17.5795f, 18.3616f, 16.9474f, 17.9706f, 16.5563f)
        close()
      }
    }
      .build()

    return _close!!
  }
