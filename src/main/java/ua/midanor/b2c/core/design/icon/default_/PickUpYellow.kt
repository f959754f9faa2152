/*
 * Builds a variant of the pick-up icon with two yellow fills under the dark outline, in a 24 by 24
 * viewport. It is cached like PickUp: the first read builds the vector into _pickUpYellow, and
 * later reads return that instance. Paths paint in the order they are added, so the yellow shapes
 * go first and show only through the dark outline's even-odd holes. The dark paths match PickUp's
 * geometry shifted left by about 0.638 units, for example 15.7878 becoming 15.1497, so that they
 * fit the narrower viewport.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * Returns the cached instance when present; otherwise the getter falls through to build and store
 * it.
 */
val PromIcons.Default.PickUpYellow: ImageVector get() {
  if (_pickUpYellow != null) {
    return _pickUpYellow!!
  }
  _pickUpYellow = Builder(name = "PickUpYellow", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
      viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
    // This yellow shape fills the box cut-out with a little to spare. Its corners (7.5, 9) and
    // (17, 5) sit just outside the cut-out's corners (8.98, 9.74) and (16.41, 6.76), and the dark
    // frame painted later covers the overflow.
    path(fill = SolidColor(Color(0xFFFFD400)), stroke = null, strokeLineWidth = 0.0f,
        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
        NonZero) {
      moveTo(7.5f, 9.0f)
      lineTo(17.0f, 5.0f)
      lineTo(21.0f, 15.5f)
      lineTo(14.5f, 18.0f)
      curveTo(13.7f, 16.4f, 11.5f, 16.3333f, 10.5f, 16.5f)
      lineTo(7.5f, 9.0f)
      close()
    }
    path(fill = SolidColor(Color(0xFFFFD400)), stroke = null, strokeLineWidth = 0.0f,
        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
        NonZero) {
      // The path starts at the centre (12, 19) and then moves 2 left to (10, 19). The two half
      // arcs of radius 2 run to (14, 19) and back, making a full disc. That disc covers the dark
      // hub hole, since its 1.5 radius plus the 0.17 centre offset is under 2.
      moveTo(12.0f, 19.0f)
      moveToRelative(-2.0f, 0.0f)
      arcToRelative(2.0f, 2.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 4.0f, 0.0f)
      // The second arc ends at its start point, so the disc is complete without a close().
      arcToRelative(2.0f, 2.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -4.0f, 0.0f)
    }
    // This is PickUp's rounded bar, shifted left, painted over the yellow box fill.
    path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
        NonZero) {
      moveTo(15.1497f, 11.5768f)
      curveTo(15.6622f, 11.371f, 15.9109f, 10.7886f, 15.7051f, 10.2761f)
      curveTo(15.4993f, 9.7636f, 14.917f, 9.515f, 14.4045f, 9.7208f)
      lineTo(12.5485f, 10.4661f)
      curveTo(12.036f, 10.6719f, 11.7874f, 11.2542f, 11.9932f, 11.7667f)
      curveTo(12.199f, 12.2792f, 12.7813f, 12.5278f, 13.2938f, 12.322f)
      lineTo(15.1497f, 11.5768f)
      close()
    }
    // This is the same even-odd outline as PickUp. Its box cut-out and its hub hole of radius 1.5
    // at (12.00, 19.17) let the yellow shapes painted earlier show through.
    path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
        EvenOdd) {
      moveTo(1.6286f, 3.6499f)
      lineTo(6.7018f, 4.0658f)
      lineTo(8.2363f, 7.8872f)
      lineTo(17.5161f, 4.1609f)
      lineTo(21.6151f, 14.3686f)
      lineTo(22.0791f, 14.1823f)
      curveTo(22.5916f, 13.9765f, 23.1739f, 14.2251f, 23.3797f, 14.7376f)
      curveTo(23.5855f, 15.2501f, 23.3369f, 15.8324f, 22.8244f, 16.0382f)
      lineTo(15.4945f, 18.9816f)
      curveTo(15.4976f, 19.0425f, 15.4992f, 19.1039f, 15.4992f, 19.1655f)
      curveTo(15.4992f, 21.0985f, 13.9322f, 22.6655f, 11.9992f, 22.6655f)
      curveTo(10.0662f, 22.6655f, 8.4992f, 21.0985f, 8.4992f, 19.1655f)
      curveTo(8.4992f, 18.1635f, 8.9203f, 17.2598f, 9.5952f, 16.6218f)
      curveTo(9.5777f, 16.5892f, 9.5618f, 16.5553f, 9.5478f, 16.5202f)
      lineTo(5.3064f, 5.9581f)
      lineTo(1.4652f, 5.6432f)
      curveTo(0.9148f, 5.5981f, 0.5051f, 5.1153f, 0.5503f, 4.5648f)
      curveTo(0.5954f, 4.0144f, 1.0782f, 3.6047f, 1.6286f, 3.6499f)
      close()
      moveTo(11.3816f, 15.7199f)
      curveTo(11.5821f, 15.6842f, 11.7885f, 15.6655f, 11.9992f, 15.6655f)
      curveTo(13.158f, 15.6655f, 14.1853f, 16.2287f, 14.8223f, 17.0963f)
      lineTo(19.7591f, 15.1139f)
      lineTo(16.4054f, 6.7621f)
      lineTo(8.9816f, 9.7432f)
      lineTo(11.3816f, 15.7199f)
      close()
      moveTo(13.4992f, 19.1655f)
      curveTo(13.4992f, 19.994f, 12.8276f, 20.6655f, 11.9992f, 20.6655f)
      curveTo(11.1708f, 20.6655f, 10.4992f, 19.994f, 10.4992f, 19.1655f)
      curveTo(10.4992f, 18.3371f, 11.1708f, 17.6655f, 11.9992f, 17.6655f)
      curveTo(12.8276f, 17.6655f, 13.4992f, 18.3371f, 13.4992f, 19.1655f)
      close()
    }
  }
  .build()
  // The field is non-null here because it was assigned just above.
  return _pickUpYellow!!
}

/**
 * This cache is file-private, so only the getter above reads or writes it.
 */
private var _pickUpYellow: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
  // Unlike PickUp's preview, this one wraps DefaultIconPreviewContainer inside PreviewContainer.
  PreviewContainer {
    DefaultIconPreviewContainer(PromIcons.Default.PickUpYellow)
  }
}
