/*
 * Lazily builds and caches a 24 by 24 vector icon as an extension property on PromB2bIcons.Medium.
 * The first read runs the ImageVector Builder and adds one filled path made of five closed
 * subpaths. It stores the built result in the file-private _rocket and returns it. Every later
 * read returns that same stored instance without rebuilding. Nothing else in this file writes
 * _rocket, so the cache is filled once and never cleared.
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

val PromB2bIcons.Medium.Rocket: ImageVector
    get() {
        // This null check is what limits building to a single time. Without it, every read would
        // run the Builder again and allocate a new ImageVector.
        if (_rocket != null) {
            // The !! is required because _rocket is a mutable top-level property, and Kotlin will
            // not smart-cast such a property to non-null after a check.
            return _rocket!!
        }
        // The default size sets the intrinsic size in dp, and the viewport sets the coordinate
        // space of the path data. Both are 24, so one viewport unit is 1 dp at default size.
        // Drawing the icon at 48 dp scales every coordinate by 2, so the start point (22.6011,
        // 2.0621) lands at about (45.2, 4.1) dp.
        _rocket = Builder(name = "Rocket", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // All subpaths share this one path, so they share one fill and one fill rule. Because
            // stroke is null, the width, cap, join and miter values have no visible effect and
            // only the fill is drawn. Under NonZero, an enclosed subpath becomes a hole only when
            // it winds in the opposite direction to the subpath around it. Reversing the point
            // order of an inner subpath would therefore fill that area instead of leaving it
            // empty.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The first subpath is the outermost contour, spanning about x 1.03 to 23.14. In
                // each curveTo the first two points are control points and the last is the end
                // point, and close() joins the contour back to this start.
                moveTo(22.6011f, 2.0621f)
                curveTo(22.556f, 1.8908f, 22.4662f, 1.7345f, 22.341f, 1.6093f)
                curveTo(22.2157f, 1.484f, 22.0595f, 1.3943f, 21.8882f, 1.3492f)
                curveTo(19.8368f, 0.8163f, 17.6767f, 0.8737f, 15.6565f, 1.5147f)
                curveTo(13.6363f, 2.1557f, 11.8382f, 3.3542f, 10.4692f, 4.9722f)
                lineTo(9.3543f, 6.2961f)
                lineTo(6.7495f, 5.6676f)
                curveTo(6.1163f, 5.4468f, 5.4245f, 5.4626f, 4.802f, 5.7121f)
                curveTo(4.1795f, 5.9616f, 3.6683f, 6.4279f, 3.3628f, 7.025f)
                lineTo(1.1626f, 10.9248f)
                curveTo(1.0855f, 11.0614f, 1.0416f, 11.2143f, 1.0345f, 11.371f)
                curveTo(1.0274f, 11.5277f, 1.0573f, 11.6838f, 1.1217f, 11.8268f)
                curveTo(1.1861f, 11.9699f, 1.2832f, 12.0957f, 1.4053f, 12.1943f)
                curveTo(1.5273f, 12.2928f, 1.6709f, 12.3612f, 1.8242f, 12.394f)
                lineTo(4.897f, 13.0527f)
                curveTo(4.6367f, 13.8451f, 4.4508f, 14.66f, 4.3418f, 15.4868f)
                curveTo(4.3221f, 15.6387f, 4.3374f, 15.7931f, 4.3868f, 15.9382f)
                curveTo(4.4361f, 16.0832f, 4.5181f, 16.2149f, 4.6265f, 16.3232f)
                lineTo(7.7266f, 19.4233f)
                curveTo(7.8194f, 19.5162f, 7.9296f, 19.5899f, 8.0509f, 19.6402f)
                curveTo(8.1722f, 19.6905f, 8.3022f, 19.7163f, 8.4336f, 19.7163f)
                curveTo(8.4624f, 19.7163f, 8.4912f, 19.7149f, 8.5205f, 19.7124f)
                curveTo(9.3658f, 19.6364f, 10.2009f, 19.4722f, 11.0121f, 19.2224f)
                lineTo(11.6557f, 22.2256f)
                curveTo(11.6886f, 22.379f, 11.7571f, 22.5224f, 11.8557f, 22.6444f)
                curveTo(11.9542f, 22.7664f, 12.0801f, 22.8635f, 12.2231f, 22.9279f)
                curveTo(12.3661f, 22.9923f, 12.5222f, 23.0222f, 12.6789f, 23.0151f)
                curveTo(12.8355f, 23.0081f, 12.9884f, 22.9642f, 13.125f, 22.8872f)
                lineTo(17.0302f, 20.6846f)
                curveTo(17.5799f, 20.3506f, 18.0093f, 19.8507f, 18.2564f, 19.2569f)
                curveTo(18.5035f, 18.6631f, 18.5556f, 18.0062f, 18.4052f, 17.3809f)
                lineTo(17.7365f, 14.6219f)
                lineTo(18.9736f, 13.4844f)
                curveTo(20.5977f, 12.1193f, 21.8008f, 10.3211f, 22.443f, 8.299f)
                curveTo(23.0851f, 6.2769f, 23.14f, 4.1141f, 22.6011f, 2.0621f)
                close()
                // The second subpath is a separate closed region on the left, spanning roughly x
                // 3.57 to 7.92 and y 7.49 to 11.17 in viewport units.
                moveTo(3.5723f, 10.7232f)
                lineTo(5.1284f, 7.9634f)
                curveTo(5.2251f, 7.7761f, 5.3898f, 7.6328f, 5.5887f, 7.563f)
                curveTo(5.7876f, 7.4932f, 6.0057f, 7.5021f, 6.1982f, 7.5879f)
                lineTo(7.9157f, 8.0041f)
                lineTo(7.2657f, 8.7759f)
                curveTo(6.6494f, 9.5145f, 6.1164f, 10.3187f, 5.6763f, 11.174f)
                lineTo(3.5723f, 10.7232f)
                close()
                // The third subpath is a closed region at the lower right, spanning roughly x
                // 12.90 to 16.52 and y 16.17 to 20.48.
                moveTo(16.0425f, 18.9454f)
                lineTo(13.3267f, 20.477f)
                lineTo(12.8972f, 18.4724f)
                curveTo(13.7678f, 18.0382f, 14.5789f, 17.4938f, 15.3106f, 16.8525f)
                lineTo(16.0541f, 16.1689f)
                lineTo(16.4575f, 17.8335f)
                curveTo(16.5099f, 18.039f, 16.4981f, 18.2557f, 16.424f, 18.4544f)
                curveTo(16.3498f, 18.6531f, 16.2167f, 18.8244f, 16.0425f, 18.9454f)
                close()
                // The fourth subpath is a contour lying wholly inside the first, spanning about x
                // 6.40 to 21.11 and y 2.84 to 17.67. The area between it and the first stays
                // filled only when the two wind in opposite directions.
                moveTo(17.6567f, 11.98f)
                lineTo(13.9722f, 15.3663f)
                curveTo(12.5137f, 16.6276f, 10.7148f, 17.4293f, 8.8018f, 17.6705f)
                lineTo(6.3975f, 15.2662f)
                curveTo(6.7204f, 13.3482f, 7.5492f, 11.551f, 8.7984f, 10.0602f)
                lineTo(10.4767f, 8.0675f)
                curveTo(10.5047f, 8.0382f, 10.5308f, 8.0073f, 10.5548f, 7.9747f)
                lineTo(11.9898f, 6.271f)
                curveTo(13.0507f, 5.0179f, 14.4253f, 4.0689f, 15.973f, 3.5207f)
                curveTo(17.5207f, 2.9725f, 19.1862f, 2.8449f, 20.7993f, 3.1509f)
                curveTo(21.1127f, 4.7691f, 20.9865f, 6.4418f, 20.4338f, 7.9946f)
                curveTo(19.8811f, 9.5475f, 18.9221f, 10.9238f, 17.6567f, 11.98f)
                close()
                // The fifth subpath is a circle of radius 1.5 centred at (16.7337, 7.3163). It is
                // traced as twelve cubic segments starting from its top point (16.7337, 5.8163)
                // and reaches its rightmost point (18.2337, 7.3163) after eight of them.
                moveTo(16.7337f, 5.8163f)
                curveTo(16.4371f, 5.8163f, 16.1471f, 5.9043f, 15.9004f, 6.0691f)
                curveTo(15.6537f, 6.2339f, 15.4615f, 6.4682f, 15.3479f, 6.7423f)
                curveTo(15.2344f, 7.0163f, 15.2047f, 7.3179f, 15.2626f, 7.6089f)
                curveTo(15.3204f, 7.8999f, 15.4633f, 8.1672f, 15.6731f, 8.377f)
                curveTo(15.8829f, 8.5867f, 16.1501f, 8.7296f, 16.4411f, 8.7875f)
                curveTo(16.7321f, 8.8453f, 17.0337f, 8.8156f, 17.3078f, 8.7021f)
                curveTo(17.5819f, 8.5886f, 17.8161f, 8.3963f, 17.981f, 8.1496f)
                curveTo(18.1458f, 7.903f, 18.2337f, 7.613f, 18.2337f, 7.3163f)
                curveTo(18.2338f, 7.1193f, 18.195f, 6.9242f, 18.1196f, 6.7422f)
                curveTo(18.0442f, 6.5602f, 17.9337f, 6.3949f, 17.7944f, 6.2556f)
                curveTo(17.6551f, 6.1163f, 17.4898f, 6.0058f, 17.3078f, 5.9304f)
                curveTo(17.1258f, 5.855f, 16.9307f, 5.8163f, 16.7337f, 5.8163f)
                close()
            }
        }
        .build()
        // build() turns the accumulated path into the ImageVector stored above. The second !!
        // again stands in for the smart cast that the mutable property does not allow.
        return _rocket!!
    }

/**
 * This is the file-private cache for the getter above: it starts as null and holds the built
 * vector from the first read onward.
 */
private var _rocket: ImageVector? = null
