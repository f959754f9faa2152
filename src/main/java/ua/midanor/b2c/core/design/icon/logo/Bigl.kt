/*
 * Supplies a 24 by 24 vector logo as an extension property on PromIcons.Logo, choosing between a
 * light-theme and a dark-theme variant. The getter reads PromTheme.colors.isLight during
 * composition, then returns a vector from one of two file-level caches, calling buildVector to
 * fill that cache only when it is still null. buildVector draws one filled path made of several
 * closed subpaths, and only its fill color depends on the theme flag. A private preview renders
 * the icon through the property.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Each theme variant is built at most once. After that, the same ImageVector instance is returned
 * on every read, because nothing in this file resets the caches to null.
 */
public val PromIcons.Logo.Bigl: ImageVector
    /**
     * Marked composable because the theme check reads PromTheme.colors, so callers can read this
     * property only from inside a composable.
     */
    @Composable
    get() {
        // If the theme flips while the UI is shown, the next recomposition takes the other branch
        // and picks up the other cached vector. Neither cache is rebuilt.
        if (PromTheme.colors.isLight) {
            if (_biglLight == null) {
                _biglLight = buildVector(true)
            }
            // The assertion cannot fail here, because the null check just above assigns the cache
            // whenever it is empty.
            return _biglLight!!
        } else {
            if (_biglDark == null) {
                _biglDark = buildVector(false)
            }
            // Mirrors the light branch, but works on the dark cache and passes false to
            // buildVector.
            return _biglDark!!
        }
    }

/**
 * Builds the vector with a default size of 24dp by 24dp over a 24 by 24 viewport, so one path unit
 * maps to one dp at the default size. For example, the point (12, 12) lands in the center of the
 * icon.
 */
