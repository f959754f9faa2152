/*
 * Defines the Respond icon, a bent arrow that runs down from the top left and turns right into a
 * chevron, as a lazily cached extension on PromIcons.Default with a themed preview. The first read
 * of the getter builds the 24×24 ImageVector and keeps it in _respond, and later reads return that
 * instance. The shape is built from five separate closed subpaths that meet along shared edges and
 * are filled together with NonZero.
 */
package ua.midanor.b2c.core.design.icon.default_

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
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Respond: ImageVector
  get() {
    if (_respond != null) {
      return _respond!!
    }
    _respond = Builder(name = "Respond", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth
          = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        // A semicircular cap of radius about 0.97 sits on top of the vertical bar, spanning x 2.86
        // to 4.81.
        moveTo(4.8074f, 3.8133f)
        curveTo(4.8074f, 3.2761f, 4.372f, 2.8406f, 3.8347f, 2.8406f)
        curveTo(3.2975f, 2.8406f, 2.8621f, 3.2761f, 2.8621f, 3.8133f)
        horizontalLineTo(4.8074f)
        close()
        // The chevron points right with its tip near (21.38, 14.84), and each arm ends in a
        // rounded cap.
        moveTo(21.3825f, 15.5249f)
        curveTo(21.7624f, 15.145f, 21.7624f, 14.5292f, 21.3825f, 14.1493f)
        lineTo(15.1924f, 7.9591f)
        curveTo(14.8126f, 7.5792f, 14.1967f, 7.5792f, 13.8168f, 7.9591f)
        curveTo(13.4369f, 8.3389f, 13.4369f, 8.9548f, 13.8168f, 9.3347f)
        lineTo(19.3191f, 14.8371f)
        lineTo(13.8167f, 20.3394f)
        curveTo(13.4369f, 20.7193f, 13.4369f, 21.3352f, 13.8167f, 21.7151f)
        curveTo(14.1966f, 22.0949f, 14.8124f, 22.0949f, 15.1923f, 21.7151f)
        lineTo(21.3825f, 15.5249f)
        close()
        // The vertical bar is 1.95 units wide (4.8074 − 2.8621) and runs from y 3.81 down to
        // 13.54, where the corner piece takes over.
        moveTo(2.8621f, 3.8133f)
        verticalLineTo(13.5401f)
        horizontalLineTo(4.8074f)
        verticalLineTo(3.8133f)
        horizontalLineTo(2.8621f)
        close()
        // The horizontal bar runs from x 5.13 to 20.69 with the same 1.95 thickness; its center
        // line at y ≈ 14.84 meets the chevron tip.
        moveTo(5.1317f, 15.8097f)
        lineTo(20.6947f, 15.8098f)
        verticalLineTo(13.8644f)
        lineTo(5.1317f, 13.8643f)
        lineTo(5.1317f, 15.8097f)
        close()
        // The rounded corner joins the bottom of the vertical bar at (2.86, 13.54) to the left end
        // of the horizontal bar at (5.13, 15.81), using an outer curve of radius about 2.27 and an
        // inner curve of radius about 0.32.
        moveTo(2.8621f, 13.5401f)
        curveTo(2.8621f, 14.7935f, 3.8782f, 15.8097f, 5.1317f, 15.8097f)
        lineTo(5.1317f, 13.8643f)
        curveTo(4.9526f, 13.8643f, 4.8074f, 13.7191f, 4.8074f, 13.5401f)
        horizontalLineTo(2.8621f)
        close()
      }
    }
    .build()
    // The block above just assigned _respond, so this value is never null.
    return _respond!!
  }

/**
 * This cache for the getter is null until the first read.
 */
private var _respond: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
  DefaultIconPreviewContainer(PromIcons.Default.Respond)
}
