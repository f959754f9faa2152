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
 * It is null until the getter first runs; after that the cached vector is returned without
 * rebuilding.
 */
private var _quote: ImageVector? = null

/**
 * This variable property is used to cache the value of the 'quote' icon.
 *
 * It is an extension property of the 'PromIcons.Default' object.
 * If '_quote' is null, a new ImageVector is created using the 'ImageVector.Builder' class.
 * The ImageVector's properties are set up, and a Path is added to it.
 * The built ImageVector is then cached in '_quote' and returned.
 * If '_quote' is not null, it returns the cached ImageVector.
 * This approach ensures that the ImageVector is only created once.
 */
public val PromIcons.Default.quote: ImageVector
  get() {
    // The !! is needed because a mutable top-level var cannot be smart-cast after the null check.
    if (_quote != null) {
      return _quote!!
    }
    _quote = ImageVector.Builder(
      name = "Quote",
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
        // Left quote mark, about 8.33 units wide (x 2.0 to 10.3315) and 13.89 tall (y 5.0 to
        // 18.8855).
        moveTo(10.3315f, 18.8855f)
        verticalLineTo(10.5549f)
        horizontalLineTo(6.1651f)
        lineTo(8.9426f, 5.0f)
        horizontalLineTo(4.7774f)
        lineTo(2.0f, 10.5545f)
        verticalLineTo(18.8851f)
        lineTo(10.3315f, 18.8855f)
        close()
        // The right mark repeats the left one shifted about 11.11 units right (10.3315 to 21.44).
        // Both wind the same way and do not overlap, so NonZero fills both.
        moveTo(21.44f, 18.8855f)
        verticalLineTo(10.5549f)
        horizontalLineTo(17.2745f)
        lineTo(20.0515f, 5.0f)
        horizontalLineTo(15.8851f)
        lineTo(13.1081f, 10.5545f)
        verticalLineTo(18.8851f)
        lineTo(21.44f, 18.8855f)
        close()
      }
    }.build()
    return _quote!!
  }

@ThemedPreviews
@Composable
private fun IconPreview() {
  DefaultIconPreviewContainer(PromIcons.Default.quote)
}
