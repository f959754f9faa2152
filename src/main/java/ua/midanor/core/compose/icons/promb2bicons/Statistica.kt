/*
 * Supplies a 24 by 24 dp vector icon as an extension property on PromB2bIcons.Medium. The first
 * read runs the ImageVector builder and stores the result in a private file-level variable, and
 * later reads return that stored instance. One even-odd path draws three round-topped bars cut out
 * of a larger stepped shape that stands on a baseline with rounded ends.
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
 * Null until the getter first runs, and the cached icon from then on.
 */
private var _statistica: ImageVector? = null

public val PromB2bIcons.Medium.Statistica: ImageVector
  get() {
    if (_statistica != null) {
      return _statistica!!
    }
    _statistica = Builder(name = "Statistica", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // One opaque fill and no stroke. Under EvenOdd the three bar contours sit inside the last,
      // outer contour, so they become holes and only 2-unit walls remain, e.g. the outer edge at x
      // 3 and the first bar at x 5.
      path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = EvenOdd) {
        moveTo(15.0f, 20.0f)
        verticalLineTo(7.0f)
        verticalLineTo(6.0f)
        // Rounds the bar's top-left corner with radius 1. The control points sit 0.448 from the
        // corner, which is 1 minus the usual 0.552 circle factor.
        curveTo(15.0f, 5.448f, 15.448f, 5.0f, 16.0f, 5.0f)
        horizontalLineTo(18.0f)
        verticalLineTo(20.0f)
        horizontalLineTo(15.0f)
        close()
        moveTo(10.0f, 20.0f)
        verticalLineTo(11.0f)
        verticalLineTo(10.0f)
        curveTo(10.0f, 9.448f, 10.448f, 9.0f, 11.0f, 9.0f)
        horizontalLineTo(13.0f)
        verticalLineTo(20.0f)
        horizontalLineTo(10.0f)
        close()
        moveTo(5.0f, 20.0f)
        verticalLineTo(14.0f)
        curveTo(5.0f, 13.448f, 5.448f, 13.0f, 6.0f, 13.0f)
        horizontalLineTo(8.0f)
        verticalLineTo(20.0f)
        horizontalLineTo(5.0f)
        close()
        // Outer contour: it steps from a top at y 3 down through y 7 and y 11, then runs a
        // baseline band from y 20 to y 22 that closes with half-round ends at x 1 and x 22.
        moveTo(21.0f, 20.0f)
        horizontalLineTo(20.0f)
        verticalLineTo(3.0f)
        horizontalLineTo(16.0f)
        curveTo(14.346f, 3.0f, 13.0f, 4.346f, 13.0f, 6.0f)
        verticalLineTo(7.0f)
        horizontalLineTo(11.0f)
        curveTo(9.346f, 7.0f, 8.0f, 8.346f, 8.0f, 10.0f)
        verticalLineTo(11.0f)
        horizontalLineTo(6.0f)
        curveTo(4.346f, 11.0f, 3.0f, 12.346f, 3.0f, 14.0f)
        verticalLineTo(20.0f)
        horizontalLineTo(2.0f)
        curveTo(1.447f, 20.0f, 1.0f, 20.447f, 1.0f, 21.0f)
        curveTo(1.0f, 21.553f, 1.447f, 22.0f, 2.0f, 22.0f)
        horizontalLineTo(3.0f)
        horizontalLineTo(8.0f)
        horizontalLineTo(10.0f)
        horizontalLineTo(13.0f)
        horizontalLineTo(15.0f)
        horizontalLineTo(20.0f)
        horizontalLineTo(21.0f)
        curveTo(21.553f, 22.0f, 22.0f, 21.553f, 22.0f, 21.0f)
        curveTo(22.0f, 20.447f, 21.553f, 20.0f, 21.0f, 20.0f)
        close()
      }
    }
    .build()
    return _statistica!!
  }
