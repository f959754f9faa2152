/*
 * Builds a 24 by 24 dp icon: a rounded card with two tabs on its left edge and two text lines
 * inside. The icon is made on the first read of the extension property and cached in a
 * file-private variable. Its single path holds four closed subpaths filled with the even-odd rule.
 * The inner outline cuts a hole in the outer one, and the two bars inside that hole are painted
 * again.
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
 * Null until the first read; once set, it is returned unchanged by every later read.
 */
private var _contactList: ImageVector? = null

public val PromB2bIcons.Medium.ContactList: ImageVector
  get() {
    if (_contactList != null) {
      return _contactList!!
    }
    _contactList = Builder(
      name = "Contact-list",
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
        // This is the inner outline: x 6 to 20, y 4 to 20. At y 7 to 9 and y 15 to 17 it has
        // notches that reach in to a rounded end at x 8, which is where the painted rim widens
        // into the tabs.
        moveTo(20.0f, 19.0f)
        curveTo(20.0f, 19.552f, 19.552f, 20.0f, 19.0f, 20.0f)
        horizontalLineTo(7.0f)
        curveTo(6.449f, 20.0f, 6.0f, 19.552f, 6.0f, 19.0f)
        verticalLineTo(17.0f)
        horizontalLineTo(7.0f)
        curveTo(7.552f, 17.0f, 8.0f, 16.553f, 8.0f, 16.0f)
        curveTo(8.0f, 15.447f, 7.552f, 15.0f, 7.0f, 15.0f)
        horizontalLineTo(6.0f)
        verticalLineTo(9.0f)
        horizontalLineTo(7.0f)
        curveTo(7.552f, 9.0f, 8.0f, 8.553f, 8.0f, 8.0f)
        curveTo(8.0f, 7.447f, 7.552f, 7.0f, 7.0f, 7.0f)
        horizontalLineTo(6.0f)
        verticalLineTo(5.0f)
        curveTo(6.0f, 4.448f, 6.449f, 4.0f, 7.0f, 4.0f)
        horizontalLineTo(19.0f)
        curveTo(19.552f, 4.0f, 20.0f, 4.448f, 20.0f, 5.0f)
        verticalLineTo(19.0f)
        close()
        // This is the outer outline: x 4 to 22, y 2 to 22, with tabs sticking out to x 2 at the
        // same heights as the notches. At y 8, for example, only this subpath covers x 2 to 8, so
        // that span is painted, as is x 20 to 22.
        moveTo(19.0f, 2.0f)
        horizontalLineTo(7.0f)
        curveTo(5.346f, 2.0f, 4.0f, 3.346f, 4.0f, 5.0f)
        verticalLineTo(7.0f)
        horizontalLineTo(3.0f)
        curveTo(2.448f, 7.0f, 2.0f, 7.447f, 2.0f, 8.0f)
        curveTo(2.0f, 8.553f, 2.448f, 9.0f, 3.0f, 9.0f)
        horizontalLineTo(4.0f)
        verticalLineTo(15.0f)
        horizontalLineTo(3.0f)
        curveTo(2.448f, 15.0f, 2.0f, 15.447f, 2.0f, 16.0f)
        curveTo(2.0f, 16.553f, 2.448f, 17.0f, 3.0f, 17.0f)
        horizontalLineTo(4.0f)
        verticalLineTo(19.0f)
        curveTo(4.0f, 20.654f, 5.346f, 22.0f, 7.0f, 22.0f)
        horizontalLineTo(19.0f)
        curveTo(20.654f, 22.0f, 22.0f, 20.654f, 22.0f, 19.0f)
        verticalLineTo(5.0f)
        curveTo(22.0f, 3.346f, 20.654f, 2.0f, 19.0f, 2.0f)
        close()
        // This is the first text bar, x 10 to 16 and y 9 to 11. It lies inside both outlines and
        // itself, so its count is 3 and it is painted.
        moveTo(15.0f, 9.0f)
        horizontalLineTo(11.0f)
        curveTo(10.448f, 9.0f, 10.0f, 9.447f, 10.0f, 10.0f)
        curveTo(10.0f, 10.553f, 10.448f, 11.0f, 11.0f, 11.0f)
        horizontalLineTo(15.0f)
        curveTo(15.553f, 11.0f, 16.0f, 10.553f, 16.0f, 10.0f)
        curveTo(16.0f, 9.447f, 15.553f, 9.0f, 15.0f, 9.0f)
        close()
        // This bar (x 10 to 14, y 13 to 15) is traced in the opposite direction from the bar
        // above. Even-odd counts crossings regardless of direction, so it still fills.
        moveTo(11.0f, 13.0f)
        horizontalLineTo(13.0f)
        curveTo(13.553f, 13.0f, 14.0f, 13.447f, 14.0f, 14.0f)
        curveTo(14.0f, 14.553f, 13.553f, 15.0f, 13.0f, 15.0f)
        horizontalLineTo(11.0f)
        curveTo(10.448f, 15.0f, 10.0f, 14.553f, 10.0f, 14.0f)
        curveTo(10.0f, 13.447f, 10.448f, 13.0f, 11.0f, 13.0f)
        close()
      }
    }
      .build()

    return _contactList!!
  }
