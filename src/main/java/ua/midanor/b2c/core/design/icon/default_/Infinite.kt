/*
 * Supplies a 24 by 24 dp vector icon as an extension property on PromIcons.Default, built on first
 * read and cached in a file-private field. One closed path outlines a band 2 units wide that loops
 * around centres near (7, 12) and (17, 12). The loops are joined by a diagonal from upper left to
 * lower right, and their other ends finish in rounded caps near the middle. The preview function
 * renders the same cached property.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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

/**
 * The first read builds and stores the vector in _infinite; later reads return that same object.
 */
public val PromIcons.Default.Infinite: ImageVector
    get() {
        if (_infinite != null) {
            return _infinite!!
        }
        _infinite = Builder(
            name = "Infinite",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // EvenOdd fills a point when a ray from it crosses the outline an odd number of times.
            // For this single closed contour, that fills the strip between the band's inner and
            // outer edges.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Starts on the outer edge of the left loop, roughly 5 units from (7, 12).
                moveTo(x = 4.9926f, y = 7.5946f)
                curveTo(x1 = 5.8497f, y1 = 7.2579f, x2 = 6.7864f, y2 = 7.1787f, x3 = 7.6878f, y3 = 7.3667f)
                curveTo(x1 = 8.5892f, y1 = 7.5548f, x2 = 9.4161f, y2 = 8.0018f, x3 = 10.0671f, y3 = 8.653f)
                // This curve's control points almost coincide with its end point, so it adds no
                // visible length before the straight run.
                curveTo(x1 = 10.0671f, y1 = 8.6529f, x2 = 10.0672f, y2 = 8.653f, x3 = 10.0671f, y3 = 8.653f)
                // This edge runs parallel to the later return edge from (13.9328, 15.347) to
                // (8.6529, 10.0672). The two are offset by about (−1.41, 1.41), a perpendicular
                // distance of 2, which sets the band width.
                lineTo(x = 15.3471f, y = 13.933f)
                // Inner edge of the right loop, about 3 units from (17, 12); for example,
                // (20.0062, 12.103) is 3.0 away.
                curveTo(x1 = 15.7229f, y1 = 14.3088f, x2 = 16.2003f, y2 = 14.567f, x3 = 16.7205f, y3 = 14.6755f)
                curveTo(x1 = 17.2408f, y1 = 14.784f, x2 = 17.7815f, y2 = 14.7383f, x3 = 18.2761f, y3 = 14.544f)
                curveTo(x1 = 18.7708f, y1 = 14.3497f, x2 = 19.198f, y2 = 14.0152f, x3 = 19.5053f, y3 = 13.5816f)
                curveTo(x1 = 19.8126f, y1 = 13.148f, x2 = 19.9867f, y2 = 12.6341f, x3 = 20.0062f, y3 = 12.103f)
                curveTo(x1 = 20.0256f, y1 = 11.5718f, x2 = 19.8896f, y2 = 11.0466f, x3 = 19.6148f, y3 = 10.5917f)
                curveTo(x1 = 19.3401f, y1 = 10.1367f, x2 = 18.9385f, y2 = 9.7719f, x3 = 18.4594f, y3 = 9.5419f)
                curveTo(x1 = 17.9802f, y1 = 9.3119f, x2 = 17.4444f, y2 = 9.2268f, x3 = 16.9176f, y3 = 9.2969f)
                curveTo(x1 = 16.3907f, y1 = 9.3671f, x2 = 15.8959f, y2 = 9.5895f, x3 = 15.4936f, y3 = 9.9369f)
                // These two curves make a half-turn of radius 1 around (14.84, 9.18), the midpoint
                // of (15.4936, 9.9369) and (14.1864, 8.4232), forming a round end cap.
                curveTo(x1 = 15.0756f, y1 = 10.2979f, x2 = 14.4442f, y2 = 10.2517f, x3 = 14.0832f, y3 = 9.8337f)
                curveTo(x1 = 13.7222f, y1 = 9.4157f, x2 = 13.7684f, y2 = 8.7842f, x3 = 14.1864f, y3 = 8.4232f)
                // Outer edge of the right loop, about 5 units from (17, 12); for example,
                // (22.0048, 12.1762).
                curveTo(x1 = 14.8833f, y1 = 7.8214f, x2 = 15.7407f, y2 = 7.436f, x3 = 16.6535f, y3 = 7.3144f)
                curveTo(x1 = 17.5663f, y1 = 7.1929f, x2 = 18.4947f, y2 = 7.3404f, x3 = 19.3248f, y3 = 7.7388f)
                curveTo(x1 = 20.155f, y1 = 8.1373f, x2 = 20.8508f, y2 = 8.7695f, x3 = 21.3268f, y3 = 9.5577f)
                curveTo(x1 = 21.8029f, y1 = 10.3459f, x2 = 22.0385f, y2 = 11.2559f, x3 = 22.0048f, y3 = 12.1762f)
                curveTo(x1 = 21.9711f, y1 = 13.0964f, x2 = 21.6695f, y2 = 13.9868f, x3 = 21.1371f, y3 = 14.738f)
                curveTo(x1 = 20.6046f, y1 = 15.4893f, x2 = 19.8645f, y2 = 16.0689f, x3 = 19.0074f, y3 = 16.4055f)
                curveTo(x1 = 18.1503f, y1 = 16.7422f, x2 = 17.2136f, y2 = 16.8214f, x3 = 16.3122f, y3 = 16.6334f)
                curveTo(x1 = 15.4107f, y1 = 16.4453f, x2 = 14.5838f, y2 = 15.9983f, x3 = 13.9328f, y3 = 15.347f)
                lineTo(x = 8.6529f, y = 10.0672f)
                // The left loop mirrors the right through (12, 12): (20.0062, 12.103) becomes
                // (3.9938, 11.8972) at line ends.
                curveTo(x1 = 8.2772f, y1 = 9.6913f, x2 = 7.7997f, y2 = 9.4331f, x3 = 7.2795f, y3 = 9.3246f)
                curveTo(x1 = 6.7592f, y1 = 9.2161f, x2 = 6.2186f, y2 = 9.2618f, x3 = 5.7239f, y3 = 9.4561f)
                curveTo(x1 = 5.2292f, y1 = 9.6504f, x2 = 4.802f, y2 = 9.9849f, x3 = 4.4947f, y3 = 10.4185f)
                curveTo(x1 = 4.1874f, y1 = 10.8521f, x2 = 4.0133f, y2 = 11.366f, x3 = 3.9938f, y3 = 11.8972f)
                curveTo(x1 = 3.9744f, y1 = 12.4283f, x2 = 4.1104f, y2 = 12.9535f, x3 = 4.3852f, y3 = 13.4085f)
                curveTo(x1 = 4.6599f, y1 = 13.8634f, x2 = 5.0615f, y2 = 14.2282f, x3 = 5.5406f, y3 = 14.4582f)
                curveTo(x1 = 6.0198f, y1 = 14.6882f, x2 = 6.5556f, y2 = 14.7734f, x3 = 7.0824f, y3 = 14.7032f)
                curveTo(x1 = 7.6093f, y1 = 14.633f, x2 = 8.1041f, y2 = 14.4106f, x3 = 8.5064f, y3 = 14.0632f)
                // Second radius-1 cap, the point reflection of the first through (12, 12).
                curveTo(x1 = 8.9244f, y1 = 13.7022f, x2 = 9.5559f, y2 = 13.7485f, x3 = 9.9168f, y3 = 14.1664f)
                curveTo(x1 = 10.2778f, y1 = 14.5844f, x2 = 10.2316f, y2 = 15.2159f, x3 = 9.8136f, y3 = 15.5769f)
                // Outer edge of the left loop, ending exactly on the start point.
                curveTo(x1 = 9.1167f, y1 = 16.1788f, x2 = 8.2593f, y2 = 16.5641f, x3 = 7.3465f, y3 = 16.6857f)
                curveTo(x1 = 6.4337f, y1 = 16.8073f, x2 = 5.5053f, y2 = 16.6598f, x3 = 4.6752f, y3 = 16.2613f)
                curveTo(x1 = 3.845f, y1 = 15.8628f, x2 = 3.1492f, y2 = 15.2307f, x3 = 2.6732f, y3 = 14.4424f)
                curveTo(x1 = 2.1971f, y1 = 13.6542f, x2 = 1.9615f, y2 = 12.7442f, x3 = 1.9952f, y3 = 11.8239f)
                curveTo(x1 = 2.0289f, y1 = 10.9037f, x2 = 2.3305f, y2 = 10.0134f, x3 = 2.8629f, y3 = 9.2621f)
                curveTo(x1 = 3.3954f, y1 = 8.5108f, x2 = 4.1355f, y2 = 7.9313f, x3 = 4.9926f, y3 = 7.5946f)
                close()
            }
        }.build()
        // The value is non-null because the assignment above has just run.
        return _infinite!!
    }

/**
 * Stays null until the first read, then keeps the built vector; nothing in this file resets it.
 */
private var _infinite: ImageVector? = null

/**
 * Design-time preview that renders the cached property, triggering the build if it has not run
 * yet.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(icon = PromIcons.Default.Infinite)
}
