/*
 * Defines the ErrorApp extension property on PromB2bIcons.Medium, which builds a 24 by 24 vector
 * icon on first read and keeps it in a private file-level variable. The icon is a rounded
 * rectangle with a circled diagonal cross over its lower right corner. The getter checks the
 * cached value first and only runs the ImageVector.Builder chain while that value is still null.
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
 * Holds the built icon; it stays null until the getter below first runs and is never cleared in
 * this file.
 */
private var _errorApp: ImageVector? = null

public val PromB2bIcons.`Medium`.ErrorApp: ImageVector
    get() {
        // On every read after the first build, the stored vector is returned, so the path data
        // below is only evaluated while the field is null.
        if (_errorApp != null) {
            return _errorApp!!
        }
      // Viewport and default size are both 24, so one path unit maps to 1dp at default size; e.g.
      // the point (18, 11.812) sits 18dp from the left edge.
      _errorApp = ImageVector.Builder(
      name = "Error-app",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f
    ).apply {
        // One path holds five subpaths, and EvenOdd paints a point only when an odd number of them
        // enclose it. For example, a point on the cross lies inside the outline, the inner circle
        // and the cross, which is three, so it is painted. A point inside the inner panel lies in
        // two and stays hollow.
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
      // Outer outline is a rounded rectangle from x 4 to 18 and y 2 to 21 whose lower right corner
      // bulges into a circle of radius 6 around (15, 17), reaching x 21 and y 23.
      moveTo(18.0f, 11.812f)
      verticalLineTo(5.0f)
      curveTo(18.0f, 3.346f, 16.654f, 2.0f, 15.0f, 2.0f)
      horizontalLineTo(7.0f)
      curveTo(5.346f, 2.0f, 4.0f, 3.346f, 4.0f, 5.0f)
      verticalLineTo(18.0f)
      curveTo(4.0f, 19.654f, 5.346f, 21.0f, 7.0f, 21.0f)
      horizontalLineTo(10.25f)
      curveTo(10.3216f, 21.0f, 10.3871f, 20.981f, 10.4527f, 20.9621f)
      curveTo(10.4668f, 20.958f, 10.4808f, 20.9539f, 10.495f, 20.95f)
      curveTo(11.596f, 22.204f, 13.205f, 23.0f, 15.0f, 23.0f)
      curveTo(18.309f, 23.0f, 21.0f, 20.309f, 21.0f, 17.0f)
      curveTo(21.0f, 14.785f, 19.79f, 12.852f, 18.0f, 11.812f)
      close()
      // Inner cutout runs from x 6 to 16 and y 4 to 19, with its lower right carved along that
      // same radius-6 circle, so a 2-unit border remains and the disc around (15, 17) stays solid.
      moveTo(7.0f, 19.0f)
      curveTo(6.448f, 19.0f, 6.0f, 18.552f, 6.0f, 18.0f)
      verticalLineTo(5.0f)
      curveTo(6.0f, 4.448f, 6.448f, 4.0f, 7.0f, 4.0f)
      horizontalLineTo(15.0f)
      curveTo(15.552f, 4.0f, 16.0f, 4.448f, 16.0f, 5.0f)
      verticalLineTo(11.09f)
      curveTo(15.674f, 11.035f, 15.342f, 11.0f, 15.0f, 11.0f)
      curveTo(11.691f, 11.0f, 9.0f, 13.691f, 9.0f, 17.0f)
      curveTo(9.0f, 17.702f, 9.128f, 18.373f, 9.35f, 19.0f)
      horizontalLineTo(7.0f)
      close()
      // Circle of radius 4 around (15, 17); lying inside the solid disc, it becomes a hole and
      // leaves a ring 2 units wide.
      moveTo(11.0f, 17.0f)
      curveTo(11.0f, 19.206f, 12.794f, 21.0f, 15.0f, 21.0f)
      curveTo(17.206f, 21.0f, 19.0f, 19.206f, 19.0f, 17.0f)
      curveTo(19.0f, 14.794f, 17.206f, 13.0f, 15.0f, 13.0f)
      curveTo(12.794f, 13.0f, 11.0f, 14.794f, 11.0f, 17.0f)
      close()
      // Pill from x 9 to 13 and y 5 to 7; it sits inside the cutout, so three subpaths enclose it
      // and it is painted.
      moveTo(10.0f, 7.0f)
      horizontalLineTo(12.0f)
      curveTo(12.553f, 7.0f, 13.0f, 6.553f, 13.0f, 6.0f)
      curveTo(13.0f, 5.447f, 12.553f, 5.0f, 12.0f, 5.0f)
      horizontalLineTo(10.0f)
      curveTo(9.447f, 5.0f, 9.0f, 5.447f, 9.0f, 6.0f)
      curveTo(9.0f, 6.553f, 9.447f, 7.0f, 10.0f, 7.0f)
      close()
      // Diagonal cross centred at (15, 17), made of four rounded arms whose inner corners sit
      // 1.414 from the centre, e.g. (15, 15.586); it lies inside the hollow circle, so it is
      // painted again.
      moveTo(15.0f, 15.586f)
      lineTo(15.293f, 15.293f)
      curveTo(15.684f, 14.902f, 16.316f, 14.902f, 16.707f, 15.293f)
      curveTo(17.098f, 15.684f, 17.098f, 16.316f, 16.707f, 16.707f)
      lineTo(16.414f, 17.0f)
      lineTo(16.707f, 17.293f)
      curveTo(17.098f, 17.684f, 17.098f, 18.316f, 16.707f, 18.707f)
      curveTo(16.512f, 18.902f, 16.256f, 19.0f, 16.0f, 19.0f)
      curveTo(15.744f, 19.0f, 15.488f, 18.902f, 15.293f, 18.707f)
      lineTo(15.0f, 18.414f)
      lineTo(14.707f, 18.707f)
      curveTo(14.512f, 18.902f, 14.256f, 19.0f, 14.0f, 19.0f)
      curveTo(13.744f, 19.0f, 13.488f, 18.902f, 13.293f, 18.707f)
      curveTo(12.902f, 18.316f, 12.902f, 17.684f, 13.293f, 17.293f)
      lineTo(13.586f, 17.0f)
      lineTo(13.293f, 16.707f)
      curveTo(12.902f, 16.316f, 12.902f, 15.684f, 13.293f, 15.293f)
      curveTo(13.684f, 14.902f, 14.316f, 14.902f, 14.707f, 15.293f)
      lineTo(15.0f, 15.586f)
      close()
    }
  }.build()
        return _errorApp!!
    }
