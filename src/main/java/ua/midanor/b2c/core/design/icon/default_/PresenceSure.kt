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
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

/**
 * Holds the built icon. It stays null until the getter first runs, and every later read reuses it.
 */
private var _presenceSure: ImageVector? = null

/**
 * This variable property is used to cache the value of the 'presenceSure' icon.
 *
 * It is an extension property of the 'PromIcons.Default' object.
 * If '_presenceSure' is null, a new ImageVector is created using the 'ImageVector.Builder' class.
 * The ImageVector's properties are set up, and a Path is added to it.
 * The built ImageVector is then cached in '_presenceSure' and returned.
 * If '_presenceSure' is not null, it returns the cached ImageVector.
 * This approach ensures that the ImageVector is only created once.
 */
public val PromIcons.Default.presenceSure: ImageVector
  get() {
    // The !! is needed because a mutable top-level var cannot be smart-cast after the null check.
    if (_presenceSure != null) {
      return _presenceSure!!
    }
    // The 24 by 24 viewport matches the 24dp default size, so one path unit is one dp at that
    // size.
    _presenceSure = ImageVector.Builder(
        name = "PresenceSure",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
      ).apply {
        path(
          fill = SolidColor(Color(0xFF01011B)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero,
        ) {
          moveTo(12.0f, 21.236f)
          lineTo(8.432f, 22.98f)
          lineTo(6.5707f, 19.4734f)
          lineTo(2.66f, 18.7867f)
          lineTo(3.216f, 14.8534f)
          lineTo(0.4533f, 12.0f)
          lineTo(3.2133f, 9.1467f)
          lineTo(2.6587f, 5.2133f)
          lineTo(6.5693f, 4.528f)
          lineTo(8.432f, 1.02f)
          lineTo(12.0f, 2.764f)
          lineTo(15.568f, 1.02f)
          lineTo(17.4293f, 4.5267f)
          lineTo(21.34f, 5.2133f)
          lineTo(20.784f, 9.1467f)
          lineTo(23.5467f, 12.0f)
          lineTo(20.7867f, 14.8534f)
          lineTo(21.3413f, 18.7867f)
          lineTo(17.4307f, 19.472f)
          lineTo(15.5693f, 22.98f)
          lineTo(12.0f, 21.236f)
          close()
          // This checkmark winds opposite to the outline above, so under NonZero it is cut out as
          // a hole. Reversing either subpath would fill it instead.
          moveTo(8.156f, 10.916f)
          lineTo(6.6667f, 12.4094f)
          lineTo(10.5453f, 16.296f)
          lineTo(17.3333f, 9.4934f)
          lineTo(15.844f, 8.0f)
          lineTo(10.5453f, 13.3107f)
          lineTo(8.156f, 10.916f)
          close()
        }
      }.build()
    return _presenceSure!!
  }

@ThemedPreviews
@Composable
private fun IconPreview() {
  DefaultIconPreviewContainer(PromIcons.Default.presenceSure)
}
