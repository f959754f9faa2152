/*
 * Defines the pick-up icon as a Compose ImageVector exposed as an extension property on
 * PromIcons.Default. The getter builds the vector on the first read, stores it in the file-private
 * _pickUp field and returns that same instance on later reads. The drawing is two filled paths in
 * a 25 by 24 viewport: a small rounded bar and a larger even-odd outline whose inner contours
 * become holes. A themed preview renders the result.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

/**
 * The Builder below runs only while _pickUp is still null, and nothing in this file resets the
 * field to null.
 */
val PromIcons.Default.PickUp: ImageVector get() {
  if (_pickUp != null) {
    return _pickUp!!
  }
  _pickUp = Builder(name = "Pickup", defaultWidth = 25.0.dp, defaultHeight = 24.0.dp, viewportWidth
      = 25.0f, viewportHeight = 24.0f).apply {
    group(name = "") {
      // A single rounded bar: two straight edges joined by half-circle caps of radius 1, since
      // each cap spans a chord of about 2 units.
      path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap
          = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(15.7878f, 11.5777f)
        curveTo(16.3003f, 11.3719f, 16.549f, 10.7896f, 16.3432f, 10.2771f)
        curveTo(16.1374f, 9.7646f, 15.5551f, 9.516f, 15.0425f, 9.7218f)
        lineTo(13.1866f, 10.4671f)
        curveTo(12.6741f, 10.6729f, 12.4255f, 11.2552f, 12.6313f, 11.7677f)
        curveTo(12.8371f, 12.2802f, 13.4194f, 12.5288f, 13.9319f, 12.323f)
        lineTo(15.7878f, 11.5777f)
        close()
      }
      path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap
          = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
        // The outer outline includes a wheel arc of radius 3.5 around (12.64, 19.17), since
        // 16.1373 - 12.6373 = 3.5.
        moveTo(2.2667f, 3.6509f)
        lineTo(7.3398f, 4.0668f)
        lineTo(8.8744f, 7.8882f)
        lineTo(18.1542f, 4.1618f)
        lineTo(22.2532f, 14.3696f)
        lineTo(22.7172f, 14.1832f)
        curveTo(23.2297f, 13.9774f, 23.812f, 14.2261f, 24.0178f, 14.7386f)
        curveTo(24.2236f, 15.2511f, 23.975f, 15.8334f, 23.4624f, 16.0392f)
        lineTo(16.1325f, 18.9826f)
        curveTo(16.1357f, 19.0435f, 16.1373f, 19.1048f, 16.1373f, 19.1665f)
        curveTo(16.1373f, 21.0995f, 14.5703f, 22.6665f, 12.6373f, 22.6665f)
        curveTo(10.7043f, 22.6665f, 9.1373f, 21.0995f, 9.1373f, 19.1665f)
        curveTo(9.1373f, 18.1645f, 9.5584f, 17.2608f, 10.2333f, 16.6227f)
        curveTo(10.2158f, 16.5902f, 10.1999f, 16.5563f, 10.1858f, 16.5212f)
        lineTo(5.9445f, 5.9591f)
        lineTo(2.1033f, 5.6442f)
        // These two curves round off the left end with a cap of radius about 1 and return to the
        // start point.
        curveTo(1.5529f, 5.599f, 1.1432f, 5.1162f, 1.1884f, 4.5658f)
        curveTo(1.2335f, 4.0154f, 1.7163f, 3.6057f, 2.2667f, 3.6509f)
        close()
        // The box cut-out's lower side follows the wheel's 3.5 radius, from (12.02, 15.72) round
        // to (15.46, 17.10).
        moveTo(12.0197f, 15.7208f)
        curveTo(12.2202f, 15.6851f, 12.4266f, 15.6665f, 12.6373f, 15.6665f)
        curveTo(13.7961f, 15.6665f, 14.8234f, 16.2297f, 15.4604f, 17.0973f)
        lineTo(20.3972f, 15.1148f)
        lineTo(17.0435f, 6.7631f)
        lineTo(9.6197f, 9.7442f)
        lineTo(12.0197f, 15.7208f)
        close()
        // The hub hole is a circle of radius 1.5 around the same centre (14.1373 - 12.6373 = 1.5),
        // so the wheel is left as a ring 2 units wide.
        moveTo(14.1373f, 19.1665f)
        curveTo(14.1373f, 19.9949f, 13.4657f, 20.6665f, 12.6373f, 20.6665f)
        curveTo(11.8089f, 20.6665f, 11.1373f, 19.9949f, 11.1373f, 19.1665f)
        curveTo(11.1373f, 18.3381f, 11.8089f, 17.6665f, 12.6373f, 17.6665f)
        curveTo(13.4657f, 17.6665f, 14.1373f, 18.3381f, 14.1373f, 19.1665f)
        close()
      }
    }
  }
  .build()
  // The field is non-null here because it was assigned just above.
  return _pickUp!!
}

/**
 * This cache is file-private, so only the getter above reads or writes it.
 */
private var _pickUp: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
  DefaultIconPreviewContainer(PromIcons.Default.PickUp)
}
