/*
 * Defines ViberOutlined as an extension property on PromB2bIcons.Medium that returns an
 * ImageVector with a 24 by 24 viewport and a default size of 24dp. The getter builds the vector
 * once through ImageVector.Builder and stores it in the private file-level _viberoutlined. Every
 * later read returns that same instance. Five filled paths share one colour. The first uses
 * even-odd fill, so its inner contour cuts a hole through its outer one. The other four use
 * non-zero fill and are painted as solid shapes on top of it, in the order they are declared.
 */
package ua.midanor.core.compose.icons.promb2bicons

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
import ua.midanor.core.compose.icons.PromB2bIcons

/**
 * As an extension property with a custom getter it has no backing field of its own, so the cache
 * lives in _viberoutlined below and is the only state this getter reads or writes.
 */
public val PromB2bIcons.Medium.ViberOutlined: ImageVector
    get() {
        // Fast path: once the vector exists it is returned without rebuilding, so repeated reads
        // yield the identical ImageVector object rather than equal copies.
        if (_viberoutlined != null) {
            // The non-null assertion is needed because a mutable top-level var cannot be
            // smart-cast; it relies on the check just above.
            return _viberoutlined!!
        }
        // defaultWidth and defaultHeight give the intrinsic size in dp, while viewportWidth and
        // viewportHeight define the coordinate space of the path commands. With both at 24, one
        // viewport unit maps to one dp. At a density of 2.0 the icon draws at 48 by 48 pixels, and
        // the point (12, 12) lands at pixel (24, 24).
        _viberoutlined = Builder(name = "Viberoutlined", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so the line width, cap, join and miter values have no visible effect
            // and only the fill is drawn. Color takes an ARGB Long, so the leading FF makes the
            // fill fully opaque. EvenOdd matters here: from a point inside both the outer contour
            // and the inner contour, a ray crosses the boundary twice. That count is even, so the
            // point stays unfilled and only the band between the two contours is painted.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Outer contour starts here; all coordinates are viewport units with y growing
                // downward.
                moveTo(20.8002f, 2.3403f)
                // Each curveTo takes two control points and then the end point of a cubic Bezier
                // segment that starts at the current point.
                curveTo(20.2023f, 1.7928f, 17.7928f, 0.0424f, 12.4264f, 0.0172f)
                curveTo(12.4264f, 0.0172f, 6.0947f, -0.3645f, 3.0081f, 2.4663f)
                curveTo(1.2901f, 4.1843f, 0.685f, 6.6983f, 0.6238f, 9.8173f)
                curveTo(0.559f, 12.9363f, 0.4761f, 18.7746f, 6.1091f, 20.3593f)
                // horizontalLineTo changes only x, so this step goes from (6.1091, 20.3593) to
                // (6.1127, 20.3593).
                horizontalLineTo(6.1127f)
                lineTo(6.1091f, 22.776f)
                curveTo(6.1091f, 22.776f, 6.0731f, 23.7556f, 6.7178f, 23.9537f)
                curveTo(7.3674f, 24.1552f, 7.7936f, 23.671f, 8.3506f, 23.0382f)
                lineTo(8.3506f, 23.0382f)
                lineTo(8.3507f, 23.0381f)
                curveTo(8.4607f, 22.9131f, 8.5757f, 22.7823f, 8.6987f, 22.6499f)
                curveTo(9.1056f, 22.2105f, 9.6711f, 21.5622f, 10.0961f, 21.0688f)
                curveTo(13.9462f, 21.393f, 16.9104f, 20.651f, 17.2453f, 20.543f)
                curveTo(17.3147f, 20.5205f, 17.413f, 20.4955f, 17.5348f, 20.4645f)
                curveTo(18.7791f, 20.148f, 22.4881f, 19.2047f, 23.1376f, 13.8871f)
                curveTo(23.876f, 7.8688f, 22.7775f, 4.0583f, 20.8002f, 2.3403f)
                // close draws a straight segment back to (20.8002, 2.3403) and ends the subpath.
                // The next moveTo then starts a separate contour that shares this path's fill and
                // fill rule.
                close()
                // Inner contour, which EvenOdd turns into the hole in the outer shape. Moving or
                // resizing it changes the thickness of the painted band. Letting it cross the
                // outer contour would fill the overlapping part instead of leaving it empty.
                moveTo(21.4525f, 13.4553f)
                curveTo(20.9072f, 17.8507f, 17.9538f, 18.5361f, 16.8963f, 18.7815f)
                lineTo(16.8963f, 18.7815f)
                lineTo(16.8962f, 18.7815f)
                curveTo(16.7805f, 18.8084f, 16.6874f, 18.83f, 16.6227f, 18.8506f)
                curveTo(16.3418f, 18.9406f, 13.7414f, 19.5889f, 10.4711f, 19.3728f)
                curveTo(10.4711f, 19.3728f, 8.0328f, 22.3118f, 7.2729f, 23.0789f)
                curveTo(7.154f, 23.1978f, 7.0136f, 23.2482f, 6.9199f, 23.223f)
                curveTo(6.7903f, 23.1906f, 6.7543f, 23.0357f, 6.7543f, 22.8088f)
                curveTo(6.7579f, 22.4846f, 6.7759f, 18.793f, 6.7759f, 18.793f)
                curveTo(2.1716f, 17.5148f, 2.279f, 12.8215f, 2.34f, 10.1586f)
                lineTo(2.3458f, 9.8933f)
                curveTo(2.3999f, 7.2893f, 2.8897f, 5.1572f, 4.3412f, 3.7237f)
                curveTo(6.9524f, 1.361f, 12.3296f, 1.714f, 12.3296f, 1.714f)
                curveTo(16.8713f, 1.7356f, 19.0466f, 3.1006f, 19.5509f, 3.558f)
                curveTo(21.222f, 4.9951f, 22.0756f, 8.4275f, 21.4525f, 13.4553f)
                close()
            }
            // This path and the next three each hold one closed contour under NonZero, so each is
            // painted solid with the same colour, drawn over the first path.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(14.937f, 9.6696f)
                curveTo(14.9451f, 9.8371f, 14.8159f, 9.9794f, 14.6485f, 9.9875f)
                curveTo(14.481f, 9.9956f, 14.3387f, 9.8664f, 14.3306f, 9.6989f)
                curveTo(14.2805f, 8.6615f, 13.7986f, 8.1639f, 12.8025f, 8.111f)
                curveTo(12.6351f, 8.1021f, 12.5066f, 7.9591f, 12.5155f, 7.7917f)
                curveTo(12.5243f, 7.6243f, 12.6673f, 7.4958f, 12.8347f, 7.5047f)
                curveTo(14.1455f, 7.5743f, 14.872f, 8.3246f, 14.937f, 9.6696f)
                close()
            }
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(16.1828f, 10.51f)
                curveTo(16.3504f, 10.5138f, 16.4894f, 10.381f, 16.4932f, 10.2134f)
                curveTo(16.5202f, 9.0269f, 16.1648f, 8.0252f, 15.4265f, 7.2208f)
                curveTo(14.6869f, 6.415f, 13.6667f, 5.9688f, 12.3755f, 5.8771f)
                curveTo(12.2082f, 5.8652f, 12.0631f, 5.9912f, 12.0512f, 6.1584f)
                curveTo(12.0393f, 6.3256f, 12.1652f, 6.4708f, 12.3325f, 6.4827f)
                curveTo(13.4762f, 6.5639f, 14.3504f, 6.9462f, 14.9792f, 7.6313f)
                curveTo(15.6086f, 8.317f, 15.9097f, 9.166f, 15.8862f, 10.1996f)
                curveTo(15.8824f, 10.3672f, 16.0152f, 10.5062f, 16.1828f, 10.51f)
                close()
            }
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(18.0888f, 10.8273f)
                curveTo(18.09f, 10.995f, 17.9551f, 11.1319f, 17.7875f, 11.1332f)
                curveTo(17.6199f, 11.1344f, 17.483f, 10.9995f, 17.4817f, 10.8319f)
                curveTo(17.4679f, 8.9846f, 16.9227f, 7.5488f, 15.8482f, 6.4981f)
                curveTo(14.7699f, 5.4472f, 13.4296f, 4.9162f, 11.819f, 4.9059f)
                curveTo(11.6513f, 4.9049f, 11.5163f, 4.7681f, 11.5174f, 4.6004f)
                curveTo(11.5185f, 4.4328f, 11.6552f, 4.2978f, 11.8229f, 4.2988f)
                curveTo(13.5878f, 4.3101f, 15.0793f, 4.901f, 16.2723f, 6.0637f)
                curveTo(17.4695f, 7.2343f, 18.0738f, 8.826f, 18.0888f, 10.8273f)
                close()
            }
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Largest of the solid shapes: all its curves and short lineTo steps belong to one
                // subpath, which close ends back at (13.5353, 13.502).
                moveTo(13.5353f, 13.502f)
                curveTo(13.3084f, 13.7866f, 12.8798f, 13.7505f, 12.8798f, 13.7505f)
                curveTo(9.7608f, 12.9546f, 8.9252f, 9.7959f, 8.9252f, 9.7959f)
                curveTo(8.9252f, 9.7959f, 8.8892f, 9.3709f, 9.1737f, 9.1404f)
                lineTo(9.7356f, 8.6938f)
                curveTo(10.0165f, 8.4777f, 10.193f, 7.9555f, 9.9085f, 7.4441f)
                curveTo(9.75f, 7.1595f, 9.433f, 6.6517f, 9.1989f, 6.3312f)
                curveTo(8.9504f, 5.9926f, 8.3742f, 5.3011f, 8.3706f, 5.2975f)
                curveTo(8.0932f, 4.9661f, 7.6826f, 4.8905f, 7.2505f, 5.1138f)
                curveTo(7.2505f, 5.1138f, 7.2469f, 5.1174f, 7.2432f, 5.1174f)
                curveTo(6.8327f, 5.3479f, 6.4509f, 5.6577f, 6.0943f, 6.0502f)
                lineTo(6.0871f, 6.0574f)
                curveTo(5.8206f, 6.378f, 5.6657f, 6.6949f, 5.6297f, 7.0047f)
                curveTo(5.6225f, 7.0407f, 5.6189f, 7.0875f, 5.6225f, 7.1415f)
                curveTo(5.6189f, 7.2784f, 5.6405f, 7.4117f, 5.6837f, 7.5449f)
                lineTo(5.6981f, 7.5557f)
                curveTo(5.8314f, 8.0347f, 6.17f, 8.8307f, 6.9011f, 10.1597f)
                curveTo(7.3765f, 11.0205f, 7.8627f, 11.7408f, 8.3454f, 12.3459f)
                curveTo(8.5975f, 12.6664f, 8.8856f, 12.9942f, 9.2169f, 13.3291f)
                lineTo(9.3466f, 13.4588f)
                curveTo(9.6816f, 13.7902f, 10.0093f, 14.0783f, 10.3298f, 14.3304f)
                curveTo(10.9349f, 14.813f, 11.6516f, 15.2992f, 12.516f, 15.7747f)
                curveTo(13.845f, 16.5058f, 14.641f, 16.8443f, 15.12f, 16.9776f)
                lineTo(15.1308f, 16.992f)
                curveTo(15.2641f, 17.0352f, 15.3974f, 17.0532f, 15.5342f, 17.0532f)
                curveTo(15.5882f, 17.0568f, 15.6351f, 17.0532f, 15.6711f, 17.046f)
                curveTo(15.9808f, 17.01f, 16.2978f, 16.8551f, 16.6183f, 16.5886f)
                lineTo(16.6255f, 16.5814f)
                curveTo(17.0181f, 16.2249f, 17.3278f, 15.8395f, 17.5583f, 15.4325f)
                curveTo(17.5583f, 15.4325f, 17.5619f, 15.4289f, 17.5619f, 15.4253f)
                curveTo(17.7852f, 14.9931f, 17.7096f, 14.5825f, 17.3783f, 14.3052f)
                curveTo(17.3783f, 14.3052f, 16.6831f, 13.7253f, 16.3446f, 13.4768f)
                curveTo(16.0276f, 13.2427f, 15.5162f, 12.9294f, 15.2317f, 12.7673f)
                curveTo(14.7202f, 12.4828f, 14.198f, 12.6592f, 13.9819f, 12.9402f)
                lineTo(13.5353f, 13.502f)
                close()
            }
        }
        .build()
        // apply hands back the builder itself, so build runs only after all five paths are added
        // and produces the ImageVector just stored. It is read back through the assertion because
        // _viberoutlined is declared nullable.
        return _viberoutlined!!
    }

// Cached vector, built on first access
private var _viberoutlined: ImageVector? = null
