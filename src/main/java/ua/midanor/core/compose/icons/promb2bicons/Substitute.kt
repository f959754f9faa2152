/*
 * Supplies a 24 by 24 dp vector icon as an extension property on PromB2bIcons.Medium. It is built
 * on the first read and kept in a private file-level variable for every later read. One closed
 * even-odd contour traces a left-pointing arrowhead. Its 2-unit-thick shaft turns through a half
 * circle and ends in a round cap at the lower left.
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
 * Cached result, which stays null until the getter first builds the icon.
 */
private var _substitute: ImageVector? = null

public val PromB2bIcons.Medium.Substitute: ImageVector
  get() {
    if (_substitute != null) {
      return _substitute!!
    }
    _substitute = Builder(name = "Substitute-2", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = EvenOdd) {
        // The contour starts on the shaft's upper edge where the bend begins. The chevron tip at
        // (5, 8.828) lies midway between the shaft edges at y 7.828 and y 9.828.
        moveTo(14.7422f, 7.828f)
        horizontalLineTo(8.8282f)
        lineTo(9.9492f, 6.707f)
        curveTo(10.3402f, 6.316f, 10.3402f, 5.683f, 9.9492f, 5.293f)
        curveTo(9.5582f, 4.902f, 8.9262f, 4.902f, 8.5352f, 5.293f)
        lineTo(5.0002f, 8.828f)
        lineTo(8.5352f, 12.363f)
        curveTo(8.7302f, 12.558f, 8.9862f, 12.656f, 9.2422f, 12.656f)
        curveTo(9.4982f, 12.656f, 9.7542f, 12.558f, 9.9492f, 12.363f)
        curveTo(10.3402f, 11.973f, 10.3402f, 11.34f, 9.9492f, 10.949f)
        lineTo(8.8282f, 9.828f)
        horizontalLineTo(14.7422f)
        curveTo(16.6722f, 9.828f, 18.2422f, 11.398f, 18.2422f, 13.328f)
        curveTo(18.2422f, 15.258f, 16.6722f, 16.828f, 14.7422f, 16.828f)
        horizontalLineTo(11.2422f)
        // Round end cap of radius 1 centred at (11.2422, 17.828), which joins the inner edge at y
        // 16.828 to the outer edge at y 18.828.
        curveTo(10.6892f, 16.828f, 10.2422f, 17.275f, 10.2422f, 17.828f)
        curveTo(10.2422f, 18.381f, 10.6892f, 18.828f, 11.2422f, 18.828f)
        horizontalLineTo(14.7422f)
        curveTo(17.7742f, 18.828f, 20.2422f, 16.36f, 20.2422f, 13.328f)
        curveTo(20.2422f, 10.296f, 17.7742f, 7.828f, 14.7422f, 7.828f)
        close()
      }
    }
    .build()
    return _substitute!!
  }
