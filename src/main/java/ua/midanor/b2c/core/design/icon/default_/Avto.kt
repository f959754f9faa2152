/*
 * Defines a 24 by 24 dp vector icon as an extension property on PromIcons.Default. The icon is
 * built from three filled black paths the first time the property is read, and the result is
 * cached in a private file-level variable. Later reads return that cached ImageVector, so callers
 * share one instance and the path commands run only on the first read.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.icon.PromIcons

/**
 * The getter has two paths. If _avto already holds a vector, it returns that vector at once.
 * Otherwise it runs the builder, assigns the result to _avto and returns the stored value.
 */
public val PromIcons.Default.Avto: ImageVector
    get() {
        // This null check is the only guard around construction. Nothing in this file ever sets
        // _avto back to null, so once the value is stored every later read takes this early
        // return.
        if (_avto != null) {
            return _avto!!
        }
        // The viewport size and the default size are both 24, so one path unit maps to one dp at
        // the default size. If the icon is drawn larger or smaller, every coordinate below scales
        // by the same factor, keeping the shapes in proportion.
        _avto = Builder(name = "Avto", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // All three paths use the same style: opaque black fill, no stroke and the nonzero
            // fill rule. Because stroke is null, the stroke width, cap, join and miter arguments
            // have no visible effect on how these paths are drawn.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // First shape: a closed outline in the lower-right part of the viewport, spanning
                // roughly x 5.9 to 21.9 and y 10.1 to 19.9. The runs of short curveTo calls round
                // off its ends and corners instead of leaving sharp points.
                moveTo(21.705f, 13.0f)
                lineTo(19.9439f, 10.5999f)
                curveTo(19.6706f, 10.2274f, 19.1777f, 10.0907f, 18.7515f, 10.2691f)
                lineTo(16.007f, 11.418f)
                curveTo(15.7721f, 11.5268f, 15.5885f, 11.7224f, 15.4948f, 11.9636f)
                curveTo(15.401f, 12.2049f, 15.4043f, 12.4732f, 15.5041f, 12.712f)
                curveTo(15.6039f, 12.9509f, 15.7923f, 13.1418f, 16.0298f, 13.2447f)
                curveTo(16.2673f, 13.3476f, 16.5355f, 13.3545f, 16.778f, 13.264f)
                lineTo(17.733f, 12.863f)
                curveTo(17.5604f, 14.2795f, 16.8585f, 15.5784f, 15.768f, 16.499f)
                curveTo(13.363f, 18.54f, 9.745f, 18.246f, 7.705f, 15.845f)
                curveTo(7.6204f, 15.7434f, 7.5166f, 15.6596f, 7.3994f, 15.5984f)
                curveTo(7.2823f, 15.5373f, 7.1542f, 15.4999f, 7.0225f, 15.4886f)
                curveTo(6.8908f, 15.4772f, 6.7582f, 15.4921f, 6.6323f, 15.5323f)
                curveTo(6.5064f, 15.5725f, 6.3897f, 15.6372f, 6.289f, 15.7228f)
                curveTo(6.1883f, 15.8084f, 6.1055f, 15.9131f, 6.0455f, 16.0309f)
                curveTo(5.9855f, 16.1486f, 5.9495f, 16.2771f, 5.9394f, 16.4089f)
                curveTo(5.9294f, 16.5407f, 5.9456f, 16.6731f, 5.987f, 16.7986f)
                curveTo(6.0285f, 16.9241f, 6.0944f, 17.0401f, 6.181f, 17.14f)
                curveTo(6.9061f, 17.9933f, 7.8086f, 18.6784f, 8.8254f, 19.1474f)
                curveTo(9.8423f, 19.6165f, 10.9492f, 19.8583f, 12.069f, 19.856f)
                curveTo(13.8989f, 19.8587f, 15.6698f, 19.2084f, 17.063f, 18.022f)
                curveTo(18.4046f, 16.8742f, 19.3144f, 15.3029f, 19.642f, 13.568f)
                lineTo(20.092f, 14.184f)
                curveTo(20.2525f, 14.3882f, 20.4862f, 14.522f, 20.7435f, 14.5571f)
                curveTo(21.0009f, 14.5922f, 21.2618f, 14.5259f, 21.4712f, 14.3722f)
                curveTo(21.6806f, 14.2185f, 21.8221f, 13.9895f, 21.8657f, 13.7334f)
                curveTo(21.9093f, 13.4773f, 21.8517f, 13.2143f, 21.705f, 13.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Second shape: a closed outline that mirrors the first through the upper-left
                // part of the viewport, spanning roughly x 2.0 to 18.0. It uses the same pattern
                // of long arcs joined by short rounding curves.
                moveTo(17.718f, 6.717f)
                curveTo(14.959f, 3.473f, 10.076f, 3.077f, 6.835f, 5.835f)
                curveTo(5.4947f, 6.9832f, 4.5858f, 8.5528f, 4.258f, 10.287f)
                lineTo(3.808f, 9.672f)
                curveTo(3.6506f, 9.4581f, 3.4149f, 9.3154f, 3.1524f, 9.2751f)
                curveTo(2.89f, 9.2348f, 2.6223f, 9.3002f, 2.408f, 9.457f)
                curveTo(2.1944f, 9.6143f, 2.0519f, 9.85f, 2.0118f, 10.1122f)
                curveTo(1.9717f, 10.3745f, 2.0372f, 10.642f, 2.194f, 10.856f)
                lineTo(3.9544f, 13.2562f)
                curveTo(4.2276f, 13.6286f, 4.7202f, 13.7655f, 5.1464f, 13.5874f)
                lineTo(7.892f, 12.44f)
                curveTo(8.0149f, 12.3904f, 8.1267f, 12.3169f, 8.2209f, 12.2238f)
                curveTo(8.3152f, 12.1307f, 8.39f, 12.0198f, 8.4411f, 11.8975f)
                curveTo(8.4921f, 11.7753f, 8.5184f, 11.6441f, 8.5184f, 11.5116f)
                curveTo(8.5184f, 11.3791f, 8.4921f, 11.2479f, 8.441f, 11.1257f)
                curveTo(8.3899f, 11.0034f, 8.315f, 10.8925f, 8.2207f, 10.7995f)
                curveTo(8.1265f, 10.7064f, 8.0147f, 10.6329f, 7.8918f, 10.5833f)
                curveTo(7.7689f, 10.5338f, 7.6374f, 10.5091f, 7.5049f, 10.5108f)
                curveTo(7.3724f, 10.5124f, 7.2416f, 10.5404f, 7.12f, 10.593f)
                lineTo(6.165f, 10.993f)
                curveTo(6.3387f, 9.5773f, 7.0405f, 8.2795f, 8.13f, 7.359f)
                curveTo(9.2869f, 6.378f, 10.7856f, 5.8958f, 12.2975f, 6.0182f)
                curveTo(13.8094f, 6.1407f, 15.211f, 6.8576f, 16.195f, 8.012f)
                curveTo(16.2798f, 8.1122f, 16.3836f, 8.1947f, 16.5004f, 8.2548f)
                curveTo(16.6172f, 8.3149f, 16.7447f, 8.3513f, 16.8756f, 8.362f)
                curveTo(17.0065f, 8.3726f, 17.1382f, 8.3574f, 17.2632f, 8.3171f)
                curveTo(17.3882f, 8.2767f, 17.504f, 8.2121f, 17.604f, 8.127f)
                curveTo(17.7041f, 8.0419f, 17.7865f, 7.9379f, 17.8464f, 7.821f)
                curveTo(17.9063f, 7.7041f, 17.9425f, 7.5765f, 17.9531f, 7.4456f)
                curveTo(17.9637f, 7.3147f, 17.9484f, 7.1829f, 17.9081f, 7.0579f)
                curveTo(17.8677f, 6.9329f, 17.8031f, 6.817f, 17.718f, 6.717f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Third shape: a circle of radius 2 centered at (12, 12). It is drawn as four
                // cubic curves, each covering a quarter turn. Their control points are offset by
                // 1.1046, which is 0.5523 times the radius, the usual cubic approximation of a
                // circular arc.
                moveTo(12.0f, 14.0f)
                curveTo(13.1046f, 14.0f, 14.0f, 13.1046f, 14.0f, 12.0f)
                curveTo(14.0f, 10.8954f, 13.1046f, 10.0f, 12.0f, 10.0f)
                curveTo(10.8954f, 10.0f, 10.0f, 10.8954f, 10.0f, 12.0f)
                curveTo(10.0f, 13.1046f, 10.8954f, 14.0f, 12.0f, 14.0f)
                close()
            }
        }
        .build()
        // The assignment just above stored the vector returned by build(), so _avto is non-null
        // when this line is reached on a first read.
        return _avto!!
    }

// Built once on first access and reused afterwards.
private var _avto: ImageVector? = null
