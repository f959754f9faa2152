/*
 * Lazily builds and caches a 24 by 26 vector logo as an extension property on PromIcons.Logo, and
 * previews it inside PreviewContainer. The getter fills a file-private cache field on first read
 * and returns that same ImageVector afterwards. The vector has two paths painted with one shared
 * horizontal green gradient: a solid shape, and an even-odd outline whose two contours leave only
 * a band filled.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * Cache for the built vector; it is null until the first read of the property and is never reset
 * afterwards.
 */
private var _whatsapp: ImageVector? = null

val PromIcons.Logo.Whatsapp: ImageVector
    get() {
        // Later reads return the cached instance, so the paths and brushes below are built once
        // rather than on every recomposition.
        if (_whatsapp != null) return _whatsapp!!
        // The viewport matches the default size (24 by 26 units against 24 by 26 dp), so at
        // default size one path unit is one dp.
        _whatsapp = ImageVector.Builder(
            name = "Whatsapp",
            defaultWidth = 24.dp,
            defaultHeight = 26.dp,
            viewportWidth = 24f,
            viewportHeight = 26f,
        ).apply {
            // Start and end share y = 13.0026 and span x from 0 to 24, the full viewport width, so
            // the gradient changes colour only from left to right.
            path(
                fill = Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF20B038),
                        1.0f to Color(0xFF60D66A),
                    ),

                    start = Offset(0.0f, 13.0026f),
                    end = Offset(24.0f, 13.0026f),
                ),
            ) {
                // One closed contour with the default non-zero fill. Its last curve ends at
                // (8.3922, 7.3968), the same point as this moveTo, so close() adds no visible
                // segment.
                moveTo(8.3922f, 7.3968f)
                curveTo(8.6049f, 7.4055f, 8.8402f, 7.4155f, 9.0638f, 7.9125f)
                curveTo(9.2166f, 8.2522f, 9.4737f, 8.8856f, 9.6786f, 9.3904f)
                curveTo(9.8296f, 9.7623f, 9.9522f, 10.0644f, 9.9838f, 10.1277f)
                curveTo(10.0585f, 10.277f, 10.1082f, 10.4512f, 10.0087f, 10.6505f)
                curveTo(9.9938f, 10.6803f, 9.98f, 10.7084f, 9.9669f, 10.7353f)
                curveTo(9.8921f, 10.8879f, 9.8372f, 11f, 9.7106f, 11.1482f)
                curveTo(9.6609f, 11.2061f, 9.6096f, 11.2685f, 9.5583f, 11.3309f)
                curveTo(9.4553f, 11.4562f, 9.3523f, 11.5816f, 9.2628f, 11.6708f)
                curveTo(9.1131f, 11.8196f, 8.9576f, 11.9813f, 9.1317f, 12.2798f)
                curveTo(9.3059f, 12.5785f, 9.9049f, 13.5554f, 10.7921f, 14.3464f)
                curveTo(11.7452f, 15.1962f, 12.5731f, 15.5557f, 12.9936f, 15.7382f)
                curveTo(13.0762f, 15.774f, 13.143f, 15.8031f, 13.192f, 15.8276f)
                curveTo(13.4905f, 15.9769f, 13.6646f, 15.952f, 13.8387f, 15.7525f)
                curveTo(14.0129f, 15.5535f, 14.5845f, 14.8815f, 14.7835f, 14.583f)
                curveTo(14.9824f, 14.2842f, 15.1814f, 14.334f, 15.455f, 14.4335f)
                curveTo(15.7286f, 14.533f, 17.1959f, 15.2551f, 17.4943f, 15.4043f)
                curveTo(17.5525f, 15.4334f, 17.6069f, 15.4596f, 17.6574f, 15.484f)
                curveTo(17.8657f, 15.5845f, 18.0063f, 15.6524f, 18.0664f, 15.7525f)
                curveTo(18.141f, 15.8774f, 18.141f, 16.4746f, 17.8923f, 17.1714f)
                curveTo(17.6436f, 17.8683f, 16.4251f, 18.5404f, 15.8779f, 18.5902f)
                curveTo(15.8252f, 18.5949f, 15.7729f, 18.6011f, 15.719f, 18.6074f)
                curveTo(15.2133f, 18.6669f, 14.575f, 18.7419f, 12.2966f, 17.8435f)
                curveTo(9.493f, 16.7379f, 7.6445f, 13.9981f, 7.2625f, 13.432f)
                curveTo(7.2312f, 13.3856f, 7.2098f, 13.3538f, 7.1985f, 13.3387f)
                lineTo(7.1951f, 13.3343f)
                curveTo(7.0342f, 13.1192f, 5.9798f, 11.7101f, 5.9798f, 10.2521f)
                curveTo(5.9798f, 8.8777f, 6.6554f, 8.1573f, 6.9663f, 7.8258f)
                curveTo(6.9875f, 7.8032f, 7.007f, 7.7823f, 7.0245f, 7.7632f)
                curveTo(7.2979f, 7.4646f, 7.6213f, 7.3898f, 7.8203f, 7.3898f)
                curveTo(7.8312f, 7.3898f, 7.8421f, 7.3898f, 7.853f, 7.3898f)
                curveTo(8.0409f, 7.3898f, 8.2278f, 7.3898f, 8.3922f, 7.3968f)
                close()
            }
            // Uses the same stops and the same start and end points as the first path, so both
            // paths show the same colour at any given x.
            path(
                fill = Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF20B038),
                        1.0f to Color(0xFF60D66A),
                    ),
                    start = Offset(0.0f, 13.0026f),
                    end = Offset(24.0f, 13.0026f),
                ),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer contour. It spans the whole viewport width, from x = 0.0964 to x = 24.0,
                // and from y = 0.9531 at the top to 24.8326 at the bottom.
                moveTo(1.7108f, 18.8567f)
                curveTo(0.6506f, 17.0495f, 0.0964f, 15.0013f, 0.0964f, 12.8808f)
                curveTo(0.0964f, 6.3025f, 5.4699f, 0.9531f, 12.0482f, 0.9531f)
                curveTo(15.253f, 0.9531f, 18.241f, 2.2061f, 20.506f, 4.4471f)
                curveTo(22.747f, 6.7122f, 24.0f, 9.7001f, 24.0f, 12.9049f)
                curveTo(24.0f, 19.4832f, 18.6265f, 24.8326f, 12.0482f, 24.8326f)
                curveTo(10.0482f, 24.8326f, 8.0723f, 24.3507f, 6.3373f, 23.3869f)
                // These two straight segments form a pointed tail out to the corner at (0,
                // 25.0495) and back to the start point, still inside the 26-unit viewport height.
                lineTo(0.0f, 25.0495f)
                lineTo(1.7108f, 18.8567f)
                close()
                // Inner contour, which becomes a hole under even-odd fill. Its top at y = 2.9772
                // lies 2.0241 below the outer top at 0.9531, and its right edge at x = 21.9759
                // lies 2.0241 inside x = 24, so the ring is about 2 units thick there.
                moveTo(3.6386f, 18.182f)
                lineTo(3.8795f, 18.5435f)
                // The inner tail follows the outer one through (2.8675, 22.2061) and (6.6265,
                // 21.2182), so the ring keeps its band shape around the tail.
                lineTo(2.8675f, 22.2061f)
                lineTo(6.6265f, 21.2182f)
                lineTo(6.9879f, 21.4351f)
                curveTo(8.506f, 22.3507f, 10.2651f, 22.8326f, 12.0482f, 22.8326f)
                curveTo(17.5181f, 22.8326f, 21.9759f, 18.3748f, 21.9759f, 12.9049f)
                curveTo(21.9759f, 10.2543f, 20.9398f, 7.7483f, 19.0602f, 5.8688f)
                curveTo(17.2048f, 4.0134f, 14.6988f, 2.9772f, 12.0482f, 2.9772f)
                curveTo(6.5783f, 2.9772f, 2.1205f, 7.411f, 2.1205f, 12.9049f)
                curveTo(2.1205f, 14.7604f, 2.6506f, 16.5917f, 3.6386f, 18.182f)
                close()
            }
        }.build()

        // Reached only after the assignment above, so the field is non-null here.
        return _whatsapp!!
    }

/**
 * Reads the property through the material Icon, so the first preview render also runs the lazy
 * build.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        Icon(PromIcons.Logo.Whatsapp, contentDescription = "")
    }
}
