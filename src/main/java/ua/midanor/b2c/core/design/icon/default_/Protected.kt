package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * Same caching rule as the other icons: it is null until the first read, and after that the one
 * built vector is returned.
 */
private var _protected: ImageVector? = null

/**
 * This variable property is used to cache the value of the 'protected' icon.
 *
 * It is an extension property of the 'PromIcons.Default' object.
 * If '_protected' is null, a new ImageVector is created using the 'ImageVector.Builder' class.
 * The ImageVector's properties are set up, and two paths are added to it.
 * The built ImageVector is then cached in '_protected' and returned.
 * If '_protected' is not null, it returns the cached ImageVector.
 * This approach ensures that the ImageVector is only created once.
 */
public val PromIcons.Default.protected: ImageVector
  get() {
    // The !! is needed because a mutable top-level var cannot be smart-cast after the null check.
    if (_protected != null) {
      return _protected!!
    }
    _protected = ImageVector.Builder(
      name = "Protected",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // Fill colors are fixed in the vector itself: green for the shield, white for the check.
      path(
        fill = SolidColor(Color(0xFF188711)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero,
      ) {
        // The shield outline spans the whole viewport height, from the top point at y 0 to the
        // bottom curve ending at y 24.
        moveTo(12.0f, 0.0f)
        lineTo(1.5f, 4.3636f)
        verticalLineTo(10.9091f)
        curveTo(1.5f, 16.9636f, 5.98f, 22.6255f, 12.0f, 24.0f)
        curveTo(18.02f, 22.6255f, 22.5f, 16.9636f, 22.5f, 10.9091f)
        verticalLineTo(4.3636f)
        lineTo(12.0f, 0.0f)
        close()
      }
      // Paths paint in order, so this white checkmark must stay after the green shield to show on
      // top of it.
      path(
        fill = SolidColor(Color(0xFFFFFFFF)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        moveTo(17.8203f, 7.2476f)
        curveTo(18.4567f, 7.7779f, 18.5427f, 8.7238f, 18.0123f, 9.3602f)
        lineTo(11.3421f, 17.3645f)
        lineTo(7.3612f, 13.5428f)
        curveTo(6.7636f, 12.9691f, 6.7442f, 12.0196f, 7.3179f, 11.4219f)
        curveTo(7.8916f, 10.8243f, 8.8412f, 10.8049f, 9.4388f, 11.3787f)
        lineTo(11.0979f, 12.9714f)
        lineTo(15.7077f, 7.4397f)
        curveTo(16.238f, 6.8032f, 17.1839f, 6.7173f, 17.8203f, 7.2476f)
        close()
      }
    }.build()
    return _protected!!
  }

@ThemedPreviews
@Composable
private fun IconPreview() {
  PreviewContainer { PromIcons.Default.protected }
}