@Composable
private fun buildVector(isLight: Boolean): ImageVector =
    ImageVector.Builder(name = "Bigl", 24.0.dp, 24.0.dp, 24.0f, 24.0f).apply {
        // All subpaths below belong to a single path inside one untransformed group, so they share
        // a single fill and fill rule.
        group {
            // The stroke is null, so only the fill is drawn and the stroke settings after it have
            // no visible effect. The fill is fully opaque: color 0xFF01011B when isLight is true,
            // and white when it is false.
            path(fill = SolidColor(Color(if (isLight) 0xFF01011B else 0xFFFFFFFF)), fillAlpha = 1.0f,
                    stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap =
                    StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The even-odd rule punches holes wherever one closed subpath lies inside another.
                // This outline spans roughly x 12.5 to 18.5 and y 0.75 to 8.3. The subpath
                // starting at (15.25, 6.29) lies within it, so that inner area becomes a hole and
                // the shape renders as a ring.
                moveTo(12.467f, 4.0745f)
                lineTo(12.4565f, 4.138f)
                curveTo(12.21f, 5.9796f, 13.2018f, 7.8039f, 14.7777f, 8.2334f)
                lineTo(14.8765f, 8.2551f)
                curveTo(16.5856f, 8.5394f, 18.17f, 7.1176f, 18.5502f, 5.2167f)
                curveTo(18.9227f, 3.2231f, 17.8934f, 1.3293f, 16.1416f, 1.0363f)
                curveTo(14.4316f, 0.7518f, 12.8472f, 2.1736f, 12.467f, 4.0745f)
                close()
                // This outline spans roughly x 5 to 11 and y 1.2 to 8.5. The next subpath, at
                // about x 7 to 8.9, sits inside it and is cut out as a hole under the even-odd
                // rule.
                moveTo(10.8f, 4.0806f)
                curveTo(10.3291f, 2.315f, 8.7171f, 1.1638f, 7.1031f, 1.5665f)
                curveTo(5.4774f, 1.9729f, 4.619f, 3.8457f, 5.0934f, 5.6243f)
                curveTo(5.5641f, 7.3893f, 7.1762f, 8.5405f, 8.7897f, 8.1379f)
                curveTo(10.4155f, 7.7314f, 11.2731f, 5.8593f, 10.8f, 4.0806f)
                close()
                moveTo(7.0258f, 5.1089f)
                curveTo(7.2331f, 5.886f, 7.8339f, 6.315f, 8.3051f, 6.1975f)
                curveTo(8.7476f, 6.0869f, 9.0743f, 5.3735f, 8.8674f, 4.5953f)
                curveTo(8.6602f, 3.8184f, 8.0595f, 3.3893f, 7.5879f, 3.5068f)
                curveTo(7.1452f, 3.6177f, 6.8183f, 4.331f, 7.0258f, 5.1089f)
                close()
                // This outer contour spans about x 17 to 24 and y 6.8 to 14.1. The subpath that
                // follows, at about x 19.5 to 21.9, forms its hole.
                moveTo(19.7741f, 14.0438f)
                curveTo(18.0157f, 13.6042f, 17.0822f, 11.5676f, 17.6004f, 9.6257f)
                curveTo(18.1147f, 7.6989f, 19.8677f, 6.4471f, 21.6864f, 6.9048f)
                curveTo(23.384f, 7.4697f, 24.3048f, 9.4735f, 23.7845f, 11.3099f)
                curveTo(23.2674f, 13.232f, 21.517f, 14.4795f, 19.7741f, 14.0438f)
                close()
                moveTo(21.8544f, 10.7857f)
                lineTo(21.8591f, 10.7688f)
                curveTo(22.1029f, 9.916f, 21.6892f, 9.0135f, 21.1281f, 8.8238f)
                curveTo(20.5249f, 8.673f, 19.7834f, 9.2025f, 19.5328f, 10.1415f)
                curveTo(19.2816f, 11.0826f, 19.6836f, 11.9596f, 20.2592f, 12.1035f)
                curveTo(20.8623f, 12.2543f, 21.6038f, 11.7248f, 21.8544f, 10.7857f)
                close()
                // This is the inner contour, spanning about x 5.1 to 18.5 and y 11 to 21.1. It
                // lies wholly inside the larger outline that starts at (14.82, 22.92), so the
                // even-odd rule turns the pair into a filled band.
                moveTo(15.1064f, 20.9382f)
                lineTo(14.9096f, 20.9186f)
                horizontalLineTo(14.7996f)
                curveTo(14.5961f, 20.8695f, 14.3931f, 20.8081f, 14.0418f, 20.6942f)
                lineTo(13.856f, 20.634f)
                curveTo(13.0175f, 20.3639f, 12.4814f, 20.2486f, 11.7836f, 20.2486f)
                curveTo(11.2247f, 20.2486f, 10.7101f, 20.346f, 10.0426f, 20.5427f)
                curveTo(9.9095f, 20.5819f, 9.8464f, 20.6014f, 9.5599f, 20.6907f)
                curveTo(9.1907f, 20.8058f, 8.9767f, 20.8684f, 8.767f, 20.9186f)
                horizontalLineTo(8.5456f)
                lineTo(8.349f, 20.9381f)
                curveTo(7.5313f, 21.1021f, 6.6851f, 20.8418f, 6.1719f, 20.2558f)
                curveTo(5.0653f, 19.1461f, 5.0653f, 17.5464f, 6.1265f, 16.486f)
                lineTo(7.1317f, 15.4807f)
                curveTo(7.248f, 15.3642f, 7.3727f, 15.2327f, 7.5116f, 15.0814f)
                lineTo(7.5725f, 15.0146f)
                lineTo(7.6326f, 14.9485f)
                lineTo(7.6333f, 14.9476f)
                curveTo(7.6577f, 14.9202f, 8.2838f, 14.2163f, 8.3581f, 14.1423f)
                curveTo(8.6572f, 13.8433f, 8.8651f, 13.4688f, 9.3284f, 12.54f)
                curveTo(9.7697f, 11.5723f, 10.6803f, 10.9726f, 11.7836f, 10.9726f)
                curveTo(12.8834f, 10.9726f, 13.8636f, 11.6726f, 14.1853f, 12.6339f)
                lineTo(14.2392f, 12.7638f)
                curveTo(14.3209f, 12.9283f, 14.4164f, 13.0965f, 14.531f, 13.2824f)
                curveTo(14.5412f, 13.299f, 14.578f, 13.3569f, 14.6249f, 13.4305f)
                lineTo(14.6249f, 13.4305f)
                curveTo(14.7321f, 13.599f, 14.8919f, 13.8501f, 14.9064f, 13.8792f)
                curveTo(15.0091f, 14.082f, 15.1268f, 14.2223f, 15.331f, 14.431f)
                curveTo(15.2815f, 14.3804f, 15.6159f, 14.7166f, 15.6974f, 14.8045f)
                curveTo(15.7761f, 14.8893f, 15.8411f, 14.9658f, 15.8954f, 15.0383f)
                lineTo(15.9885f, 15.1457f)
                lineTo(17.4395f, 16.5967f)
                curveTo(18.4913f, 17.5685f, 18.4913f, 19.2357f, 17.4684f, 20.1797f)
                lineTo(17.4391f, 20.2079f)
                curveTo(16.8083f, 20.8394f, 15.9286f, 21.1032f, 15.1064f, 20.9382f)
                close()
                // This is the outer contour around the previous subpath. It spans about x 2.9 to
                // 20.7 and y 9 to 23.2, so the area between the two contours is the part that gets
                // filled.
                moveTo(14.8166f, 22.9186f)
                horizontalLineTo(14.6856f)
                lineTo(14.469f, 22.8949f)
                curveTo(14.1467f, 22.8234f, 13.892f, 22.7482f, 13.4246f, 22.5965f)
                lineTo(13.2428f, 22.5377f)
                curveTo(12.5865f, 22.3263f, 12.2255f, 22.2486f, 11.7836f, 22.2486f)
                curveTo(11.4523f, 22.2486f, 11.1079f, 22.3138f, 10.608f, 22.4611f)
                curveTo(10.4891f, 22.4961f, 10.4299f, 22.5144f, 10.1552f, 22.6f)
                curveTo(9.6744f, 22.7499f, 9.415f, 22.8243f, 9.0974f, 22.8948f)
                lineTo(8.8806f, 22.9186f)
                horizontalLineTo(8.6386f)
                curveTo(7.1703f, 23.1772f, 5.6453f, 22.6901f, 4.7125f, 21.6217f)
                curveTo(2.87f, 19.7792f, 2.87f, 16.9128f, 4.7125f, 15.0715f)
                lineTo(5.7167f, 14.0673f)
                curveTo(5.8101f, 13.9738f, 5.9165f, 13.8616f, 6.0379f, 13.7292f)
                curveTo(6.093f, 13.669f, 6.0932f, 13.6687f, 6.1482f, 13.6081f)
                curveTo(6.0988f, 13.6626f, 6.8215f, 12.85f, 6.9455f, 12.7265f)
                curveTo(7.0108f, 12.6612f, 7.2285f, 12.2691f, 7.5235f, 11.6793f)
                curveTo(8.2708f, 10.0376f, 9.888f, 8.9726f, 11.7836f, 8.9726f)
                curveTo(13.7129f, 8.9726f, 15.4374f, 10.1847f, 16.0562f, 11.9247f)
                curveTo(16.104f, 12.0163f, 16.1625f, 12.1177f, 16.2337f, 12.2333f)
                curveTo(16.1997f, 12.1781f, 16.6191f, 12.8319f, 16.6936f, 12.9815f)
                curveTo(16.6728f, 12.9397f, 17.1132f, 13.3899f, 17.1636f, 13.4442f)
                curveTo(17.2681f, 13.5569f, 17.3624f, 13.6663f, 17.4497f, 13.7786f)
                lineTo(18.8248f, 15.1547f)
                curveTo(20.7009f, 16.8861f, 20.7059f, 19.8974f, 18.8398f, 21.6356f)
                curveTo(17.7612f, 22.7063f, 16.2559f, 23.1721f, 14.8166f, 22.9186f)
                close()
                // This small contour, at about x 1.9 to 4.1 and y 9.2 to 12.3, lies inside the
                // next subpath and is therefore rendered as its hole.
                moveTo(2.0364f, 10.9141f)
                lineTo(2.0344f, 10.9035f)
                curveTo(1.8786f, 10.1205f, 2.26f, 9.4188f, 2.7727f, 9.2909f)
                curveTo(3.1911f, 9.2242f, 3.783f, 9.7271f, 3.8834f, 10.5288f)
                curveTo(4.0506f, 11.3828f, 3.6692f, 12.0844f, 3.1565f, 12.2124f)
                curveTo(2.7618f, 12.2751f, 2.2001f, 11.7856f, 2.0364f, 10.9141f)
                close()
                moveTo(2.3659f, 7.3343f)
                curveTo(4.044f, 7.0541f, 5.633f, 8.4044f, 5.8564f, 10.2095f)
                curveTo(6.2098f, 11.986f, 5.2502f, 13.7513f, 3.5633f, 14.169f)
                curveTo(1.9144f, 14.4443f, 0.423f, 13.1461f, 0.0718f, 11.2884f)
                // These three short line segments end back at (0.0718, 11.2884), the same point
                // the previous curve reached. The following curve therefore continues from where
                // the outline already was.
                lineTo(0.0728f, 11.2937f)
                lineTo(0.0708f, 11.2832f)
                lineTo(0.0718f, 11.2884f)
                curveTo(-0.2787f, 9.5138f, 0.6807f, 7.7516f, 2.3659f, 7.3343f)
                close()
                // This contour lies inside the first subpath, which spans x 12.5 to 18.5 and y
                // 0.75 to 8.3, so it becomes that subpath's hole.
                moveTo(15.2542f, 6.2883f)
                curveTo(15.7658f, 6.3298f, 16.4078f, 5.7306f, 16.5866f, 4.837f)
                curveTo(16.7672f, 3.87f, 16.348f, 3.0986f, 15.8125f, 3.0091f)
                curveTo(15.2996f, 2.9237f, 14.6306f, 3.5178f, 14.4348f, 4.435f)
                curveTo(14.3305f, 5.3083f, 14.7523f, 6.1091f, 15.2542f, 6.2883f)
                close()
            }
        }
    }
    .build()

/**
 * This cache is filled lazily by the getter the first time the property is read under a light
 * theme.
 */
private var _biglLight: ImageVector? = null

/**
 * This cache is filled lazily by the getter the first time the property is read under a dark
 * theme.
 */
private var _biglDark: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        // Material's Icon applies a tint from the local content color by default. The preview
        // therefore shows the path in that tint rather than in the fill color chosen in
        // buildVector. Passing a null contentDescription marks the icon as decorative for
        // accessibility services.
        Icon(
            imageVector = PromIcons.Logo.Bigl,
            contentDescription = null,
        )
    }
}
