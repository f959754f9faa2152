/*
 * Exposes a logo as an ImageVector extension property on PromIcons.Logo, with separate light and
 * dark variants chosen by PromTheme.colors.isLight. On the first read in each theme, the getter
 * finds its cache field null, calls buildVector with the matching flag and stores the result.
 * Later reads return the stored vector. buildVector stacks three filled paths in one group: two
 * with fixed colors and a third whose fill depends on the flag. Because the getter reads theme
 * state it is @Composable, so it can only be read inside a composition.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Holds the variant built with isLight = false. It stays null until the getter is first read under
 * a dark theme. Nothing in the file resets it, so it then lives for the rest of the process.
 */
private var _rozetkaPayDark: ImageVector? = null
/**
 * Kept apart from the dark field because the third path's fill is fixed when the vector is built,
 * so one built vector cannot serve both themes.
 */
private var _rozetkaPayLight: ImageVector? = null
public val PromIcons.Logo.RozetkaPay: ImageVector
    @Composable
    get() {
        // Light and dark variants are built once each and cached separately
        return if (PromTheme.colors.isLight) {
            // On the first light-theme read the field is null, so the vector is built here, and
            // every later light-theme read goes straight to the return.
            if (_rozetkaPayLight == null) {
                _rozetkaPayLight = buildVector(isLight = true)
            }
            _rozetkaPayLight!!
        } else {
            // Switching theme at runtime builds the other variant once here and leaves the first
            // one cached.
            if (_rozetkaPayDark == null) {
                _rozetkaPayDark = buildVector(isLight = false)
            }
            _rozetkaPayDark!!
        }
    }

/**
 * Builds a new ImageVector on every call and caches nothing itself. The getter only calls it when
 * the matching field is null, so each variant is built at most once. The flag only changes the
 * third path's fill.
 */
