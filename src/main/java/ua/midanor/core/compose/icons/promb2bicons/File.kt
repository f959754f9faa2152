/*
 * Defines the File extension property on PromB2bIcons.Medium, which builds a 24 by 24 vector icon
 * on first read and reuses the stored instance afterwards. The icon is a rounded frame with a tab
 * on its top edge and two horizontal bars inside. It is drawn as one NonZero path, so which
 * regions stay hollow depends on the direction each subpath is traced in.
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
 * Cache for the built icon; null until the first read of File, and never reset in this file.
 */
private var _file: ImageVector? = null

public val PromB2bIcons.`Medium`.File: ImageVector
    get() {
        // Later reads return the stored vector here, so the builder below only runs while the
        // cache is empty.
        if (_file != null) {
            return _file!!
        }
      // Same 24-unit viewport and 24dp default size as the other icons, so path units equal dp at
      // default size.
      _file = ImageVector.Builder(
      name = "File",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f
    ).apply {
        // NonZero fill paints a point whose summed winding is not zero. The inner body contour
        // runs opposite to the outer frame, so the two cancel and the body becomes hollow, while
        // the bars inside it add winding back and are painted.
        path(
      fill = SolidColor(Color(0xFF01011B)),
      fillAlpha = 1.0f,
      stroke = null,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4.0f,
      pathFillType = PathFillType.NonZero
    ) {
      // Lower bar from x 8 to 14 and y 14 to 16. Each rounded end uses two cubic curves of radius
      // 1, e.g. from (9, 14) through (8.2929, 14.2929) to (8, 15).
      moveTo(13.0f, 14.0f)
      horizontalLineTo(9.0f)
      curveTo(8.7348f, 14.0f, 8.4804f, 14.1054f, 8.2929f, 14.2929f)
      curveTo(8.1054f, 14.4804f, 8.0f, 14.7348f, 8.0f, 15.0f)
      curveTo(8.0f, 15.2652f, 8.1054f, 15.5196f, 8.2929f, 15.7071f)
      curveTo(8.4804f, 15.8946f, 8.7348f, 16.0f, 9.0f, 16.0f)
      horizontalLineTo(13.0f)
      curveTo(13.2652f, 16.0f, 13.5196f, 15.8946f, 13.7071f, 15.7071f)
      curveTo(13.8946f, 15.5196f, 14.0f, 15.2652f, 14.0f, 15.0f)
      curveTo(14.0f, 14.7348f, 13.8946f, 14.4804f, 13.7071f, 14.2929f)
      curveTo(13.5196f, 14.1054f, 13.2652f, 14.0f, 13.0f, 14.0f)
      close()
      // Outer frame from x 4 to 20 and y 4 to 22 with corners of radius 3; the top edge rises to y
      // 2 between x 8.18 and 15.82 to form the tab.
      moveTo(17.0f, 4.0f)
      horizontalLineTo(15.82f)
      // These two curves round the right shoulder of the tab from (15.82, 4) up to (13, 2); the
      // curves at 158 mirror them on the left.
      curveTo(15.6137f, 3.4165f, 15.2319f, 2.911f, 14.7271f, 2.5529f)
      curveTo(14.2222f, 2.1949f, 13.6189f, 2.0017f, 13.0f, 2.0f)
      horizontalLineTo(11.0f)
      curveTo(10.3811f, 2.0017f, 9.7778f, 2.1949f, 9.2729f, 2.5529f)
      curveTo(8.7681f, 2.911f, 8.3863f, 3.4165f, 8.18f, 4.0f)
      horizontalLineTo(7.0f)
      curveTo(6.2043f, 4.0f, 5.4413f, 4.3161f, 4.8787f, 4.8787f)
      curveTo(4.3161f, 5.4413f, 4.0f, 6.2043f, 4.0f, 7.0f)
      verticalLineTo(19.0f)
      curveTo(4.0f, 19.7956f, 4.3161f, 20.5587f, 4.8787f, 21.1213f)
      curveTo(5.4413f, 21.6839f, 6.2043f, 22.0f, 7.0f, 22.0f)
      horizontalLineTo(17.0f)
      curveTo(17.7956f, 22.0f, 18.5587f, 21.6839f, 19.1213f, 21.1213f)
      curveTo(19.6839f, 20.5587f, 20.0f, 19.7956f, 20.0f, 19.0f)
      verticalLineTo(7.0f)
      curveTo(20.0f, 6.2043f, 19.6839f, 5.4413f, 19.1213f, 4.8787f)
      curveTo(18.5587f, 4.3161f, 17.7956f, 4.0f, 17.0f, 4.0f)
      close()
      // Opening inside the tab from x 10 to 14 and y 4 to 6, traced against the frame's direction
      // so NonZero leaves it hollow.
      moveTo(10.0f, 5.0f)
      curveTo(10.0f, 4.7348f, 10.1054f, 4.4804f, 10.2929f, 4.2929f)
      curveTo(10.4804f, 4.1054f, 10.7348f, 4.0f, 11.0f, 4.0f)
      horizontalLineTo(13.0f)
      curveTo(13.2652f, 4.0f, 13.5196f, 4.1054f, 13.7071f, 4.2929f)
      curveTo(13.8946f, 4.4804f, 14.0f, 4.7348f, 14.0f, 5.0f)
      verticalLineTo(6.0f)
      horizontalLineTo(10.0f)
      verticalLineTo(5.0f)
      close()
      // Body cutout from x 6 to 18 and y 6 to 20. It runs opposite to the frame, so it becomes
      // hollow.
      moveTo(18.0f, 19.0f)
      curveTo(18.0f, 19.2652f, 17.8946f, 19.5196f, 17.7071f, 19.7071f)
      curveTo(17.5196f, 19.8946f, 17.2652f, 20.0f, 17.0f, 20.0f)
      horizontalLineTo(7.0f)
      curveTo(6.7348f, 20.0f, 6.4804f, 19.8946f, 6.2929f, 19.7071f)
      curveTo(6.1054f, 19.5196f, 6.0f, 19.2652f, 6.0f, 19.0f)
      verticalLineTo(7.0f)
      curveTo(6.0f, 6.7348f, 6.1054f, 6.4804f, 6.2929f, 6.2929f)
      curveTo(6.4804f, 6.1054f, 6.7348f, 6.0f, 7.0f, 6.0f)
      // The top edge drops to y 8 between x 8 and 16, leaving a solid strip under the tab opening.
      horizontalLineTo(8.0f)
      verticalLineTo(7.0f)
      curveTo(8.0f, 7.2652f, 8.1054f, 7.5196f, 8.2929f, 7.7071f)
      curveTo(8.4804f, 7.8946f, 8.7348f, 8.0f, 9.0f, 8.0f)
      horizontalLineTo(15.0f)
      curveTo(15.2652f, 8.0f, 15.5196f, 7.8946f, 15.7071f, 7.7071f)
      curveTo(15.8946f, 7.5196f, 16.0f, 7.2652f, 16.0f, 7.0f)
      verticalLineTo(6.0f)
      horizontalLineTo(17.0f)
      curveTo(17.2652f, 6.0f, 17.5196f, 6.1054f, 17.7071f, 6.2929f)
      curveTo(17.8946f, 6.4804f, 18.0f, 6.7348f, 18.0f, 7.0f)
      verticalLineTo(19.0f)
      close()
      // Upper bar from x 8 to 16 and y 10 to 12. It lies in the hollow body, so its own winding
      // makes it painted.
      moveTo(15.0f, 10.0f)
      horizontalLineTo(9.0f)
      curveTo(8.7348f, 10.0f, 8.4804f, 10.1054f, 8.2929f, 10.2929f)
      curveTo(8.1054f, 10.4804f, 8.0f, 10.7348f, 8.0f, 11.0f)
      curveTo(8.0f, 11.2652f, 8.1054f, 11.5196f, 8.2929f, 11.7071f)
      curveTo(8.4804f, 11.8946f, 8.7348f, 12.0f, 9.0f, 12.0f)
      horizontalLineTo(15.0f)
      curveTo(15.2652f, 12.0f, 15.5196f, 11.8946f, 15.7071f, 11.7071f)
      curveTo(15.8946f, 11.5196f, 16.0f, 11.2652f, 16.0f, 11.0f)
      curveTo(16.0f, 10.7348f, 15.8946f, 10.4804f, 15.7071f, 10.2929f)
      curveTo(15.5196f, 10.1054f, 15.2652f, 10.0f, 15.0f, 10.0f)
      close()
    }
  }.build()
        return _file!!
    }
