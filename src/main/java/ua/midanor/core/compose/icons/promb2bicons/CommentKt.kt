/*
 * Builds a 24 by 24 dp speech-bubble icon with two text lines inside. The icon is made on the
 * first read of the extension property and cached in a file-private variable. One path holds four
 * closed subpaths filled with the even-odd rule, so the number of outlines around a point decides
 * whether it is painted.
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
 * Null until the first read; after that, every read returns this instance.
 */
private var _comment: ImageVector? = null

public val PromB2bIcons.Medium.Comment: ImageVector
  get() {
    if (_comment != null) {
      return _comment!!
    }
    // This is reached only while the cache is empty.
    _comment = Builder(
      name = "Comment",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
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
        // This is the inner outline of the bubble: x 4 to 20, y 4.5 to 16.5, with a tail tip near
        // (12, 19.43). Under even-odd it cuts the hole that leaves a rim about 2 units wide.
        moveTo(20.0f, 15.5f)
        curveTo(20.0f, 16.052f, 19.552f, 16.5f, 19.0f, 16.5f)
        horizontalLineTo(14.5f)
        lineTo(12.482f, 19.19f)
        curveTo(12.325f, 19.4f, 12.112f, 19.432f, 12.0f, 19.432f)
        curveTo(11.888f, 19.432f, 11.675f, 19.4f, 11.518f, 19.191f)
        lineTo(9.5f, 16.5f)
        horizontalLineTo(5.0f)
        curveTo(4.448f, 16.5f, 4.0f, 16.052f, 4.0f, 15.5f)
        verticalLineTo(5.5f)
        curveTo(4.0f, 4.949f, 4.448f, 4.5f, 5.0f, 4.5f)
        horizontalLineTo(19.0f)
        curveTo(19.552f, 4.5f, 20.0f, 4.949f, 20.0f, 5.5f)
        verticalLineTo(15.5f)
        close()
        // This is the outer outline, x 2 to 22. The point (3, 10) lies only inside this subpath
        // (count 1, painted), while (10, 6) lies inside both outlines (count 2, left empty).
        moveTo(19.0f, 2.5f)
        horizontalLineTo(5.0f)
        curveTo(3.346f, 2.5f, 2.0f, 3.8508f, 2.0f, 5.5108f)
        verticalLineTo(15.5467f)
        curveTo(2.0f, 17.2066f, 3.346f, 18.5575f, 5.0f, 18.5575f)
        horizontalLineTo(8.5f)
        lineTo(9.918f, 20.4563f)
        curveTo(10.415f, 21.1196f, 11.174f, 21.5f, 12.0f, 21.5f)
        curveTo(12.826f, 21.5f, 13.585f, 21.1196f, 14.082f, 20.4553f)
        lineTo(15.5f, 18.5575f)
        horizontalLineTo(19.0f)
        curveTo(20.654f, 18.5575f, 22.0f, 17.2066f, 22.0f, 15.5467f)
        verticalLineTo(5.5108f)
        curveTo(22.0f, 3.8508f, 20.654f, 2.5f, 19.0f, 2.5f)
        close()
        // This is a pill-shaped bar from x 7 to 17 and y 7.5 to 9.5. The point (12, 8.5) lies
        // inside the outer outline, the inner outline and this bar, so its count is 3 and it is
        // painted again.
        moveTo(16.0f, 7.5f)
        horizontalLineTo(8.0f)
        curveTo(7.447f, 7.5f, 7.0f, 7.947f, 7.0f, 8.5f)
        curveTo(7.0f, 9.053f, 7.447f, 9.5f, 8.0f, 9.5f)
        horizontalLineTo(16.0f)
        curveTo(16.553f, 9.5f, 17.0f, 9.053f, 17.0f, 8.5f)
        curveTo(17.0f, 7.947f, 16.553f, 7.5f, 16.0f, 7.5f)
        close()
        // This is a shorter second bar, x 7 to 13 and y 11.5 to 13.5, painted by the same count of
        // 3.
        moveTo(12.0f, 11.5f)
        horizontalLineTo(8.0f)
        curveTo(7.447f, 11.5f, 7.0f, 11.947f, 7.0f, 12.5f)
        curveTo(7.0f, 13.053f, 7.447f, 13.5f, 8.0f, 13.5f)
        horizontalLineTo(12.0f)
        curveTo(12.553f, 13.5f, 13.0f, 13.053f, 13.0f, 12.5f)
        curveTo(13.0f, 11.947f, 12.553f, 11.5f, 12.0f, 11.5f)
        close()
      }
    }
      .build()

    return _comment!!
  }
