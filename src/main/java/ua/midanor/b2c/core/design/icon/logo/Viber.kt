/*
 * Builds a logo as a Compose ImageVector, exposed as an extension property on PromIcons.Logo, and
 * caches it after the first read. The getter checks a private top-level field. Only on the first
 * access does it run ImageVector.Builder with six filled paths, store the result and return it,
 * and later reads return that same instance. Paths are painted in declaration order: a white path
 * covers part of the first outline, and the remaining four paths, filled with the first path's
 * color, are painted on top of the white one. A private preview composable renders the property
 * through a Material3 Icon.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * The getter ignores its PromIcons.Logo receiver and reads only the file-level cache, so every
 * access shares one ImageVector.
 */
public val PromIcons.Logo.Viber: ImageVector
    get() {
        if (_viber != null) {
            // The `!!` is needed because Kotlin does not smart-cast a mutable top-level property
            // after a null check; the check just above guarantees a non-null value on this fast
            // path.
            return _viber!!
        }
        // The default size and the viewport are both 24, so one viewport unit equals one dp at the
        // default size; for example, the starting x of 12.4264 lands about 12.4 dp from the left
        // edge, and an icon drawn at 48 dp would place it at about 24.9 dp.
        _viber = ImageVector.Builder(
            name = "Viber",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Only the fill is drawn because stroke is null, so the stroke width, cap, join and
            // miter values have no visible effect. EvenOdd fill leaves unpainted any region that
            // this outline encloses an even number of times.
            path(
                fill = SolidColor(Color(0xFF665CAC)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The contour starts and ends at this same point, because the last curveTo ends at
                // (12.4264, 0.0172), so close() adds no visible segment.
                moveTo(12.4264f, 0.0172f)
                curveTo(17.7928f, 0.0424f, 20.2023f, 1.7928f, 20.8002f, 2.3403f)
                curveTo(22.7775f, 4.0583f, 23.876f, 7.8688f, 23.1376f, 13.8871f)
                curveTo(22.4881f, 19.2047f, 18.7791f, 20.148f, 17.5348f, 20.4645f)
                curveTo(17.413f, 20.4955f, 17.3147f, 20.5205f, 17.2453f, 20.543f)
                curveTo(16.9104f, 20.651f, 13.9462f, 21.393f, 10.0961f, 21.0688f)
                curveTo(9.6711f, 21.5622f, 9.1056f, 22.2105f, 8.6987f, 22.6499f)
                curveTo(8.5757f, 22.7824f, 8.4606f, 22.9132f, 8.3506f, 23.0382f)
                curveTo(7.7936f, 23.671f, 7.3674f, 24.1552f, 6.7178f, 23.9537f)
                curveTo(6.0731f, 23.7556f, 6.1091f, 22.776f, 6.1091f, 22.776f)
                // After a short straight segment down to y 20.3593, horizontalLineTo keeps that y
                // and only moves x back by 0.0036 to 6.1091, the point the next curve starts from.
                lineTo(6.1127f, 20.3593f)
                horizontalLineTo(6.1091f)
                curveTo(0.4761f, 18.7746f, 0.559f, 12.9363f, 0.6238f, 9.8173f)
                curveTo(0.685f, 6.6983f, 1.2901f, 4.1843f, 3.0081f, 2.4663f)
                // Bezier control points may lie outside the 0..24 viewport, as y -0.3645 does
                // here; the curve passes through only its endpoints, so this point shapes the
                // curve without being reached.
                curveTo(6.0947f, -0.3645f, 12.4264f, 0.0172f, 12.4264f, 0.0172f)
                close()
            }
            // This white fill is painted after the first path, so it covers the area it encloses;
            // it uses NonZero fill instead of the first path's EvenOdd.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.8958f, 18.781f)
                curveTo(17.9533f, 18.5356f, 20.9067f, 17.8502f, 21.4521f, 13.4548f)
                curveTo(22.0751f, 8.427f, 21.2215f, 4.9946f, 19.5504f, 3.5575f)
                curveTo(19.0462f, 3.1001f, 16.8708f, 1.7351f, 12.3291f, 1.7135f)
                curveTo(12.3291f, 1.7135f, 6.9519f, 1.3605f, 4.3407f, 3.7232f)
                curveTo(2.8892f, 5.1567f, 2.3994f, 7.2888f, 2.3454f, 9.8928f)
                lineTo(2.3395f, 10.1581f)
                curveTo(2.2785f, 12.821f, 2.1711f, 17.5143f, 6.7754f, 18.7925f)
                curveTo(6.7754f, 18.7925f, 6.7574f, 22.4842f, 6.7538f, 22.8083f)
                curveTo(6.7538f, 23.0352f, 6.7898f, 23.1901f, 6.9194f, 23.2225f)
                curveTo(7.0131f, 23.2477f, 7.1536f, 23.1973f, 7.2724f, 23.0784f)
                curveTo(8.0323f, 22.3113f, 10.4707f, 19.3723f, 10.4707f, 19.3723f)
                curveTo(13.7409f, 19.5884f, 16.3413f, 18.9401f, 16.6223f, 18.8501f)
                curveTo(16.6869f, 18.8295f, 16.78f, 18.8079f, 16.8958f, 18.781f)
                lineTo(16.8958f, 18.781f)
                close()
            }
            // This path and the next three reuse the first path's fill color and are painted over
            // the white shape, so they show against white rather than against the first outline.
            path(
                fill = SolidColor(Color(0xFF665CAC)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // In each curveTo the last pair of arguments is the segment's endpoint; this
                // contour runs from (14.9373, 9.6694) and returns to that same point before
                // close().
                moveTo(14.9373f, 9.6694f)
                curveTo(14.9454f, 9.8368f, 14.8162f, 9.9791f, 14.6488f, 9.9872f)
                curveTo(14.4813f, 9.9953f, 14.339f, 9.8661f, 14.3309f, 9.6987f)
                curveTo(14.2808f, 8.6613f, 13.7989f, 8.1636f, 12.8028f, 8.1107f)
                curveTo(12.6354f, 8.1018f, 12.5069f, 7.9589f, 12.5158f, 7.7915f)
                curveTo(12.5247f, 7.6241f, 12.6676f, 7.4956f, 12.835f, 7.5045f)
                curveTo(14.1458f, 7.5741f, 14.8723f, 8.3244f, 14.9373f, 9.6694f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF665CAC)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.1831f, 10.5098f)
                curveTo(16.3507f, 10.5136f, 16.4897f, 10.3808f, 16.4935f, 10.2132f)
                curveTo(16.5205f, 9.0267f, 16.1651f, 8.0249f, 15.4268f, 7.2206f)
                curveTo(14.6872f, 6.4147f, 13.667f, 5.9686f, 12.3758f, 5.8769f)
                curveTo(12.2085f, 5.865f, 12.0634f, 5.9909f, 12.0515f, 6.1582f)
                curveTo(12.0396f, 6.3254f, 12.1656f, 6.4706f, 12.3328f, 6.4824f)
                curveTo(13.4765f, 6.5637f, 14.3507f, 6.946f, 14.9795f, 7.6311f)
                curveTo(15.6089f, 8.3167f, 15.91f, 9.1657f, 15.8865f, 10.1994f)
                curveTo(15.8827f, 10.367f, 16.0155f, 10.5059f, 16.1831f, 10.5098f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF665CAC)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(18.0891f, 10.8271f)
                curveTo(18.0903f, 10.9947f, 17.9555f, 11.1317f, 17.7878f, 11.1329f)
                curveTo(17.6202f, 11.1342f, 17.4833f, 10.9993f, 17.482f, 10.8316f)
                curveTo(17.4682f, 8.9844f, 16.923f, 7.5485f, 15.8485f, 6.4979f)
                curveTo(14.7702f, 5.447f, 13.4299f, 4.916f, 11.8193f, 4.9057f)
                curveTo(11.6516f, 4.9046f, 11.5166f, 4.7678f, 11.5177f, 4.6002f)
                curveTo(11.5188f, 4.4325f, 11.6555f, 4.2975f, 11.8232f, 4.2986f)
                curveTo(13.5881f, 4.3099f, 15.0796f, 4.9008f, 16.2726f, 6.0635f)
                curveTo(17.4698f, 7.2341f, 18.0741f, 8.8257f, 18.0891f, 10.8271f)
                close()
            }
            // This is the largest of the four inner paths; its lineTo steps, such as the one from
            // (9.174, 9.1402) to (9.7359, 8.6936), join curve segments with short straight edges.
            path(
                fill = SolidColor(Color(0xFF665CAC)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(13.5356f, 13.5018f)
                curveTo(13.3087f, 13.7863f, 12.8801f, 13.7503f, 12.8801f, 13.7503f)
                curveTo(9.7611f, 12.9543f, 8.9255f, 9.7957f, 8.9255f, 9.7957f)
                curveTo(8.9255f, 9.7957f, 8.8895f, 9.3707f, 9.174f, 9.1402f)
                lineTo(9.7359f, 8.6936f)
                curveTo(10.0168f, 8.4775f, 10.1933f, 7.9553f, 9.9088f, 7.4438f)
                curveTo(9.7503f, 7.1593f, 9.4333f, 6.6515f, 9.1992f, 6.3309f)
                curveTo(8.9507f, 5.9924f, 8.3745f, 5.3008f, 8.3709f, 5.2972f)
                curveTo(8.0935f, 4.9659f, 7.683f, 4.8903f, 7.2508f, 5.1136f)
                curveTo(7.2508f, 5.1136f, 7.2471f, 5.1172f, 7.2435f, 5.1172f)
                curveTo(6.833f, 5.3477f, 6.4512f, 5.6574f, 6.0946f, 6.05f)
                lineTo(6.0874f, 6.0572f)
                curveTo(5.8209f, 6.3777f, 5.666f, 6.6947f, 5.63f, 7.0044f)
                curveTo(5.6228f, 7.0404f, 5.6192f, 7.0873f, 5.6228f, 7.1413f)
                curveTo(5.6192f, 7.2782f, 5.6408f, 7.4114f, 5.684f, 7.5447f)
                lineTo(5.6985f, 7.5555f)
                curveTo(5.8317f, 8.0345f, 6.1703f, 8.8305f, 6.9014f, 10.1595f)
                curveTo(7.3768f, 11.0203f, 7.863f, 11.7406f, 8.3456f, 12.3457f)
                curveTo(8.5978f, 12.6662f, 8.8859f, 12.9939f, 9.2172f, 13.3289f)
                lineTo(9.3469f, 13.4586f)
                curveTo(9.6819f, 13.7899f, 10.0096f, 14.078f, 10.3302f, 14.3302f)
                curveTo(10.9352f, 14.8128f, 11.652f, 15.299f, 12.5163f, 15.7744f)
                curveTo(13.8454f, 16.5055f, 14.6413f, 16.8441f, 15.1203f, 16.9774f)
                lineTo(15.1311f, 16.9918f)
                curveTo(15.2644f, 17.035f, 15.3977f, 17.053f, 15.5345f, 17.053f)
                curveTo(15.5885f, 17.0566f, 15.6354f, 17.053f, 15.6714f, 17.0458f)
                curveTo(15.9811f, 17.0098f, 16.2981f, 16.8549f, 16.6186f, 16.5884f)
                lineTo(16.6258f, 16.5812f)
                curveTo(17.0184f, 16.2246f, 17.3281f, 15.8392f, 17.5586f, 15.4323f)
                curveTo(17.5586f, 15.4323f, 17.5622f, 15.4287f, 17.5622f, 15.4251f)
                curveTo(17.7855f, 14.9929f, 17.7099f, 14.5823f, 17.3786f, 14.3049f)
                curveTo(17.3786f, 14.3049f, 16.6834f, 13.7251f, 16.3449f, 13.4766f)
                curveTo(16.0279f, 13.2425f, 15.5165f, 12.9291f, 15.232f, 12.767f)
                curveTo(14.7205f, 12.4825f, 14.1983f, 12.659f, 13.9822f, 12.9399f)
                lineTo(13.5356f, 13.5018f)
                close()
            }
        }.build()

        // This line is reached only after the builder result has been assigned, so `_viber` is
        // non-null here; the `!!` again stands in for the smart cast Kotlin will not make.
        return _viber!!
    }

/**
 * Backing cache for the getter, null until the property is first read and then holding the built
 * vector. Because it is private to the file, the getter is the only code that writes it, and
 * nothing shown ever resets it.
 */
private var _viber: ImageVector? = null

/**
 * Private composable that no other code in this file calls; it draws the property inside
 * PreviewContainer under the ThemedPreviews annotation.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        // A null contentDescription tells accessibility services to treat the icon as decorative;
        // the imageVector comes from the cached property, so each recomposition reuses the one
        // built instance.
        Icon(
            imageVector = PromIcons.Logo.Viber,
            contentDescription = null,
        )
    }
}
