/*
 * Builds a 24 by 24 dp crown icon with three dots above it. The icon is made on the first read of
 * the extension property and cached in a file-private variable. One path holds six closed subpaths
 * under the even-odd rule: three separate circles, an outer crown outline and two inner outlines.
 * The inner outlines cut holes in the outer one, leaving a frame with a solid band between the
 * holes.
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
 * Null until the first read; every later read reuses it.
 */
private var _crown: ImageVector? = null

public val PromB2bIcons.Medium.Crown: ImageVector
  get() {
    if (_crown != null) {
      return _crown!!
    }
    _crown = Builder(
      name = "Crown",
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
        // This is the top dot, centered near (12.358, 3.643) with a radius of about 1.643 and
        // drawn as four quarter curves. It overlaps no other subpath, so its count is 1 and it is
        // painted.
        moveTo(14.0009f, 3.643f)
        curveTo(14.0009f, 4.549f, 13.2629f, 5.286f, 12.3579f, 5.286f)
        curveTo(11.4529f, 5.286f, 10.7149f, 4.549f, 10.7149f, 3.643f)
        curveTo(10.7149f, 2.738f, 11.4529f, 2.0f, 12.3579f, 2.0f)
        curveTo(13.2629f, 2.0f, 14.0009f, 2.738f, 14.0009f, 3.643f)
        close()
        // This is the left dot, centered at (3.644, 5.9286). The next subpath mirrors it around
        // the center at x 21.0717.
        moveTo(3.644f, 7.5716f)
        curveTo(4.549f, 7.5716f, 5.287f, 6.8346f, 5.287f, 5.9286f)
        curveTo(5.287f, 5.0236f, 4.549f, 4.2856f, 3.644f, 4.2856f)
        curveTo(2.738f, 4.2856f, 2.0f, 5.0236f, 2.0f, 5.9286f)
        curveTo(2.0f, 6.8346f, 2.738f, 7.5716f, 3.644f, 7.5716f)
        close()
        moveTo(22.7157f, 5.9286f)
        curveTo(22.7157f, 6.8346f, 21.9777f, 7.5716f, 21.0717f, 7.5716f)
        curveTo(20.1667f, 7.5716f, 19.4287f, 6.8346f, 19.4287f, 5.9286f)
        curveTo(19.4287f, 5.0236f, 20.1667f, 4.2856f, 21.0717f, 4.2856f)
        curveTo(21.9777f, 4.2856f, 22.7157f, 5.0236f, 22.7157f, 5.9286f)
        close()
        // This is the first hole, running from its base at y 16.7143 up to a peak at (12.3582,
        // 9.2383). It lies inside the outer outline, so its count is 2 and it is left empty.
        moveTo(18.3582f, 16.7143f)
        curveTo(18.5372f, 16.7143f, 18.6962f, 16.7743f, 18.8422f, 16.8573f)
        lineTo(19.9262f, 11.9773f)
        lineTo(16.6622f, 13.6093f)
        curveTo(16.2302f, 13.8263f, 15.7052f, 13.7013f, 15.4152f, 13.3143f)
        lineTo(12.3582f, 9.2383f)
        lineTo(9.3002f, 13.3143f)
        curveTo(9.0102f, 13.7013f, 8.4872f, 13.8263f, 8.0532f, 13.6093f)
        lineTo(4.7892f, 11.9773f)
        lineTo(5.8732f, 16.8573f)
        curveTo(6.0192f, 16.7743f, 6.1782f, 16.7143f, 6.3582f, 16.7143f)
        horizontalLineTo(18.3582f)
        close()
        // This is the second hole, a strip from y 18.70 to 20.71. Between y 16.71 and 18.70 only
        // the outer outline applies, so that band, about 2 units tall, stays painted.
        moveTo(6.2832f, 18.7003f)
        lineTo(6.7312f, 20.7143f)
        horizontalLineTo(17.9852f)
        lineTo(18.4322f, 18.7003f)
        curveTo(18.4203f, 18.7012f, 18.4092f, 18.7042f, 18.3982f, 18.7072f)
        curveTo(18.3852f, 18.7108f, 18.3723f, 18.7143f, 18.3582f, 18.7143f)
        horizontalLineTo(6.3582f)
        curveTo(6.3435f, 18.7143f, 6.3302f, 18.7107f, 6.3169f, 18.7071f)
        curveTo(6.306f, 18.7042f, 6.295f, 18.7012f, 6.2832f, 18.7003f)
        close()
        // This is the outer outline. Its base lies at y 22.7143 from x 5.93 to 18.79. Its sides
        // rise outward to rounded tips near x 2.38 and 22.33, and its middle peak is rounded over
        // y 6.47.
        moveTo(20.9102f, 9.2493f)
        curveTo(21.2562f, 9.0773f, 21.6712f, 9.1183f, 21.9732f, 9.3553f)
        curveTo(22.2782f, 9.5923f, 22.4172f, 9.9833f, 22.3342f, 10.3603f)
        lineTo(19.7632f, 21.9313f)
        curveTo(19.6612f, 22.3893f, 19.2552f, 22.7143f, 18.7862f, 22.7143f)
        horizontalLineTo(5.9292f)
        curveTo(5.4602f, 22.7143f, 5.0542f, 22.3893f, 4.9522f, 21.9313f)
        lineTo(2.3812f, 10.3603f)
        curveTo(2.2982f, 9.9833f, 2.4382f, 9.5923f, 2.7422f, 9.3553f)
        curveTo(3.0462f, 9.1183f, 3.4602f, 9.0773f, 3.8052f, 9.2493f)
        lineTo(8.2012f, 11.4473f)
        lineTo(11.5582f, 6.9713f)
        curveTo(11.9352f, 6.4673f, 12.7802f, 6.4673f, 13.1572f, 6.9713f)
        lineTo(16.5142f, 11.4473f)
        lineTo(20.9102f, 9.2493f)
        close()
      }
    }
      .build()

    return _crown!!
  }
