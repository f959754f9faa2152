/*
 * Defines the Filter extension property on PromB2bIcons.Medium, which builds a 24 by 24
 * funnel-shaped vector icon once and returns the cached instance on later reads. It uses one
 * EvenOdd path with three subpaths.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

/**
 * Cache for the built funnel icon; it stays null until the first read.
 */
private var _filter: ImageVector? = null

public val PromB2bIcons.`Medium`.Filter: ImageVector
    get() {
        // Returns the cached vector so the builder below only runs while the cache is empty.
        if (_filter != null) {
            return _filter!!
        }
      _filter = ImageVector.Builder(
      name = "Filter",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f
    ).apply {
        // EvenOdd fill lets the two inner subpaths cut holes in the outer funnel, since each point
        // in them is enclosed twice.
        path(
      fill = SolidColor(Color(0xFF01011B)),
      fillAlpha = 1.0f,
      stroke = null,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4.0f,
      pathFillType = PathFillType.EvenOdd
    ) {
      // Upper hollow from x 6 to 18 and y 5 to 11; with the stem hole below, it leaves a solid bar
      // between y 11 and 13.
      moveTo(18.0f, 7.039f)
      curveTo(18.0f, 7.344f, 17.863f, 7.629f, 17.624f, 7.819f)
      lineTo(13.649f, 11.0f)
      horizontalLineTo(10.351f)
      lineTo(6.376f, 7.82f)
      curveTo(6.137f, 7.629f, 6.0f, 7.344f, 6.0f, 7.039f)
      verticalLineTo(5.0f)
      horizontalLineTo(18.0f)
      verticalLineTo(7.039f)
      close()
      // Stem hole from x 11 to 13, whose bottom slants from y 17.382 up to 16.382.
      moveTo(11.0f, 17.382f)
      verticalLineTo(13.0f)
      horizontalLineTo(13.0f)
      verticalLineTo(16.382f)
      lineTo(11.0f, 17.382f)
      close()
      // Outer funnel from y 3 at the top narrowing into the stem, which ends at y 20.618 on the
      // left and 17.618 on the right.
      moveTo(4.0f, 3.0f)
      verticalLineTo(7.039f)
      curveTo(4.0f, 7.955f, 4.41f, 8.809f, 5.126f, 9.382f)
      lineTo(9.0f, 12.48f)
      verticalLineTo(20.618f)
      lineTo(15.0f, 17.618f)
      verticalLineTo(12.48f)
      lineTo(18.874f, 9.381f)
      curveTo(19.59f, 8.809f, 20.0f, 7.955f, 20.0f, 7.039f)
      verticalLineTo(3.0f)
      horizontalLineTo(4.0f)
      close()
    }
  }.build()
        return _filter!!
    }
