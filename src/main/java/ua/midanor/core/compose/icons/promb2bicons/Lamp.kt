/*
 * Supplies a lamp icon for PromB2bIcons.Medium as an ImageVector that is built on the first read
 * and then reused. The getter returns the file-private cache when it is set. Otherwise it runs
 * ImageVector.Builder, adds one path of eight closed subpaths, and stores the result in cache
 * before returning it. The fill type is EvenOdd, so a subpath drawn inside another one becomes a
 * hole instead of more ink, and this is how the bulb gets its hollow interior.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

/**
 * Holds the vector built on the first read. It is private to this file, so each icon file keeps
 * its own cache under the same name. It stays null until the getter has run once.
 */
private var cache: ImageVector? = null

/**
 * Medium/Lamp icon
 */
public val PromB2bIcons.Medium.Lamp: ImageVector
    get() {
        // Once cache is set, the elvis operator skips the builder. On the first read, also { cache
        // = it } stores the new vector, so later reads return it. The 24-unit viewport matches the
        // 24dp default size, so at that size one path unit draws as one dp.
        return cache ?: ImageVector.Builder(
            name = "Lamp",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // All eight subpaths share one addPath call, so the even-odd rule counts them
            // together. If a hole were moved into its own addPath, it would be painted as a filled
            // shape instead of being cut out.
            addPath(
                pathData = PathBuilder().apply {
                    // Top ray: a vertical capsule from x 11 to 13 and y 1 to 4, with ends of
                    // radius 1. For example, the first curve goes from (13,3) to (12,4).
                    moveTo(13f, 3f)
                    curveTo(13f, 3.553f, 12.553f, 4f, 12f, 4f)
                    curveTo(11.447f, 4f, 11f, 3.553f, 11f, 3f)
                    verticalLineTo(2f)
                    curveTo(11f, 1.447f, 11.447f, 1f, 12f, 1f)
                    curveTo(12.553f, 1f, 13f, 1.447f, 13f, 2f)
                    verticalLineTo(3f)
                    close()
                    // Inner outline of the bulb, spanning about x 8 to 16 and y 8 to 17. It lies
                    // inside the outer contour that starts below, so even-odd leaves it hollow;
                    // the order of the subpaths does not change this.
                    moveTo(13.2093f, 17.042f)
                    curveTo(13.4433f, 16.292f, 13.8693f, 15.619f, 14.4883f, 15.126f)
                    curveTo(15.4493f, 14.361f, 16.0003f, 13.223f, 16.0003f, 12f)
                    curveTo(16.0003f, 10.79f, 15.4613f, 9.658f, 14.5203f, 8.894f)
                    curveTo(13.7963f, 8.305f, 12.9263f, 7.999f, 12.0083f, 7.999f)
                    curveTo(11.7173f, 7.999f, 11.4233f, 8.029f, 11.1263f, 8.091f)
                    curveTo(9.5903f, 8.413f, 8.3303f, 9.726f, 8.0613f, 11.284f)
                    curveTo(7.8133f, 12.729f, 8.3293f, 14.145f, 9.4433f, 15.07f)
                    curveTo(10.0883f, 15.606f, 10.5303f, 16.297f, 10.7763f, 17.045f)
                    curveTo(10.7949f, 17.0405f, 10.8134f, 17.0354f, 10.8318f, 17.0303f)
                    curveTo(10.8866f, 17.0151f, 10.9412f, 17f, 11.0003f, 17f)
                    horizontalLineTo(13.0003f)
                    curveTo(13.0512f, 17f, 13.0978f, 17.0128f, 13.1448f, 17.0256f)
                    lineTo(13.1448f, 17.0256f)
                    curveTo(13.1661f, 17.0315f, 13.1875f, 17.0373f, 13.2093f, 17.042f)
                    close()
                    // Small rectangle from x 11 to 13 and y 19 to 20, with rounded lower corners.
                    // It also lies inside the outer contour, so it cuts a slot in the base.
                    moveTo(12.7823f, 20f)
                    curveTo(12.9023f, 20f, 13.0003f, 19.902f, 13.0003f, 19.782f)
                    verticalLineTo(19f)
                    horizontalLineTo(11.0003f)
                    verticalLineTo(19.782f)
                    curveTo(11.0003f, 19.902f, 11.0973f, 20f, 11.2173f, 20f)
                    horizontalLineTo(12.7823f)
                    close()
                    // Outer contour of the bulb and base, from about x 6 to 18 and y 5.75 to 22.
                    // It encloses both hollows above.
                    moveTo(10.7173f, 6.134f)
                    curveTo(12.5243f, 5.755f, 14.3713f, 6.195f, 15.7823f, 7.342f)
                    curveTo(17.1913f, 8.487f, 18.0003f, 10.186f, 18.0003f, 12f)
                    curveTo(18.0003f, 13.836f, 17.1743f, 15.545f, 15.7333f, 16.69f)
                    curveTo(15.2743f, 17.057f, 15.0003f, 17.649f, 15.0003f, 18.277f)
                    verticalLineTo(19.782f)
                    curveTo(15.0003f, 21.005f, 14.0053f, 22f, 12.7823f, 22f)
                    horizontalLineTo(11.2173f)
                    curveTo(9.9953f, 22f, 9.0003f, 21.005f, 9.0003f, 19.782f)
                    verticalLineTo(18.28f)
                    curveTo(9.0003f, 17.659f, 8.6953f, 17.049f, 8.1643f, 16.608f)
                    curveTo(6.4953f, 15.22f, 5.7193f, 13.103f, 6.0913f, 10.944f)
                    curveTo(6.5013f, 8.561f, 8.3603f, 6.627f, 10.7173f, 6.134f)
                    close()
                    // Upper-right diagonal ray, a rounded bar near (19,4.6) to (20.4,6). It lies
                    // outside the bulb, so it is filled.
                    moveTo(20.4141f, 4.5859f)
                    curveTo(20.0231f, 4.1949f, 19.3911f, 4.1949f, 19.0001f, 4.5859f)
                    lineTo(18.2931f, 5.2929f)
                    curveTo(17.9021f, 5.6839f, 17.9021f, 6.3159f, 18.2931f, 6.7069f)
                    curveTo(18.4881f, 6.9019f, 18.7441f, 6.9999f, 19.0001f, 6.9999f)
                    curveTo(19.2561f, 6.9999f, 19.5121f, 6.9019f, 19.7071f, 6.7069f)
                    lineTo(20.4141f, 5.9999f)
                    curveTo(20.8051f, 5.6089f, 20.8051f, 4.9769f, 20.4141f, 4.5859f)
                    close()
                    // Right ray: a horizontal capsule from x 20 to 23 and y 11 to 13. The left ray
                    // below mirrors it about x = 12, so 21 maps to 3.
                    moveTo(21f, 11f)
                    horizontalLineTo(22f)
                    curveTo(22.553f, 11f, 23f, 11.447f, 23f, 12f)
                    curveTo(23f, 12.553f, 22.553f, 13f, 22f, 13f)
                    horizontalLineTo(21f)
                    curveTo(20.447f, 13f, 20f, 12.553f, 20f, 12f)
                    curveTo(20f, 11.447f, 20.447f, 11f, 21f, 11f)
                    close()
                    moveTo(3f, 11f)
                    horizontalLineTo(2f)
                    curveTo(1.447f, 11f, 1f, 11.447f, 1f, 12f)
                    curveTo(1f, 12.553f, 1.447f, 13f, 2f, 13f)
                    horizontalLineTo(3f)
                    curveTo(3.553f, 13f, 4f, 12.553f, 4f, 12f)
                    curveTo(4f, 11.447f, 3.553f, 11f, 3f, 11f)
                    close()
                    // Upper-left ray, the mirror of the upper-right one about x = 12: 24 - 20.4141
                    // gives 3.5859, which appears here as 3.586.
                    moveTo(3.586f, 4.5859f)
                    curveTo(3.977f, 4.1949f, 4.609f, 4.1949f, 5f, 4.5859f)
                    lineTo(5.707f, 5.2929f)
                    curveTo(6.098f, 5.6839f, 6.098f, 6.3159f, 5.707f, 6.7069f)
                    curveTo(5.512f, 6.9019f, 5.256f, 6.9999f, 5f, 6.9999f)
                    curveTo(4.744f, 6.9999f, 4.488f, 6.9019f, 4.293f, 6.7069f)
                    lineTo(3.586f, 5.9999f)
                    curveTo(3.195f, 5.6089f, 3.195f, 4.9769f, 3.586f, 4.5859f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF01011B)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build().also { cache = it }
    }