@Composable
private fun buildVector(isLight: Boolean): ImageVector {
    // Viewport and default size are both 64 by 24, so one path unit maps to one dp at default
    // size.
    return ImageVector.Builder(
        name = "RozetkaPay",
        defaultWidth = 64.dp,
        defaultHeight = 24.dp,
        viewportWidth = 64f,
        viewportHeight = 24f
    ).apply {
        // An empty clip path and unit scale leave the three child paths unclipped and unscaled.
        group(
            clipPathData = EmptyPath,
            scaleX = 1f,
            scaleY = 1f
        ) {
            // Four cubic curves approximate an ellipse centred at (10.0804, 10.134) that spans x 0
            // to 20.1608 and y 0 to 20.2681. Paths are painted in order, so the next two draw over
            // it.
            path(fill = SolidColor(Color(0xFF05BC52))) {
                moveTo(10.0804f, 20.2681f)
                curveTo(15.6477f, 20.2681f, 20.1608f, 15.7309f, 20.1608f, 10.134f)
                curveTo(20.1608f, 4.5372f, 15.6477f, 0.0f, 10.0804f, 0.0f)
                curveTo(4.5132f, 0.0f, 0.0f, 4.5372f, 0.0f, 10.134f)
                curveTo(0.0f, 15.7309f, 4.5132f, 20.2681f, 10.0804f, 20.2681f)
                close()
            }
            // Uses the default NonZero fill rule. Its first subpath retraces roughly the ellipse
            // above, and whether each later closed subpath adds area or cuts a hole depends on the
            // direction it winds.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(20.1607f, 10.1798f)
                curveTo(20.1362f, 15.7761f, 15.6026f, 20.296f, 10.035f, 20.2679f)
                curveTo(4.4674f, 20.2433f, -0.0244f, 15.6846f, 0.0001f, 10.0848f)
                curveTo(0.0246f, 4.492f, 4.5582f, -0.028f, 10.1258f, 0.0001f)
                curveTo(15.6934f, 0.0248f, 20.1852f, 4.5834f, 20.1607f, 10.1798f)
                close()
                moveTo(13.7059f, 15.1606f)
                curveTo(9.1129f, 14.8896f, 7.5097f, 17.2393f, 7.2372f, 17.7071f)
                curveTo(8.0441f, 18.2559f, 8.9243f, 18.6076f, 9.8394f, 18.6252f)
                curveTo(11.3169f, 18.6533f, 12.6407f, 17.0811f, 13.7059f, 15.1606f)
                close()
                moveTo(19.8882f, 10.1798f)
                curveTo(19.9127f, 4.7312f, 15.5398f, 0.2956f, 10.1223f, 0.271f)
                curveTo(9.0011f, 0.2675f, 7.9253f, 0.4539f, 6.9194f, 0.7986f)
                curveTo(7.3735f, 1.6498f, 7.5411f, 2.8317f, 7.597f, 3.2432f)
                curveTo(7.108f, 2.2724f, 5.7179f, 0.9921f, 3.6815f, 2.6594f)
                curveTo(2.0155f, 4.0241f, 0.2656f, 6.5567f, 0.2656f, 10.0883f)
                curveTo(0.2656f, 15.5369f, 4.6106f, 19.9724f, 10.028f, 19.9971f)
                curveTo(15.4524f, 20.0252f, 19.8639f, 15.6284f, 19.8882f, 10.1798f)
                close()
                moveTo(9.56f, 4.5025f)
                curveTo(10.5345f, 3.0568f, 13.9435f, 0.373f, 14.7399f, 5.0231f)
                curveTo(13.4335f, 2.997f, 10.9781f, 3.5317f, 9.56f, 4.5025f)
                close()
                moveTo(7.576f, 8.8959f)
                curveTo(7.9463f, 8.3929f, 8.4003f, 7.8864f, 8.9313f, 7.4115f)
                curveTo(10.786f, 5.7618f, 12.8223f, 5.1462f, 13.4755f, 6.0397f)
                curveTo(13.8737f, 6.5814f, 13.671f, 7.5557f, 13.0354f, 8.6039f)
                curveTo(13.2169f, 8.0376f, 13.2065f, 7.5276f, 12.962f, 7.1582f)
                curveTo(12.3333f, 6.2015f, 10.3843f, 6.5427f, 8.6099f, 7.9215f)
                curveTo(8.2257f, 8.2275f, 7.8799f, 8.5547f, 7.576f, 8.8959f)
                close()
                moveTo(4.4919f, 9.719f)
                curveTo(3.5907f, 9.5466f, 3.1052f, 8.1044f, 3.4091f, 6.5005f)
                curveTo(3.713f, 4.8965f, 4.691f, 3.7357f, 5.5886f, 3.9081f)
                curveTo(6.4898f, 4.0804f, 6.9753f, 5.5226f, 6.6714f, 7.1266f)
                curveTo(6.3675f, 8.7305f, 5.393f, 9.8913f, 4.4919f, 9.719f)
                close()
                moveTo(16.9822f, 7.7843f)
                curveTo(16.9822f, 7.7843f, 13.968f, 18.9946f, 9.8778f, 18.9137f)
                curveTo(5.7842f, 18.8328f, 2.3647f, 12.6455f, 2.4486f, 10.637f)
                curveTo(2.4486f, 10.637f, 8.3759f, 13.5777f, 16.9822f, 7.7843f)
                close()
                moveTo(3.6501f, 6.5427f)
                curveTo(3.3777f, 8.0165f, 3.7759f, 9.3321f, 4.5443f, 9.4798f)
                curveTo(5.3127f, 9.631f, 6.1579f, 8.5582f, 6.4304f, 7.0844f)
                curveTo(6.7028f, 5.6105f, 6.3047f, 4.295f, 5.5362f, 4.1473f)
                curveTo(4.7678f, 3.996f, 3.9225f, 5.0689f, 3.6501f, 6.5427f)
                close()
                moveTo(5.2917f, 7.7879f)
                curveTo(4.9774f, 7.7175f, 4.8062f, 7.2497f, 4.8831f, 6.708f)
                curveTo(5.0368f, 6.7397f, 5.1974f, 6.6588f, 5.2603f, 6.5075f)
                curveTo(5.3337f, 6.3387f, 5.2603f, 6.1452f, 5.0996f, 6.0643f)
                curveTo(5.2778f, 5.7618f, 5.5258f, 5.5859f, 5.7563f, 5.6387f)
                curveTo(6.0986f, 5.7125f, 6.2697f, 6.2542f, 6.1405f, 6.8487f)
                curveTo(6.0113f, 7.4432f, 5.6305f, 7.8617f, 5.2917f, 7.7879f)
                close()
            }
            // This is the only fill that depends on the flag: a fixed dark color when isLight is
            // true, white otherwise. Under EvenOdd, a subpath lying inside another cuts a hole, so
            // the outline starting at (36.4357, 6.9892) leaves a gap inside the one starting at
            // (39.1682, 6.9892).
            path(
                fill = SolidColor(if (isLight) Color(0xFF221F1F) else Color.White),
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(39.1682f, 6.9892f)
                curveTo(39.1647f, 9.9977f, 37.1867f, 12.1624f, 33.4652f, 12.1588f)
                lineTo(30.3385f, 12.1553f)
                lineTo(30.3352f, 18.6529f)
                lineTo(27.691f, 18.6494f)
                lineTo(27.7046f, 1.7981f)
                lineTo(33.5196f, 1.8017f)
                curveTo(37.2207f, 1.8123f, 39.1715f, 3.9806f, 39.1682f, 6.9892f)
                close()
                moveTo(36.4357f, 6.9892f)
                curveTo(36.4357f, 5.2552f, 35.3345f, 4.0981f, 33.7032f, 4.0981f)
                lineTo(30.3487f, 4.0946f)
                lineTo(30.3453f, 9.8482f)
                lineTo(33.6963f, 9.8517f)
                curveTo(35.3311f, 9.8517f, 36.4322f, 8.7231f, 36.4357f, 6.9892f)
                close()
                moveTo(50.2211f, 11.1406f)
                lineTo(50.2143f, 18.6743f)
                lineTo(47.7775f, 18.6708f)
                verticalLineTo(16.6235f)
                curveTo(46.8564f, 18.0691f, 45.3849f, 18.9556f, 43.7094f, 18.9556f)
                curveTo(41.5275f, 18.9556f, 40.1034f, 17.6775f, 40.1034f, 15.7264f)
                curveTo(40.1034f, 13.8501f, 41.6227f, 12.6466f, 44.4027f, 12.0698f)
                lineTo(45.9185f, 11.7352f)
                curveTo(47.3187f, 11.4468f, 47.7809f, 11.1334f, 47.7809f, 10.4142f)
                curveTo(47.7809f, 9.428f, 46.8394f, 8.8477f, 45.232f, 8.8477f)
                curveTo(43.6448f, 8.8477f, 41.9217f, 9.7128f, 40.8885f, 10.7952f)
                lineTo(40.892f, 8.1f)
                curveTo(42.0407f, 7.185f, 43.7196f, 6.5868f, 45.5106f, 6.5868f)
                curveTo(48.4776f, 6.5868f, 50.2211f, 8.2744f, 50.2211f, 11.1406f)
                close()
                moveTo(47.7809f, 13.6898f)
                verticalLineTo(12.7036f)
                curveTo(47.3425f, 12.9919f, 46.7239f, 13.2803f, 45.8946f, 13.4727f)
                lineTo(45.1131f, 13.6648f)
                curveTo(43.4579f, 14.0494f, 42.7f, 14.5763f, 42.7f, 15.47f)
                curveTo(42.7f, 16.3352f, 43.2947f, 16.8657f, 44.2396f, 16.8657f)
                curveTo(46.3093f, 16.8657f, 47.7809f, 15.6872f, 47.7809f, 13.6898f)
                close()
                // Straight-line polygon whose bottom points reach y 24.0223 and 24.0187, just past
                // the 24-unit viewport height.
                moveTo(56.4167f, 24.0223f)
                lineTo(63.6659f, 6.8897f)
                lineTo(60.9811f, 6.8861f)
                lineTo(57.8747f, 14.7083f)
                lineTo(54.3401f, 6.8826f)
                lineTo(51.4445f, 6.879f)
                lineTo(56.5832f, 17.7631f)
                lineTo(53.8439f, 24.0187f)
                lineTo(56.4167f, 24.0223f)
                close()
            }
        }
    }.build()
}

@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        // Color.Unspecified makes Icon skip its tint, so the colors set in buildVector show as
        // built. size(24.dp) gives a square box, so the 64 by 24 vector is scaled to fit at about
        // 24 by 9 dp.
        Icon(
            imageVector = PromIcons.Logo.RozetkaPay,
            contentDescription = null,
            tint = androidx.compose.ui.graphics.Color.Unspecified,
            modifier = Modifier.size(24.dp)
        )
    }
}
