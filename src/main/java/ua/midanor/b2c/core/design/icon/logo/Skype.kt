/*
 * Builds a 24 by 24 vector logo, exposes it as the extension property PromIcons.Logo.Skype, and
 * adds a preview that shows it. The getter assembles one ImageVector from ten filled paths,
 * painted in the order they are declared. First come two gradient discs in opposite corners, then
 * six faint black overlays over those corners, then a large gradient disc in the centre, and last
 * a white glyph. The finished vector is stored in the file-level _skype variable on first read, so
 * every later read returns that same instance and rebuilds nothing. The preview composable only
 * reads the property and shows it inside PreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * An extension property cannot have a backing field, so the cached value lives in the separate
 * private _skype variable at the bottom of the file.
 */
public val PromIcons.Logo.Skype: ImageVector
    get() {
        // Fast path: once _skype has been set, the same ImageVector instance is returned and none
        // of the builder code below runs.
        if (_skype != null) {
            // _skype is a mutable top-level var, so Kotlin will not smart-cast it to non-null
            // after the check; the !! restates that check.
            return _skype!!
        }
        // The 24 by 24 viewport maps one path unit to 1dp at the default size. If the image is
        // laid out at 48dp, each unit becomes 2dp and every coordinate below scales with it.
        _skype = ImageVector.Builder(
            name = "Skype",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // First and lowest layer: the disc in the top-left corner. Its gradient axis runs from
            // (6.008, 0.085) to (8.194, 13.883), almost straight down. The first stop sits at
            // 0.012, so the short stretch before it takes the first colour.
            path(
                fill = Brush.linearGradient(
                    0.012f to Color(0xFF00B7F0),
                    0.339f to Color(0xFF009DE5),
                    0.755f to Color(0xFF0082D9),
                    1.0f to Color(0xFF0078D4),
                    start = Offset(6.00815f, 0.0848f),
                    end = Offset(8.19375f, 13.8832f),
                ),
            ) {
                // The outline spans x 0.0938 to 14.1082 and y 0 to 13.968. That gives a centre of
                // (7.101, 6.984) and radii of about 7.007 and 6.984. It starts at the rightmost
                // point and runs clockwise on screen through the bottom, left and top.
                moveTo(14.1082f, 6.984f)
                // Each curveTo is a cubic Bézier with two control points and an end point; these
                // eight segments of roughly 45 degrees each approximate the ellipse.
                curveTo(14.1082f, 8.8363f, 13.3699f, 10.6127f, 12.0558f, 11.9224f)
                curveTo(10.7417f, 13.2322f, 8.9594f, 13.968f, 7.1009f, 13.968f)
                curveTo(5.2425f, 13.968f, 3.4602f, 13.2322f, 2.1461f, 11.9224f)
                curveTo(0.832f, 10.6127f, 0.0938f, 8.8363f, 0.0938f, 6.984f)
                curveTo(0.0938f, 5.1317f, 0.832f, 3.3553f, 2.1461f, 2.0456f)
                curveTo(3.4602f, 0.7358f, 5.2425f, 0.0f, 7.1009f, 0.0f)
                curveTo(8.9594f, 0.0f, 10.7417f, 0.7358f, 12.0558f, 2.0456f)
                curveTo(13.3699f, 3.3553f, 14.1082f, 5.1317f, 14.1082f, 6.984f)
                // The last curve already ends at the start point, so close() only marks the
                // contour as closed for filling.
                close()
            }
            // Second layer: the matching disc in the bottom-right corner. Its gradient axis runs
            // up and to the right, from (10.797, 20.516) to (22.931, 13.511), through six stops.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0xFF0078D4),
                    0.37f to Color(0xFF007AD5),
                    0.573f to Color(0xFF0082D9),
                    0.735f to Color(0xFF0090DF),
                    0.875f to Color(0xFF00A3E7),
                    1.0f to Color(0xFF00BCF2),
                    start = Offset(10.797f, 20.5159f),
                    end = Offset(22.9306f, 13.5111f),
                ),
            ) {
                // The outline spans x 9.8546 to 23.8738 and y 10.0271 to 23.9999. That puts the
                // centre at (16.864, 17.014) with radii of about 7.010 and 6.986. This outline
                // uses twelve curve segments instead of eight.
                moveTo(23.8738f, 17.0135f)
                curveTo(23.8738f, 17.931f, 23.6924f, 18.8394f, 23.3402f, 19.6871f)
                curveTo(22.9879f, 20.5347f, 22.4716f, 21.3049f, 21.8207f, 21.9536f)
                curveTo(21.1698f, 22.6024f, 20.3971f, 23.117f, 19.5466f, 23.4681f)
                curveTo(18.6962f, 23.8192f, 17.7847f, 23.9999f, 16.8642f, 23.9999f)
                curveTo(15.0051f, 23.9999f, 13.2222f, 23.2638f, 11.9076f, 21.9536f)
                curveTo(10.5931f, 20.6434f, 9.8546f, 18.8664f, 9.8546f, 17.0135f)
                curveTo(9.8546f, 15.1606f, 10.5931f, 13.3836f, 11.9076f, 12.0734f)
                curveTo(13.2222f, 10.7632f, 15.0051f, 10.0271f, 16.8642f, 10.0271f)
                curveTo(17.7847f, 10.0271f, 18.6962f, 10.2078f, 19.5466f, 10.5589f)
                curveTo(20.3971f, 10.91f, 21.1698f, 11.4246f, 21.8207f, 12.0734f)
                curveTo(22.4716f, 12.7221f, 22.9879f, 13.4923f, 23.3402f, 14.3399f)
                curveTo(23.6924f, 15.1875f, 23.8738f, 16.096f, 23.8738f, 17.0135f)
                close()
            }
            // Third layer: black at 0.05 fill alpha, blended over the top-left disc so it darkens
            // that area slightly rather than hiding it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 0.05f,
                strokeAlpha = 0.05f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline covers the top-left disc's area, about x 0.12 to 14.22 and y 0.05 to
                // 14.14. Its last two curves cut diagonally from (7.973, 0.054) to (0.119, 7.582)
                // instead of following the rim, so the upper-left edge of the disc stays unshaded.
                moveTo(0.1193f, 7.5817f)
                curveTo(0.2282f, 8.9013f, 0.7087f, 10.163f, 1.5052f, 11.2207f)
                curveTo(2.3018f, 12.2784f, 3.3817f, 13.0887f, 4.6199f, 13.5578f)
                curveTo(5.858f, 14.0268f, 7.2038f, 14.1355f, 8.5012f, 13.871f)
                curveTo(9.7986f, 13.6066f, 10.9945f, 12.98f, 11.9503f, 12.0638f)
                curveTo(12.9062f, 11.1476f, 13.5829f, 9.9792f, 13.9019f, 8.6942f)
                curveTo(14.221f, 7.4092f, 14.1694f, 6.06f, 13.7532f, 4.8031f)
                curveTo(13.3369f, 3.5462f, 12.573f, 2.4329f, 11.55f, 1.5924f)
                curveTo(10.527f, 0.7518f, 9.2867f, 0.2183f, 7.9729f, 0.0537f)
                curveTo(6.1891f, 0.6504f, 4.5596f, 1.635f, 3.2016f, 2.9367f)
                curveTo(1.8437f, 4.2383f, 0.791f, 5.8247f, 0.1193f, 7.5817f)
                close()
            }
            // Fourth layer: the same 0.05 shading, this time over the bottom-right disc.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 0.05f,
                strokeAlpha = 0.05f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Mirrors the previous outline, with its diagonal cut on the lower-right side,
                // from (16.229, 23.971) back toward (23.855, 16.511).
                moveTo(23.8554f, 16.5121f)
                curveTo(23.7638f, 15.1764f, 23.2917f, 13.8949f, 22.4948f, 12.8192f)
                curveTo(21.6978f, 11.7434f, 20.6095f, 10.9184f, 19.3584f, 10.4417f)
                curveTo(18.1074f, 9.965f, 16.7459f, 9.8567f, 15.4352f, 10.1294f)
                curveTo(14.1245f, 10.4021f, 12.9193f, 11.0445f, 11.9622f, 11.9806f)
                curveTo(11.0051f, 12.9167f, 10.3361f, 14.1074f, 10.0344f, 15.4118f)
                curveTo(9.7327f, 16.7161f, 9.8109f, 18.0796f, 10.2598f, 19.3409f)
                curveTo(10.7086f, 20.6022f, 11.5093f, 21.7086f, 12.5671f, 22.5292f)
                curveTo(13.6249f, 23.3497f, 14.8957f, 23.8502f, 16.229f, 23.9713f)
                curveTo(17.9641f, 23.3535f, 19.5445f, 22.3665f, 20.8612f, 21.0786f)
                curveTo(22.1779f, 19.7907f, 23.1994f, 18.2324f, 23.8554f, 16.5113f)
                // The final curve ends at y 16.5113, which is 0.0008 short of the start point
                // (23.8554, 16.5121). This vertical step closes that gap before close().
                verticalLineTo(16.5121f)
                close()
            }
            // Layers five to eight repeat the shading at 0.1 alpha. Each corner ends up with three
            // overlays, one at 0.05 and two at 0.1. Where all three overlap, 0.95 × 0.9 × 0.9 ≈
            // 0.77 of the colour underneath remains.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 0.1f,
                strokeAlpha = 0.1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Top-left again, with the diagonal cut moved inward to run from (9.566, 0.445) to
                // (0.447, 9.178). This layer therefore leaves more of the upper-left unshaded than
                // the 0.05 layer does.
                moveTo(0.4474f, 9.1784f)
                curveTo(0.8154f, 10.3043f, 1.463f, 11.3185f, 2.3296f, 12.1261f)
                curveTo(3.1961f, 12.9337f, 4.2534f, 13.5083f, 5.4024f, 13.7962f)
                curveTo(6.5514f, 14.0841f, 7.7547f, 14.0759f, 8.8997f, 13.7723f)
                curveTo(10.0447f, 13.4687f, 11.0939f, 12.8797f, 11.9494f, 12.0604f)
                curveTo(12.8048f, 11.241f, 13.4385f, 10.2181f, 13.7911f, 9.0872f)
                curveTo(14.1438f, 7.9564f, 14.2038f, 6.7546f, 13.9657f, 5.5942f)
                curveTo(13.7276f, 4.4339f, 13.1991f, 3.3529f, 12.4296f, 2.4523f)
                curveTo(11.6601f, 1.5517f, 10.6748f, 0.861f, 9.5658f, 0.4448f)
                curveTo(7.3803f, 0.9001f, 5.3667f, 1.9603f, 3.7545f, 3.5044f)
                curveTo(2.1423f, 5.0486f, 0.9964f, 7.0146f, 0.4474f, 9.1784f)
                close()
            }
            // Bottom-right counterpart of the previous layer, at the same 0.1 alpha.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 0.1f,
                strokeAlpha = 0.1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Here the diagonal cut runs from (14.583, 23.622) to (23.537, 14.870), moved
                // inward compared with the 0.05 layer.
                moveTo(23.537f, 14.8704f)
                curveTo(23.1743f, 13.7312f, 22.5262f, 12.7037f, 21.6542f, 11.8858f)
                curveTo(20.7823f, 11.0678f, 19.7156f, 10.4865f, 18.5555f, 10.1973f)
                curveTo(17.3955f, 9.9081f, 16.1807f, 9.9206f, 15.0268f, 10.2335f)
                curveTo(13.8729f, 10.5464f, 12.8183f, 11.1494f, 11.9633f, 11.9851f)
                curveTo(11.1083f, 12.8207f, 10.4814f, 13.8613f, 10.1422f, 15.0077f)
                curveTo(9.803f, 16.1541f, 9.7627f, 17.3683f, 10.0254f, 18.5347f)
                curveTo(10.288f, 19.701f, 10.8447f, 20.7808f, 11.6425f, 21.6712f)
                curveTo(12.4403f, 22.5616f, 13.4527f, 23.233f, 14.5834f, 23.6216f)
                curveTo(16.7408f, 23.1375f, 18.721f, 22.0624f, 20.3023f, 20.5169f)
                curveTo(21.8836f, 18.9714f, 23.0036f, 17.0163f, 23.537f, 14.8704f)
                close()
            }
            // Third top-left overlay, the last one on that corner.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 0.1f,
                strokeAlpha = 0.1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The cut moves inward again, from (10.220, 0.729) to (0.705, 9.841). The three
                // top-left overlays overlap most toward the middle of the icon, so the shade is
                // darkest there.
                moveTo(0.705f, 9.8408f)
                curveTo(1.1609f, 10.8681f, 1.8574f, 11.7705f, 2.7356f, 12.4719f)
                curveTo(3.6139f, 13.1733f, 4.648f, 13.653f, 5.7508f, 13.8704f)
                curveTo(6.8534f, 14.0878f, 7.9923f, 14.0366f, 9.071f, 13.7211f)
                curveTo(10.1498f, 13.4056f, 11.1367f, 12.835f, 11.9485f, 12.0577f)
                curveTo(12.7602f, 11.2803f, 13.373f, 10.319f, 13.7348f, 9.2549f)
                curveTo(14.0967f, 8.1908f, 14.1972f, 7.0553f, 14.0277f, 5.9442f)
                curveTo(13.8582f, 4.8331f, 13.4237f, 3.7792f, 12.761f, 2.8714f)
                curveTo(12.0983f, 1.9636f, 11.2268f, 1.2287f, 10.2202f, 0.7288f)
                curveTo(7.8922f, 1.0911f, 5.7315f, 2.1592f, 4.0299f, 3.7887f)
                curveTo(2.3283f, 5.4182f, 1.1677f, 7.5306f, 0.705f, 9.8408f)
                close()
            }
            // Third bottom-right overlay, the last one on that corner.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 0.1f,
                strokeAlpha = 0.1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The cut runs from (13.908, 23.350) to (23.279, 14.194), the innermost of the
                // three bottom-right cuts.
                moveTo(23.2786f, 14.1944f)
                curveTo(22.825f, 13.1552f, 22.1259f, 12.2416f, 21.2413f, 11.5322f)
                curveTo(20.3568f, 10.8227f, 19.3133f, 10.3386f, 18.2003f, 10.1214f)
                curveTo(17.0874f, 9.9042f, 15.9384f, 9.9604f, 14.8521f, 10.2852f)
                curveTo(13.7657f, 10.6101f, 12.7744f, 11.1937f, 11.9633f, 11.9862f)
                curveTo(11.1523f, 12.7786f, 10.5457f, 13.756f, 10.1958f, 14.8346f)
                curveTo(9.8458f, 15.9131f, 9.7629f, 17.0605f, 9.9542f, 18.1782f)
                curveTo(10.1455f, 19.2958f, 10.6052f, 20.3503f, 11.2939f, 21.2511f)
                curveTo(11.9827f, 22.1519f, 12.8797f, 22.872f, 13.9082f, 23.3496f)
                curveTo(16.2157f, 22.9575f, 18.3489f, 21.8711f, 20.0231f, 20.2354f)
                curveTo(21.6973f, 18.5996f, 22.833f, 16.4923f, 23.2786f, 14.1944f)
                close()
            }
            // Ninth layer: the large central disc. It is painted after the corner discs and their
            // shading, so only the parts of those layers outside it stay visible. Its two-stop
            // gradient runs from (7.654, 4.551) to (18.727, 23.730).
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0xFF00B7F0),
                    1.0f to Color(0xFF007CC1),
                    start = Offset(7.65375f, 4.55128f),
                    end = Offset(18.7266f, 23.7297f),
                ),
            ) {
                // The outline spans x 0.8866 to 23.0834 and y 0.9905 to 23.1137. That gives a
                // centre of (11.985, 12.052), a horizontal radius of 11.098 and a vertical radius
                // of 11.062, so the disc is slightly wider than tall. It is built from sixteen
                // curves.
                moveTo(23.0834f, 12.0521f)
                curveTo(23.0834f, 13.5047f, 22.7963f, 14.9431f, 22.2385f, 16.2852f)
                curveTo(21.6808f, 17.6272f, 20.8633f, 18.8466f, 19.8327f, 19.8738f)
                curveTo(18.8021f, 20.901f, 17.5786f, 21.7158f, 16.2321f, 22.2717f)
                curveTo(14.8856f, 22.8276f, 13.4424f, 23.1137f, 11.985f, 23.1137f)
                curveTo(10.5275f, 23.1137f, 9.0843f, 22.8276f, 7.7378f, 22.2717f)
                curveTo(6.3913f, 21.7158f, 5.1678f, 20.901f, 4.1372f, 19.8738f)
                curveTo(3.1066f, 18.8466f, 2.2891f, 17.6272f, 1.7314f, 16.2852f)
                curveTo(1.1736f, 14.9431f, 0.8866f, 13.5047f, 0.8866f, 12.0521f)
                curveTo(0.8866f, 10.5994f, 1.1736f, 9.161f, 1.7314f, 7.819f)
                curveTo(2.2891f, 6.4769f, 3.1066f, 5.2575f, 4.1372f, 4.2304f)
                curveTo(5.1678f, 3.2032f, 6.3913f, 2.3884f, 7.7378f, 1.8325f)
                curveTo(9.0843f, 1.2766f, 10.5275f, 0.9905f, 11.985f, 0.9905f)
                curveTo(13.4424f, 0.9905f, 14.8856f, 1.2766f, 16.2321f, 1.8325f)
                curveTo(17.5786f, 2.3884f, 18.8021f, 3.2032f, 19.8327f, 4.2304f)
                curveTo(20.8633f, 5.2575f, 21.6808f, 6.4769f, 22.2385f, 7.819f)
                curveTo(22.7963f, 9.161f, 23.0834f, 10.5994f, 23.0834f, 12.0521f)
                close()
            }
            // Last layer, opaque white, painted over everything else. It has no fillAlpha, so it
            // is drawn at full opacity. With EvenOdd, any area the contour encloses an even number
            // of times stays unfilled.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The glyph is a single contour that starts and ends at (8.8642, 11.668). It spans
                // roughly x 7.38 to 16.31 and y 5.42 to 18.36, which places it near the centre of
                // the central disc.
                moveTo(8.8642f, 11.668f)
                curveTo(8.4157f, 11.3728f, 8.0414f, 10.978f, 7.7705f, 10.5144f)
                curveTo(7.5091f, 10.0246f, 7.38f, 9.475f, 7.3962f, 8.92f)
                curveTo(7.3763f, 8.2157f, 7.6167f, 7.5287f, 8.0714f, 6.9904f)
                curveTo(8.5438f, 6.4498f, 9.1511f, 6.0441f, 9.8314f, 5.8144f)
                curveTo(10.5712f, 5.5531f, 11.3507f, 5.4218f, 12.1354f, 5.4264f)
                curveTo(12.6487f, 5.4216f, 13.1615f, 5.4609f, 13.6682f, 5.544f)
                curveTo(14.0308f, 5.6f, 14.3869f, 5.6919f, 14.7314f, 5.8184f)
                curveTo(15.0476f, 5.9255f, 15.3331f, 6.1078f, 15.5634f, 6.3496f)
                curveTo(15.733f, 6.5486f, 15.8243f, 6.8026f, 15.8202f, 7.064f)
                curveTo(15.8262f, 7.1998f, 15.8054f, 7.3355f, 15.759f, 7.4633f)
                curveTo(15.7126f, 7.5911f, 15.6415f, 7.7085f, 15.5498f, 7.8088f)
                curveTo(15.4629f, 7.9013f, 15.3575f, 7.9743f, 15.2404f, 8.0231f)
                curveTo(15.1234f, 8.0719f, 14.9973f, 8.0954f, 14.8706f, 8.092f)
                curveTo(14.6961f, 8.0906f, 14.524f, 8.0519f, 14.3658f, 7.9784f)
                curveTo(13.9757f, 7.8039f, 13.5739f, 7.6568f, 13.1634f, 7.5384f)
                curveTo(12.7854f, 7.4388f, 12.3958f, 7.3903f, 12.005f, 7.3944f)
                curveTo(11.4956f, 7.3757f, 10.9916f, 7.5046f, 10.5538f, 7.7656f)
                curveTo(10.369f, 7.8779f, 10.2178f, 8.0377f, 10.1159f, 8.2284f)
                curveTo(10.014f, 8.4191f, 9.9652f, 8.6336f, 9.9746f, 8.8496f)
                curveTo(9.9719f, 9.1332f, 10.0798f, 9.4067f, 10.2754f, 9.612f)
                curveTo(10.5078f, 9.8533f, 10.7824f, 10.0498f, 11.0858f, 10.192f)
                curveTo(11.4255f, 10.3606f, 11.9322f, 10.584f, 12.6058f, 10.8624f)
                curveTo(12.6803f, 10.886f, 12.7531f, 10.9152f, 12.8234f, 10.9496f)
                curveTo(13.4807f, 11.2097f, 14.1109f, 11.5336f, 14.705f, 11.9168f)
                curveTo(15.1741f, 12.2227f, 15.5697f, 12.6287f, 15.8634f, 13.1056f)
                curveTo(16.1525f, 13.6069f, 16.2973f, 14.1784f, 16.2818f, 14.7568f)
                curveTo(16.306f, 15.4651f, 16.1031f, 16.1626f, 15.7026f, 16.7472f)
                curveTo(15.2947f, 17.3008f, 14.7305f, 17.7196f, 14.0826f, 17.9496f)
                curveTo(13.3016f, 18.2286f, 12.4764f, 18.3631f, 11.6474f, 18.3464f)
                curveTo(10.508f, 18.3863f, 9.3742f, 18.1718f, 8.3281f, 17.7184f)
                curveTo(8.0607f, 17.5993f, 7.8263f, 17.417f, 7.6449f, 17.1872f)
                curveTo(7.4944f, 16.9766f, 7.4164f, 16.7228f, 7.4226f, 16.464f)
                curveTo(7.4151f, 16.3275f, 7.4373f, 16.191f, 7.4877f, 16.064f)
                curveTo(7.5381f, 15.9369f, 7.6155f, 15.8223f, 7.7146f, 15.728f)
                curveTo(7.9222f, 15.5462f, 8.1917f, 15.4512f, 8.4674f, 15.4624f)
                curveTo(8.7746f, 15.4666f, 9.0763f, 15.5442f, 9.3474f, 15.6888f)
                curveTo(9.6844f, 15.8574f, 9.9503f, 15.9838f, 10.145f, 16.068f)
                curveTo(10.3673f, 16.1611f, 10.5975f, 16.2339f, 10.833f, 16.2856f)
                curveTo(11.1232f, 16.3493f, 11.4198f, 16.3799f, 11.717f, 16.3768f)
                curveTo(12.2425f, 16.4144f, 12.7654f, 16.275f, 13.2026f, 15.9808f)
                curveTo(13.3662f, 15.8528f, 13.497f, 15.6876f, 13.5841f, 15.4989f)
                curveTo(13.6711f, 15.3103f, 13.712f, 15.1036f, 13.7034f, 14.896f)
                curveTo(13.7038f, 14.6017f, 13.5916f, 14.3183f, 13.3898f, 14.104f)
                curveTo(13.123f, 13.8286f, 12.8106f, 13.6013f, 12.4666f, 13.432f)
                curveTo(12.0596f, 13.2176f, 11.4874f, 12.9563f, 10.7498f, 12.648f)
                curveTo(10.0901f, 12.3851f, 9.4584f, 12.0568f, 8.8642f, 11.668f)
                close()
            }
        }.build()
        // The assignment above always runs before this line, so _skype holds the freshly built
        // vector here. The !! is needed only because _skype is a var that cannot be smart-cast.
        return _skype!!
    }

/**
 * The preview is private, so only preview tooling renders it.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    // Reading the property here goes through the same getter, so a fresh preview process builds
    // the vector once and caches it.
    PreviewContainer {
        // A null contentDescription marks the image as decorative, so accessibility services do
        // not announce it.
        Image(imageVector = PromIcons.Logo.Skype, contentDescription = null)
    }
}

// Built once on first access and reused afterwards.
private var _skype: ImageVector? = null
