/*
 * Builds a two-path logo vector the first time the extension property is read, and keeps it in a
 * private file-level variable for later reads. Both paths sit in one group and share a 24 by 24
 * viewport and default size. The blue path is drawn first and leaves an inner region unfilled. The
 * white path drawn after it covers that region. A themed preview composable shows the icon inside
 * the preview containers.
 */
@file:JvmName("FacebookKt")

package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer
import ua.midanor.b2c.core.design.preview.PreviewContainer

public val PromIcons.Logo.Facebook: ImageVector
  get() {
    if (_facebook != null) {
      return _facebook!!
    }
    _facebook = Builder(name = "Facebook", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // A group with no arguments applies no rotation, scale or translation, so path coordinates
      // map straight onto the viewport.
      group {
        path(fill = SolidColor(Color(0xFF1877F2)), stroke = null, strokeLineWidth = 0.0f,
            strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
            pathFillType = NonZero) {
          // The path starts at (22, 12), and the first curves pass through (12, 2) and (2, 12).
          // Its outer edge therefore spans 2 to 22 on both axes around the centre (12, 12).
          moveTo(22.0f, 12.0f)
          curveTo(22.0f, 6.4771f, 17.5229f, 2.0f, 12.0f, 2.0f)
          curveTo(6.4771f, 2.0f, 2.0f, 6.4771f, 2.0f, 12.0f)
          curveTo(2.0f, 16.9912f, 5.6568f, 21.1283f, 10.4375f, 21.8785f)
          verticalLineTo(14.8906f)
          horizontalLineTo(7.8984f)
          verticalLineTo(12.0f)
          horizontalLineTo(10.4375f)
          verticalLineTo(9.7969f)
          curveTo(10.4375f, 7.2906f, 11.9305f, 5.9063f, 14.2146f, 5.9063f)
          curveTo(15.3084f, 5.9063f, 16.4531f, 6.1016f, 16.4531f, 6.1016f)
          verticalLineTo(8.5625f)
          horizontalLineTo(15.1922f)
          curveTo(13.95f, 8.5625f, 13.5625f, 9.3334f, 13.5625f, 10.125f)
          verticalLineTo(12.0f)
          horizontalLineTo(16.3359f)
          // This is the blue path's only lineTo. The white path below starts at these same two
          // endpoints, so the two shapes share this edge.
          lineTo(15.8926f, 14.8906f)
          horizontalLineTo(13.5625f)
          verticalLineTo(21.8785f)
          curveTo(18.3432f, 21.1283f, 22.0f, 16.9912f, 22.0f, 12.0f)
          close()
        }
        // This path is painted after the blue one, so it shows in front wherever they overlap. Its
        // outline reuses the blue path's inner corner points in reverse order.
        path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
            strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
            pathFillType = NonZero) {
          moveTo(15.8926f, 14.8906f)
          lineTo(16.3359f, 12.0f)
          horizontalLineTo(13.5625f)
          verticalLineTo(10.125f)
          curveTo(13.5625f, 9.3342f, 13.95f, 8.5625f, 15.1922f, 8.5625f)
          horizontalLineTo(16.4531f)
          verticalLineTo(6.1016f)
          curveTo(16.4531f, 6.1016f, 15.3088f, 5.9063f, 14.2146f, 5.9063f)
          curveTo(11.9305f, 5.9063f, 10.4375f, 7.2906f, 10.4375f, 9.7969f)
          verticalLineTo(12.0f)
          horizontalLineTo(7.8984f)
          verticalLineTo(14.8906f)
          horizontalLineTo(10.4375f)
          verticalLineTo(21.8785f)
          // The bottom edge bulges to y = 22.0405 between x = 10.4375 and 13.5625. It fills the
          // gap the blue contour leaves under the inner shape.
          curveTo(11.4729f, 22.0405f, 12.5271f, 22.0405f, 13.5625f, 21.8785f)
          verticalLineTo(14.8906f)
          horizontalLineTo(15.8926f)
          close()
        }
      }
    }.build()
    // The variable was assigned just above, so the assertion holds here.
    return _facebook!!
  }

private var _facebook: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
  PreviewContainer {
    LogoIconPreviewContainer(PromIcons.Logo.Facebook)
  }
}
