/*
 * Builds the Speed vector icon for PromB2bIcons.Medium on the first read, then returns the
 * instance kept in a private file-level field. The path has two closed subpaths that do not
 * overlap: a needle with a round hub, and a gauge arc above it. Both are filled with the NonZero
 * rule. Every coordinate lies in a 24 by 24 viewport drawn at 24dp by default.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

public val PromB2bIcons.Medium.Speed: ImageVector
    get() {
        // Later reads skip the builder and return the stored vector.
        if (_speed != null) {
            return _speed!!
        }
        _speed = Builder(name = "Speed", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The needle edge from (15.29, 10.29) to (12.51, 13.07) moves 2.78 left and 2.78
                // down, so it runs at 45 degrees toward the hub.
                moveTo(15.29f, 10.29f)
                lineTo(12.51f, 13.07f)
                // The hub is a circle of radius 2 around (12, 15), touching y 13, x 10, y 17 and x
                // 14 on the curves that follow.
                curveTo(12.3436f, 13.0257f, 12.1723f, 13.0022f, 12.0f, 13.0f)
                curveTo(11.4696f, 13.0f, 10.9609f, 13.2107f, 10.5858f, 13.5858f)
                curveTo(10.2107f, 13.9609f, 10.0f, 14.4696f, 10.0f, 15.0f)
                curveTo(10.0023f, 15.1722f, 10.0258f, 15.3435f, 10.07f, 15.51f)
                // The needle tail rounds off around (10, 17) before the path comes back along the
                // needle's other edge at (11.49, 16.93).
                lineTo(9.29f, 16.29f)
                curveTo(9.1963f, 16.383f, 9.1219f, 16.4936f, 9.0711f, 16.6154f)
                curveTo(9.0204f, 16.7373f, 8.9942f, 16.868f, 8.9942f, 17.0f)
                curveTo(8.9942f, 17.132f, 9.0204f, 17.2627f, 9.0711f, 17.3846f)
                curveTo(9.1219f, 17.5064f, 9.1963f, 17.617f, 9.29f, 17.71f)
                curveTo(9.383f, 17.8037f, 9.4936f, 17.8781f, 9.6154f, 17.9289f)
                curveTo(9.7373f, 17.9797f, 9.868f, 18.0058f, 10.0f, 18.0058f)
                curveTo(10.132f, 18.0058f, 10.2627f, 17.9797f, 10.3846f, 17.9289f)
                curveTo(10.5065f, 17.8781f, 10.6171f, 17.8037f, 10.71f, 17.71f)
                lineTo(11.49f, 16.93f)
                curveTo(11.6565f, 16.9743f, 11.8278f, 16.9978f, 12.0f, 17.0f)
                curveTo(12.5305f, 17.0f, 13.0392f, 16.7893f, 13.4142f, 16.4142f)
                curveTo(13.7893f, 16.0391f, 14.0f, 15.5304f, 14.0f, 15.0f)
                curveTo(13.9978f, 14.8278f, 13.9743f, 14.6565f, 13.93f, 14.49f)
                // A round needle tip centred near (16, 11) closes the first subpath.
                lineTo(16.71f, 11.71f)
                curveTo(16.8983f, 11.5217f, 17.0041f, 11.2663f, 17.0041f, 11.0f)
                curveTo(17.0041f, 10.7337f, 16.8983f, 10.4783f, 16.71f, 10.29f)
                curveTo(16.5217f, 10.1017f, 16.2663f, 9.9959f, 16.0f, 9.9959f)
                curveTo(15.7337f, 9.9959f, 15.4783f, 10.1017f, 15.29f, 10.29f)
                close()
                // The outer edge of the gauge arc has radius 10 around (12, 14), since it starts
                // at y 4 = 14 − 10 and passes through (2, 14).
                moveTo(12.0f, 4.0f)
                curveTo(10.6868f, 4.0f, 9.3864f, 4.2587f, 8.1732f, 4.7612f)
                curveTo(6.9599f, 5.2638f, 5.8576f, 6.0003f, 4.929f, 6.9289f)
                curveTo(3.0536f, 8.8043f, 2.0f, 11.3478f, 2.0f, 14.0f)
                curveTo(1.9951f, 15.9806f, 2.5838f, 17.9172f, 3.69f, 19.56f)
                // A rounded cap at the left foot turns from the outer edge at (3.69, 19.56) to the
                // inner edge at (5.35, 18.44).
                curveTo(3.8386f, 19.7801f, 4.0684f, 19.9322f, 4.3291f, 19.9829f)
                curveTo(4.5898f, 20.0335f, 4.8599f, 19.9785f, 5.08f, 19.83f)
                curveTo(5.3002f, 19.6815f, 5.4523f, 19.4516f, 5.5029f, 19.1909f)
                curveTo(5.5535f, 18.9302f, 5.4985f, 18.6601f, 5.35f, 18.44f)
                // The inner edge has a radius of about 8 and reaches y 5.9928 at its top, so the
                // band is about 2 units thick.
                curveTo(4.5445f, 17.2355f, 4.0813f, 15.8349f, 4.0098f, 14.3877f)
                curveTo(3.9383f, 12.9405f, 4.2611f, 11.501f, 4.9439f, 10.223f)
                curveTo(5.6267f, 8.945f, 6.6438f, 7.8764f, 7.8865f, 7.1314f)
                curveTo(9.1293f, 6.3863f, 10.5511f, 5.9928f, 12.0f, 5.9928f)
                curveTo(13.449f, 5.9928f, 14.8708f, 6.3863f, 16.1135f, 7.1314f)
                curveTo(17.3563f, 7.8764f, 18.3734f, 8.945f, 19.0561f, 10.223f)
                curveTo(19.7389f, 11.501f, 20.0618f, 12.9405f, 19.9903f, 14.3877f)
                curveTo(19.9188f, 15.8349f, 19.4555f, 17.2355f, 18.65f, 18.44f)
                // A rounded cap at the right foot turns from the inner edge at (18.65, 18.44) to
                // the outer edge at (20.31, 19.56).
                curveTo(18.5763f, 18.5489f, 18.5248f, 18.6714f, 18.4985f, 18.8002f)
                curveTo(18.4722f, 18.9291f, 18.4716f, 19.0619f, 18.4966f, 19.191f)
                curveTo(18.5217f, 19.3201f, 18.572f, 19.443f, 18.6447f, 19.5527f)
                curveTo(18.7173f, 19.6623f, 18.8109f, 19.7566f, 18.92f, 19.83f)
                curveTo(19.0856f, 19.9412f, 19.2806f, 20.0004f, 19.48f, 20.0f)
                curveTo(19.6438f, 20.0002f, 19.8052f, 19.9603f, 19.9499f, 19.8835f)
                curveTo(20.0946f, 19.8068f, 20.2183f, 19.6957f, 20.31f, 19.56f)
                curveTo(21.4163f, 17.9172f, 22.005f, 15.9806f, 22.0f, 14.0f)
                curveTo(22.0f, 11.3478f, 20.9465f, 8.8043f, 19.0711f, 6.9289f)
                curveTo(17.1957f, 5.0536f, 14.6522f, 4.0f, 12.0f, 4.0f)
                close()
            }
        }
        .build()
        return _speed!!
    }

private var _speed: ImageVector? = null
