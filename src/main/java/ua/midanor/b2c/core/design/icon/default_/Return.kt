/*
 * Builds and caches a 24 by 24 vector icon, exposed as a `Return` extension property on
 * `PromIcons.Default`, and adds a Compose preview that shows it. The getter checks the private
 * top-level `_return` field first; only when that is null does it run `ImageVector.Builder` once
 * and store the result, so every later read returns the same instance. The icon is a single filled
 * path made of two closed subpaths: one curved band across the lower half ending in a point on the
 * right, and one across the upper half ending in a point on the left. The preview reads the
 * property the same way app code does, so it exercises the caching path too.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

/**
 * Holds the built icon for the whole process. It starts as null and is set on the first read of
 * `Return`.
 */
private var _return: ImageVector? = null

/**
 * Lazily built accessor: the costly `ImageVector.Builder` pass runs only when the cache is empty.
 * Callers always get a non-null `ImageVector`.
 */
val PromIcons.Default.Return: ImageVector
    get() {
        // Copying the mutable top-level var into a local `val` lets Kotlin smart-cast it to
        // non-null for the return below, which it cannot do on the var itself.
        val value = _return

        if (value != null) {
            return value
        }

        // `defaultWidth`/`defaultHeight` match `viewportWidth`/`viewportHeight`, so one path unit
        // equals 1 dp at default size. For example, drawn at 48 dp the coordinate 12 lands at 24
        // dp. Any change to the viewport must also rescale every coordinate below.
        _return = ImageVector.Builder(
            name = "Return",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // One solid-colour path holds both subpaths. `NonZero` uses winding direction to
            // decide which regions count as inside, so reversing a subpath's point order can
            // change what gets filled where shapes overlap.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                pathFillType = PathFillType.NonZero,
            ) {
                // First subpath starts at the right-hand point at (19.478, 9.965). The short curve
                // chains after `lineTo` round off the corners between the straight edges.
                moveTo(x = 19.478f, y = 9.965f)
                lineTo(x = 21.705f, y = 13f)
                curveTo(
                    x1 = 21.8517f, y1 = 13.2143f,
                    x2 = 21.9093f, y2 = 13.4773f,
                    x3 = 21.8657f, y3 = 13.7334f
                )
                curveTo(
                    x1 = 21.8221f, y1 = 13.9895f,
                    x2 = 21.6806f, y2 = 14.2185f,
                    x3 = 21.4712f, y3 = 14.3722f
                )
                curveTo(
                    x1 = 21.2618f, y1 = 14.5259f,
                    x2 = 21.0009f, y2 = 14.5922f,
                    x3 = 20.7435f, y3 = 14.5571f
                )
                curveTo(
                    x1 = 20.4862f, y1 = 14.522f,
                    x2 = 20.2525f, y2 = 14.3882f,
                    x3 = 20.092f, y3 = 14.184f
                )
                // Steps back inward to (19.642, 13.568), where the outer edge of the lower band
                // begins. That band sweeps down to about y = 19.86 and then left.
                lineTo(x = 19.642f, y = 13.568f)
                curveTo(
                    x1 = 19.3144f, y1 = 15.3029f,
                    x2 = 18.4046f, y2 = 16.8742f,
                    x3 = 17.063f, y3 = 18.022f
                )
                curveTo(
                    x1 = 15.6698f, y1 = 19.2084f,
                    x2 = 13.8989f, y2 = 19.8587f,
                    x3 = 12.069f, y3 = 19.856f
                )
                curveTo(
                    x1 = 10.9492f, y1 = 19.8583f,
                    x2 = 9.8423f, y2 = 19.6165f,
                    x3 = 8.8254f, y3 = 19.1474f
                )
                curveTo(
                    x1 = 7.8086f, y1 = 18.6784f,
                    x2 = 6.9061f, y2 = 17.9933f,
                    x3 = 6.181f, y3 = 17.14f
                )
                curveTo(
                    x1 = 6.0944f, y1 = 17.0401f,
                    x2 = 6.0285f, y2 = 16.9241f,
                    x3 = 5.987f, y3 = 16.7986f
                )
                curveTo(
                    x1 = 5.9456f, y1 = 16.6731f,
                    x2 = 5.9294f, y2 = 16.5407f,
                    x3 = 5.9394f, y3 = 16.4089f
                )
                curveTo(
                    x1 = 5.9495f, y1 = 16.2771f,
                    x2 = 5.9855f, y2 = 16.1486f,
                    x3 = 6.0455f, y3 = 16.0309f
                )
                curveTo(
                    x1 = 6.1055f, y1 = 15.9131f,
                    x2 = 6.1883f, y2 = 15.8084f,
                    x3 = 6.289f, y3 = 15.7228f
                )
                curveTo(
                    x1 = 6.3897f, y1 = 15.6372f,
                    x2 = 6.5064f, y2 = 15.5725f,
                    x3 = 6.6323f, y3 = 15.5323f
                )
                curveTo(
                    x1 = 6.7582f, y1 = 15.4921f,
                    x2 = 6.8908f, y2 = 15.4772f,
                    x3 = 7.0225f, y3 = 15.4886f
                )
                curveTo(
                    x1 = 7.1542f, y1 = 15.4999f,
                    x2 = 7.2823f, y2 = 15.5373f,
                    x3 = 7.3994f, y3 = 15.5984f
                )
                curveTo(
                    x1 = 7.5166f, y1 = 15.6596f,
                    x2 = 7.6204f, y2 = 15.7434f,
                    x3 = 7.705f, y3 = 15.845f
                )
                // Inner edge of the lower band, running back toward the right. Its control points
                // sit inside the outer curve, which gives the band its thickness.
                curveTo(
                    x1 = 9.745f, y1 = 18.246f,
                    x2 = 13.363f, y2 = 18.54f,
                    x3 = 15.768f, y3 = 16.499f
                )
                curveTo(
                    x1 = 16.8585f, y1 = 15.5784f,
                    x2 = 17.5604f, y2 = 14.2795f,
                    x3 = 17.733f, y3 = 12.863f
                )
                // From the end of the inner curve at (17.733, 12.863) this moves out to (16.778,
                // 13.264) to form the underside of the right-hand point. The curves that follow
                // round its inner corner.
                lineTo(x = 16.778f, y = 13.264f)
                curveTo(
                    x1 = 16.5355f, y1 = 13.3545f,
                    x2 = 16.2673f, y2 = 13.3476f,
                    x3 = 16.0298f, y3 = 13.2447f
                )
                curveTo(
                    x1 = 15.7923f, y1 = 13.1418f,
                    x2 = 15.6039f, y2 = 12.9509f,
                    x3 = 15.5041f, y3 = 12.712f
                )
                curveTo(
                    x1 = 15.4043f, y1 = 12.4732f,
                    x2 = 15.401f, y2 = 12.2049f,
                    x3 = 15.4948f, y3 = 11.9636f
                )
                curveTo(
                    x1 = 15.5885f, y1 = 11.7224f,
                    x2 = 15.7721f, y2 = 11.5268f,
                    x3 = 16.007f, y3 = 11.418f
                )
                // Returns exactly to the subpath's start point, so `close()` adds no visible extra
                // edge.
                lineTo(x = 19.478f, y = 9.965f)
                close()
                // Second subpath mirrors the first across the upper half. It starts at (6.835,
                // 5.835), follows the outer edge over the top (the lowest y is about 3.4 in the
                // control points), and finishes with a point on the left side.
                moveTo(x = 6.835f, y = 5.835f)
                curveTo(
                    x1 = 10.076f, y1 = 3.077f,
                    x2 = 14.959f, y2 = 3.473f,
                    x3 = 17.718f, y3 = 6.717f
                )
                curveTo(
                    x1 = 17.8031f, y1 = 6.817f,
                    x2 = 17.8677f, y2 = 6.9329f,
                    x3 = 17.9081f, y3 = 7.0579f
                )
                curveTo(
                    x1 = 17.9484f, y1 = 7.1829f,
                    x2 = 17.9637f, y2 = 7.3147f,
                    x3 = 17.9531f, y3 = 7.4456f
                )
                curveTo(
                    x1 = 17.9425f, y1 = 7.5765f,
                    x2 = 17.9063f, y2 = 7.7041f,
                    x3 = 17.8464f, y3 = 7.821f
                )
                curveTo(
                    x1 = 17.7865f, y1 = 7.9379f,
                    x2 = 17.7041f, y2 = 8.0419f,
                    x3 = 17.604f, y3 = 8.127f
                )
                curveTo(
                    x1 = 17.504f, y1 = 8.2121f,
                    x2 = 17.3882f, y2 = 8.2767f,
                    x3 = 17.2632f, y3 = 8.3171f
                )
                curveTo(
                    x1 = 17.1382f, y1 = 8.3574f,
                    x2 = 17.0065f, y2 = 8.3726f,
                    x3 = 16.8756f, y3 = 8.362f
                )
                curveTo(
                    x1 = 16.7447f, y1 = 8.3513f,
                    x2 = 16.6172f, y2 = 8.3149f,
                    x3 = 16.5004f, y3 = 8.2548f
                )
                curveTo(
                    x1 = 16.3836f, y1 = 8.1947f,
                    x2 = 16.2798f, y2 = 8.1122f,
                    x3 = 16.195f, y3 = 8.012f
                )
                curveTo(
                    x1 = 15.211f, y1 = 6.8576f,
                    x2 = 13.8094f, y2 = 6.1407f,
                    x3 = 12.2975f, y3 = 6.0182f
                )
                curveTo(
                    x1 = 10.7856f, y1 = 5.8958f,
                    x2 = 9.2869f, y2 = 6.378f,
                    x3 = 8.13f, y3 = 7.359f
                )
                // End of the inner edge at (6.165, 10.993). The `lineTo` and curves after it build
                // the upper side of the left-hand point.
                curveTo(
                    x1 = 7.0405f, y1 = 8.2795f,
                    x2 = 6.3387f, y2 = 9.5773f,
                    x3 = 6.165f, y3 = 10.993f
                )
                lineTo(x = 7.12f, y = 10.593f)
                curveTo(
                    x1 = 7.2416f, y1 = 10.5404f,
                    x2 = 7.3724f, y2 = 10.5124f,
                    x3 = 7.5049f, y3 = 10.5108f
                )
                curveTo(
                    x1 = 7.6374f, y1 = 10.5091f,
                    x2 = 7.7689f, y2 = 10.5338f,
                    x3 = 7.8918f, y3 = 10.5833f
                )
                curveTo(
                    x1 = 8.0147f, y1 = 10.6329f,
                    x2 = 8.1265f, y2 = 10.7064f,
                    x3 = 8.2207f, y3 = 10.7995f
                )
                curveTo(
                    x1 = 8.315f, y1 = 10.8925f,
                    x2 = 8.3899f, y2 = 11.0034f,
                    x3 = 8.441f, y3 = 11.1257f
                )
                curveTo(
                    x1 = 8.4921f, y1 = 11.2479f,
                    x2 = 8.5184f, y2 = 11.3791f,
                    x3 = 8.5184f, y3 = 11.5116f
                )
                curveTo(
                    x1 = 8.5184f, y1 = 11.6441f,
                    x2 = 8.4921f, y2 = 11.7753f,
                    x3 = 8.4411f, y3 = 11.8975f
                )
                curveTo(
                    x1 = 8.39f, y1 = 12.0198f,
                    x2 = 8.3152f, y2 = 12.1307f,
                    x3 = 8.2209f, y3 = 12.2238f
                )
                curveTo(
                    x1 = 8.1267f, y1 = 12.3169f,
                    x2 = 8.0149f, y2 = 12.3904f,
                    x3 = 7.892f, y3 = 12.44f
                )
                // (4.42, 13.891) and (2.194, 10.856) are the outer edges of the left point, the
                // counterpart of (21.705, 13) on the right.
                lineTo(x = 4.42f, y = 13.891f)
                lineTo(x = 2.194f, y = 10.856f)
                curveTo(
                    x1 = 2.0372f, y1 = 10.642f,
                    x2 = 1.9717f, y2 = 10.3745f,
                    x3 = 2.0118f, y3 = 10.1122f
                )
                curveTo(
                    x1 = 2.0519f, y1 = 9.85f,
                    x2 = 2.1944f, y2 = 9.6143f,
                    x3 = 2.408f, y3 = 9.457f
                )
                curveTo(
                    x1 = 2.6223f, y1 = 9.3002f,
                    x2 = 2.89f, y2 = 9.2348f,
                    x3 = 3.1524f, y3 = 9.2751f
                )
                curveTo(
                    x1 = 3.4149f, y1 = 9.3154f,
                    x2 = 3.6506f, y2 = 9.4581f,
                    x3 = 3.808f, y3 = 9.672f
                )
                lineTo(x = 4.258f, y = 10.287f)
                curveTo(
                    x1 = 4.5858f, y1 = 8.5528f,
                    x2 = 5.4947f, y2 = 6.9832f,
                    x3 = 6.835f, y3 = 5.835f
                )
                // The curve above ends back at (6.835, 5.835), the `moveTo` point, so the second
                // outline is sealed without a visible seam.
                close()
            }
        }.build()

        // Reads the field that was assigned just above. After the assignment it holds the built
        // vector, so `!!` does not fail on this path.
        return _return!!
    }

/**
 * Preview entry point. It goes through the public property, so it renders the cached instance, or
 * builds it on first use.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(icon = PromIcons.Default.Return)
}
