/*
 * Builds the multi-colour DeliveryAuto logo as a 24 by 24 vector the first time the extension
 * property is read. It caches the result in a private file-level variable, so later reads return
 * the same ImageVector. Four filled paths are emitted in order, so each later path paints over the
 * earlier ones where they overlap. A themed preview composable wraps the icon in the preview
 * containers.
 */
@file:JvmName("DeliveryAutoKt")

package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer
import ua.midanor.b2c.core.design.preview.PreviewContainer

public val PromIcons.Logo.DeliveryAuto: ImageVector
  get() {
    // On a cache hit the built vector is reused, and the builder below never runs again.
    if (_deliveryAuto != null) {
      return _deliveryAuto!!
    }
    // Viewport and default size are both 24, so one path unit is 1dp at default size. Drawn at
    // 48dp, the point x = 4.0 lands at 8dp.
    _deliveryAuto = Builder(name = "DeliveryAuto", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Each colour has alpha 0xFF, so every path is fully opaque. No stroke is drawn, only the
      // fill.
      path(fill = SolidColor(Color(0xFF8EB73D)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        moveTo(4.0f, 11.4379f)
        verticalLineTo(3.0925f)
        horizontalLineTo(9.7571f)
        lineTo(11.3311f, 4.9814f)
        lineTo(9.7571f, 7.0806f)
        horizontalLineTo(8.4074f)
        verticalLineTo(9.3888f)
        verticalLineTo(11.4379f)
        // The path returns to its start through (6.2037, 9.7036), which puts a notch in the bottom
        // edge before close() joins back to (4, 11.4379).
        lineTo(6.2037f, 9.7036f)
        lineTo(4.0f, 11.4379f)
        close()
      }
      path(fill = SolidColor(Color(0xFF3D5DAA)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        moveTo(4.0f, 20.0926f)
        verticalLineTo(12.5926f)
        lineTo(6.2037f, 11.0186f)
        lineTo(8.4074f, 12.5926f)
        verticalLineTo(16.3149f)
        horizontalLineTo(10.5f)
        lineTo(9.2047f, 18.2037f)
        lineTo(10.5f, 20.0926f)
        horizontalLineTo(4.0f)
        close()
      }
      path(fill = SolidColor(Color(0xFFFFCE1C)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        moveTo(12.5741f, 4.8889f)
        lineTo(11.0f, 3.0f)
        // This curve is the outer arc of the shape. The curveTo further down, traced in the
        // opposite direction, forms its inner edge.
        curveTo(17.9259f, 3.3148f, 19.6852f, 8.5741f, 20.0f, 11.0926f)
        lineTo(17.4815f, 12.9815f)
        lineTo(15.2778f, 11.4074f)
        curveTo(14.9444f, 8.537f, 12.2593f, 7.0926f, 11.0f, 7.0926f)
        lineTo(12.5741f, 4.8889f)
        close()
      }
      path(fill = SolidColor(Color(0xFFA6A9AE)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        moveTo(11.5555f, 16.3147f)
        lineTo(10.2963f, 18.2036f)
        lineTo(11.5555f, 20.0925f)
        curveTo(16.8444f, 20.0925f, 20.0185f, 15.9814f, 20.0185f, 12.2036f)
        lineTo(17.5f, 14.0925f)
        lineTo(15.2963f, 12.5184f)
        curveTo(14.6667f, 15.3518f, 12.6049f, 15.9999f, 11.5555f, 16.3147f)
        close()
      }
    }.build()
    // The variable was assigned just above, so the assertion holds on this path.
    return _deliveryAuto!!
  }

/**
 * Stays null until the getter runs for the first time, and holds the built vector after that.
 */
private var _deliveryAuto: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
  PreviewContainer {
    LogoIconPreviewContainer(PromIcons.Logo.DeliveryAuto)
  }
}
