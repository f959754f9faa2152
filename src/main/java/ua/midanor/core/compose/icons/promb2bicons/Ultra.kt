/*
 * Supplies a 24 by 24 dp vector icon as an extension property on PromB2bIcons.Medium. It is built
 * on the first read and cached in a private file-level variable, so later reads reuse the same
 * instance. The image is one even-odd path of four closed contours: a large leaf-and-stem outline,
 * a second leaf at the upper left, and two smaller contours that lie inside those shapes. Because
 * the fill rule is even-odd, each inner contour is cut out as a hole, which leaves outlined leaves
 * rather than solid ones.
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
 * Null until the getter first builds the icon, and the shared instance afterwards.
 */
private var _ultra: ImageVector? = null

public val PromB2bIcons.Medium.Ultra: ImageVector
  get() {
    if (_ultra != null) {
      return _ultra!!
    }
    _ultra = Builder(name = "Ultra", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Single opaque fill with no stroke. EvenOdd is what turns the third contour into a hole in
      // the second and the fourth contour into a hole in the first.
      path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = EvenOdd) {
        // The first contour runs along the inner edge of the upper-right leaf and out along its
        // outer edge. It then goes down the stem to about y 23, around the lower-left leaf, and
        // back up to this point.
        moveTo(12.4747f, 14.4116f)
        curveTo(17.3077f, 15.0871f, 19.7729f, 12.7086f, 20.6656f, 8.0706f)
        curveTo(21.0371f, 6.1405f, 21.0749f, 4.0651f, 20.9105f, 2.1414f)
        curveTo(15.5075f, 3.017f, 12.2752f, 4.7791f, 10.7502f, 7.1116f)
        curveTo(9.7373f, 8.6607f, 9.5695f, 10.3039f, 9.8898f, 11.7854f)
        curveTo(9.9393f, 12.0144f, 9.9857f, 12.1685f, 10.0096f, 12.2322f)
        curveTo(10.2034f, 12.7494f, 9.9412f, 13.3258f, 9.4241f, 13.5195f)
        curveTo(8.9069f, 13.7133f, 8.3306f, 13.4512f, 8.1368f, 12.934f)
        curveTo(8.0803f, 12.7831f, 8.0061f, 12.5367f, 7.935f, 12.208f)
        curveTo(7.511f, 10.2471f, 7.7332f, 8.0712f, 9.0763f, 6.0171f)
        // Control points here, and at x -0.7149 further down, fall outside the 0 to 24 viewport. A
        // curve passes only through its end points, and those stay inside the viewport.
        curveTo(11.0516f, 2.9959f, 15.1128f, 0.8934f, 21.6563f, 0.0091f)
        curveTo(22.1968f, -0.0639f, 22.6961f, 0.3096f, 22.7787f, 0.8487f)
        curveTo(22.8079f, 1.0394f, 22.8497f, 1.3757f, 22.891f, 1.8317f)
        curveTo(23.0838f, 3.9622f, 23.0502f, 6.2632f, 22.6296f, 8.4486f)
        curveTo(21.527f, 14.1767f, 18.0535f, 17.3682f, 11.7969f, 16.3309f)
        curveTo(11.2009f, 18.4231f, 11.0977f, 20.4177f, 11.3579f, 22.2445f)
        curveTo(11.4426f, 22.5041f, 11.4854f, 22.7592f, 11.482f, 23.0134f)
        curveTo(11.4665f, 24.1777f, 9.8105f, 24.3802f, 9.5149f, 23.2539f)
        curveTo(9.4859f, 23.1437f, 9.4499f, 22.9756f, 9.4129f, 22.7531f)
        curveTo(9.3285f, 22.5657f, 9.1671f, 22.3003f, 8.9297f, 21.9931f)
        curveTo(8.6972f, 21.6921f, 8.4073f, 21.3671f, 8.0738f, 21.0286f)
        curveTo(7.7228f, 20.6724f, 7.3439f, 20.3214f, 6.9648f, 19.9925f)
        curveTo(6.9281f, 19.9606f, 6.8926f, 19.9301f, 6.8587f, 19.901f)
        curveTo(5.8136f, 20.1386f, 4.6848f, 20.0891f, 3.6008f, 19.5494f)
        curveTo(1.8205f, 18.663f, 0.6274f, 16.6455f, 0.1909f, 13.369f)
        curveTo(0.1051f, 12.7255f, 0.6458f, 12.1721f, 1.2911f, 12.2429f)
        curveTo(1.5131f, 12.2672f, 1.8809f, 12.3226f, 2.3476f, 12.4184f)
        curveTo(3.1242f, 12.5778f, 3.902f, 12.7969f, 4.6369f, 13.0881f)
        curveTo(7.3207f, 14.1517f, 8.8405f, 15.9442f, 8.2402f, 18.4512f)
        curveTo(8.2518f, 18.4613f, 8.2635f, 18.4714f, 8.2754f, 18.4817f)
        curveTo(8.6046f, 18.7673f, 8.934f, 19.0684f, 9.2509f, 19.3784f)
        // The stem turns here into the long inner stroke that rises toward (16.57, 5.32). The
        // small rounded turn that follows returns along the stroke's other side.
        curveTo(9.5153f, 15.0062f, 11.6153f, 10.1027f, 16.5678f, 5.3244f)
        curveTo(16.9652f, 4.9409f, 17.5983f, 4.9522f, 17.9817f, 5.3497f)
        curveTo(18.3652f, 5.7471f, 18.3539f, 6.3802f, 17.9564f, 6.7636f)
        curveTo(15.2829f, 9.3432f, 13.5225f, 11.9287f, 12.4747f, 14.4116f)
        close()
        // Second contour: a closed upper-left leaf spanning roughly x 1 to 6.4 and y 1.2 to 10.5.
        moveTo(4.0271f, 10.4723f)
        curveTo(4.2969f, 10.5062f, 4.569f, 10.4288f, 4.7805f, 10.2577f)
        curveTo(5.7927f, 9.4394f, 6.3424f, 8.4558f, 6.4212f, 7.3684f)
        curveTo(6.5319f, 5.8396f, 5.74f, 4.3482f, 4.3931f, 2.9f)
        curveTo(3.9747f, 2.45f, 3.5293f, 2.036f, 3.0837f, 1.6651f)
        curveTo(2.814f, 1.4406f, 2.6005f, 1.2777f, 2.4702f, 1.1851f)
        curveTo(1.9503f, 0.8154f, 1.2218f, 1.0206f, 0.9712f, 1.6073f)
        curveTo(-0.7149f, 5.5545f, -0.121f, 8.2562f, 2.0203f, 9.6863f)
        curveTo(2.7609f, 10.1809f, 3.4924f, 10.4051f, 4.0271f, 10.4723f)
        close()
        // This contour lies entirely inside the previous one, so the even-odd rule removes it and
        // leaves that leaf as an outline. Moving or enlarging it past that contour would add
        // filled area instead.
        moveTo(4.4264f, 7.2239f)
        curveTo(4.4871f, 6.386f, 3.9323f, 5.3412f, 2.9286f, 4.262f)
        curveTo(2.7369f, 4.0558f, 2.537f, 3.8571f, 2.3333f, 3.6676f)
        curveTo(1.6073f, 5.9738f, 2.0336f, 7.2902f, 3.1311f, 8.0232f)
        curveTo(3.3642f, 8.1788f, 3.6169f, 8.2976f, 3.8713f, 8.3827f)
        curveTo(4.2273f, 8.0057f, 4.3974f, 7.6243f, 4.4264f, 7.2239f)
        close()
        // This contour lies inside the lower-left leaf traced by the first contour, so it is also
        // cut out as a hole.
        moveTo(4.4922f, 17.7591f)
        curveTo(5.0662f, 18.0448f, 5.6947f, 18.0893f, 6.2923f, 17.9763f)
        curveTo(6.5838f, 16.6189f, 5.7377f, 15.6757f, 3.9f, 14.9474f)
        curveTo(3.4317f, 14.7618f, 2.9324f, 14.6083f, 2.4252f, 14.485f)
        curveTo(2.8571f, 16.282f, 3.584f, 17.3069f, 4.4922f, 17.7591f)
        close()
      }
    }
    .build()
    // The builder result assigned above makes this non-null on the first read, and every later
    // read returns the same object.
    return _ultra!!
  }
