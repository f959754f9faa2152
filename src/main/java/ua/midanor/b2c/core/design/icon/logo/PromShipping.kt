/*
 * Builds a 24×24 multicolour vector drawing, exposes it as an extension property on
 * PromIcons.Logo, and adds a preview that renders it. The getter builds the ImageVector with
 * ImageVector.Builder on the first read and stores it in a file-private nullable field. Every
 * later read returns that same instance. Fifteen filled paths are added in sequence and drawn in
 * that order, so each later path paints over earlier ones where they overlap. Coordinates are
 * viewport units that map one to one onto dp at the default size.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * This is an extension getter rather than a stored property, because an extension cannot own a
 * backing field. The built vector is therefore kept in the file-private _promShipping declared
 * below the getter.
 */
val PromIcons.Logo.PromShipping: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast to non-null, since its value could change
        // between the null check and the read. That is why the value is read again with !!. Once
        // the vector has been built, this line returns the cached instance without rebuilding it.
        if (_promShipping != null) return _promShipping!!
        // defaultWidth and defaultHeight give an intrinsic size of 24dp, and the 24f viewport
        // makes one path unit equal 1dp at that size. Drawn at 48dp, everything scales by 2, so
        // the point 7,17.3334 lands at 14dp,34.6668dp.
        _promShipping = ImageVector.Builder(
            name = "PromShipping",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // This path is an opaque black disc centred at 14.9251,16.925 with radius 2.9083. No
            // stroke brush is passed here or in any path below, so strokeLineWidth and
            // strokeLineMiter have no visible effect and only the fill is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                moveTo(14.9251f, 19.8333f)
                // Each circle in this file is drawn as four cubic quarter arcs. Their control
                // points sit radius × 0.5523 from the endpoints: here 2.9083 × 0.5523 ≈ 1.6062,
                // and 14.9251 + 1.6062 = 16.5313.
                curveTo(16.5313f, 19.8333f, 17.8334f, 18.5312f, 17.8334f, 16.925f)
                curveTo(17.8334f, 15.3187f, 16.5313f, 14.0166f, 14.9251f, 14.0166f)
                curveTo(13.3188f, 14.0166f, 12.0167f, 15.3187f, 12.0167f, 16.925f)
                curveTo(12.0167f, 18.5312f, 13.3188f, 19.8333f, 14.9251f, 19.8333f)
                close()
            }
            // This dark grey band spans x 2 to about 16.17 and y 14.8333 to 18.1666. It is painted
            // over the black disc where the two overlap.
            path(
                fill = SolidColor(Color(0xFF353133)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                moveTo(2f, 14.8333f)
                // The left edge slants down and right from 2,14.8333 to 3.0333,17.7083 instead of
                // running vertically. Two short curves then round the bottom-left corner into the
                // straight bottom edge at y 18.1666.
                lineTo(3.0333f, 17.7083f)
                curveTo(3.1032f, 17.847f, 3.2105f, 17.9634f, 3.343f, 18.0444f)
                curveTo(3.4755f, 18.1253f, 3.628f, 18.1677f, 3.7833f, 18.1666f)
                horizontalLineTo(14.9334f)
                // Four curves round the bottom-right corner, going from 14.9334,18.1666 up to
                // 15.7668,17.3333, which is about 0.8334 units on each axis.
                curveTo(15.0428f, 18.1666f, 15.1512f, 18.1451f, 15.2523f, 18.1032f)
                curveTo(15.3534f, 18.0613f, 15.4453f, 17.9999f, 15.5227f, 17.9225f)
                curveTo(15.6001f, 17.8451f, 15.6614f, 17.7533f, 15.7033f, 17.6522f)
                curveTo(15.7452f, 17.5511f, 15.7668f, 17.4427f, 15.7668f, 17.3333f)
                // A slanted segment closes the right side up to the top edge at y 14.8333, and
                // horizontalLineTo(2f) then runs back along that edge to the start.
                lineTo(16.1668f, 14.8333f)
                horizontalLineTo(2f)
                close()
            }
            // This red block spans x 2 to 15.3334 and y 4 to 14.8334, with rounded top corners and
            // square bottom corners. Its bottom edge meets the top of the grey band at y 14.8333
            // to 14.8334.
            path(
                fill = SolidColor(Color(0xFFD60202)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                moveTo(2.8333f, 4f)
                horizontalLineTo(14.5001f)
                // Each top corner is a quarter circle of radius 0.8333, split into two 45° curves.
                // The midpoint is the centre 14.5001,4.8333 offset by 0.8333 × 0.7071 ≈ 0.5892 on
                // each axis, which gives 15.0893,4.2441.
                curveTo(14.7211f, 4f, 14.9331f, 4.0878f, 15.0893f, 4.2441f)
                curveTo(15.2456f, 4.4004f, 15.3334f, 4.6123f, 15.3334f, 4.8333f)
                verticalLineTo(14.8334f)
                // The bottom corners are square: once the right edge reaches y 14.8334, the
                // outline runs straight across to x 2 and back up with no curves.
                horizontalLineTo(2f)
                verticalLineTo(4.8333f)
                curveTo(2f, 4.6123f, 2.0878f, 4.4004f, 2.2441f, 4.2441f)
                curveTo(2.4004f, 4.0878f, 2.6123f, 4f, 2.8333f, 4f)
                close()
            }
            // This purple shape spans x 14.5 to 22 and y about 6.29 to 17.6. It overlaps the red
            // block between x 14.5 and 15.3334 and is painted above it there.
            path(
                fill = SolidColor(Color(0xFF8C35FF)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                moveTo(14.9001f, 6.2917f)
                horizontalLineTo(15.0584f)
                curveTo(15.1262f, 6.2954f, 15.1913f, 6.3198f, 15.2449f, 6.3615f)
                curveTo(15.2985f, 6.4032f, 15.3381f, 6.4603f, 15.3584f, 6.5251f)
                // The top edge runs at y 6.5251 from x 15.3584 to 17.9418, and then two curves
                // sweep down and to the right toward 20.2084,8.0668.
                horizontalLineTo(17.9418f)
                curveTo(18.4388f, 6.4845f, 18.9348f, 6.6154f, 19.3472f, 6.8959f)
                curveTo(19.7596f, 7.1763f, 20.0635f, 7.5896f, 20.2084f, 8.0668f)
                // A straight diagonal reaches 21.6251,10.8668. The right side then drops
                // vertically to y 15.2501, bulges out to x 22.0001, and continues down to y
                // 16.8751.
                lineTo(21.6251f, 10.8668f)
                curveTo(21.7255f, 11.0657f, 21.7769f, 11.2857f, 21.7751f, 11.5084f)
                verticalLineTo(15.2501f)
                curveTo(21.8443f, 15.287f, 21.902f, 15.3424f, 21.9417f, 15.41f)
                curveTo(21.9814f, 15.4777f, 22.0016f, 15.555f, 22.0001f, 15.6335f)
                verticalLineTo(16.8751f)
                curveTo(22.0056f, 17.0112f, 21.9735f, 17.1462f, 21.9074f, 17.2653f)
                curveTo(21.8412f, 17.3844f, 21.7436f, 17.4829f, 21.6251f, 17.5501f)
                curveTo(21.5787f, 17.5827f, 21.5234f, 17.6002f, 21.4668f, 17.6001f)
                // The bottom edge at y 17.6001 returns to x 15.1001. After a rounded corner, the
                // left side rises straight at x 14.5001 up to y 6.7751.
                horizontalLineTo(15.1001f)
                curveTo(14.9238f, 17.5812f, 14.762f, 17.4937f, 14.6498f, 17.3564f)
                curveTo(14.5375f, 17.2192f, 14.4837f, 17.0434f, 14.5001f, 16.8668f)
                verticalLineTo(6.7751f)
                curveTo(14.4943f, 6.717f, 14.5001f, 6.6584f, 14.5172f, 6.6026f)
                curveTo(14.5342f, 6.5469f, 14.5621f, 6.495f, 14.5993f, 6.45f)
                curveTo(14.6365f, 6.4051f, 14.6822f, 6.368f, 14.7339f, 6.3408f)
                curveTo(14.7855f, 6.3136f, 14.842f, 6.297f, 14.9001f, 6.2917f)
                close()
            }
            // This black capsule spans x 19.5334 to 21.1668 and y 15.4583 to 16.2917, on the lower
            // right of the purple shape. Each end is rounded with a radius of about 0.4, with a
            // 0.05-unit straight segment between its two corner arcs.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                moveTo(20.7668f, 16.2917f)
                horizontalLineTo(19.9334f)
                curveTo(19.8813f, 16.2928f, 19.8295f, 16.2835f, 19.781f, 16.2643f)
                curveTo(19.7325f, 16.2451f, 19.6884f, 16.2164f, 19.6511f, 16.18f)
                curveTo(19.6138f, 16.1435f, 19.5842f, 16.0999f, 19.564f, 16.0518f)
                curveTo(19.5438f, 16.0038f, 19.5334f, 15.9522f, 19.5334f, 15.9f)
                verticalLineTo(15.85f)
                curveTo(19.5334f, 15.7979f, 19.5438f, 15.7462f, 19.564f, 15.6982f)
                curveTo(19.5842f, 15.6501f, 19.6138f, 15.6065f, 19.6511f, 15.5701f)
                curveTo(19.6884f, 15.5336f, 19.7325f, 15.5049f, 19.781f, 15.4857f)
                curveTo(19.8295f, 15.4665f, 19.8813f, 15.4572f, 19.9334f, 15.4583f)
                horizontalLineTo(20.7668f)
                curveTo(20.8189f, 15.4572f, 20.8707f, 15.4665f, 20.9192f, 15.4857f)
                curveTo(20.9677f, 15.5049f, 21.0119f, 15.5336f, 21.0491f, 15.5701f)
                curveTo(21.0864f, 15.6065f, 21.116f, 15.6501f, 21.1362f, 15.6982f)
                curveTo(21.1564f, 15.7462f, 21.1668f, 15.7979f, 21.1668f, 15.85f)
                verticalLineTo(15.9f)
                curveTo(21.1668f, 15.9522f, 21.1564f, 16.0038f, 21.1362f, 16.0518f)
                curveTo(21.116f, 16.0999f, 21.0864f, 16.1435f, 21.0491f, 16.18f)
                curveTo(21.0119f, 16.2164f, 20.9677f, 16.2451f, 20.9192f, 16.2643f)
                curveTo(20.8707f, 16.2835f, 20.8189f, 16.2928f, 20.7668f, 16.2917f)
                close()
            }
            // This is the first of three concentric discs centred at 7,17.3334, with radii 2.9167,
            // 1.6667 and 1.25. Each smaller disc covers the centre of the one before it, so the
            // result shows a dark outer ring, a lighter ring and a mid-grey centre.
            path(
                fill = SolidColor(Color(0xFF212021)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                moveTo(7f, 20.2501f)
                // The control offset is 2.9167 × 0.5523 ≈ 1.6109, so the control point lies at x 7
                // + 1.6109 = 8.6109.
                curveTo(8.6109f, 20.2501f, 9.9167f, 18.9443f, 9.9167f, 17.3334f)
                curveTo(9.9167f, 15.7226f, 8.6109f, 14.4167f, 7f, 14.4167f)
                curveTo(5.3892f, 14.4167f, 4.0833f, 15.7226f, 4.0833f, 17.3334f)
                curveTo(4.0833f, 18.9443f, 5.3892f, 20.2501f, 7f, 20.2501f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFBAAFB1)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                moveTo(7f, 19.0001f)
                curveTo(7.9205f, 19.0001f, 8.6667f, 18.2539f, 8.6667f, 17.3334f)
                curveTo(8.6667f, 16.4129f, 7.9205f, 15.6667f, 7f, 15.6667f)
                curveTo(6.0795f, 15.6667f, 5.3333f, 16.4129f, 5.3333f, 17.3334f)
                curveTo(5.3333f, 18.2539f, 6.0795f, 19.0001f, 7f, 19.0001f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF938D8E)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                moveTo(7f, 18.5833f)
                curveTo(7.6904f, 18.5833f, 8.25f, 18.0236f, 8.25f, 17.3333f)
                curveTo(8.25f, 16.6429f, 7.6904f, 16.0833f, 7f, 16.0833f)
                curveTo(6.3097f, 16.0833f, 5.75f, 16.6429f, 5.75f, 17.3333f)
                curveTo(5.75f, 18.0236f, 6.3097f, 18.5833f, 7f, 18.5833f)
                close()
            }
            // This light blue polygon is built only from straight segments and spans x 16.3 to
            // 20.27 and y 7.72 to 11.24. It lies inside the purple shape and above it in paint
            // order.
            path(
                fill = SolidColor(Color(0xFF88C5D3)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                moveTo(20.0834f, 11.2415f)
                lineTo(18.8001f, 11.0832f)
                lineTo(17.0918f, 10.4999f)
                lineTo(16.4334f, 10.1832f)
                lineTo(16.3001f, 9.7082f)
                verticalLineTo(7.7249f)
                horizontalLineTo(18.3501f)
                lineTo(18.8751f, 8.1582f)
                lineTo(20.2668f, 10.9582f)
                verticalLineTo(11.2165f)
                lineTo(20.0834f, 11.2415f)
                close()
            }
            // This darker purple outline is made of two subpaths. The outer one runs clockwise on
            // screen: along the bottom, up the left, across the top, then down the right. The
            // inner subpath runs the opposite way, so under the default non-zero fill rule the
            // inner area cancels to unpainted. Only a band roughly 0.08 units wide between the two
            // traces is filled.
            path(
                fill = SolidColor(Color(0xFF6B0CF0)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                moveTo(19.5001f, 15.1416f)
                curveTo(19.437f, 15.1359f, 19.3771f, 15.1114f, 19.3281f, 15.0713f)
                curveTo(19.2791f, 15.0311f, 19.2432f, 14.9773f, 19.2251f, 14.9166f)
                lineTo(19.0084f, 14.2082f)
                curveTo(18.9835f, 14.1034f, 18.927f, 14.0089f, 18.8465f, 13.9373f)
                curveTo(18.766f, 13.8657f, 18.6654f, 13.8207f, 18.5584f, 13.8082f)
                lineTo(15.7001f, 13.7415f)
                curveTo(15.6117f, 13.7291f, 15.5314f, 13.6833f, 15.4756f, 13.6136f)
                curveTo(15.4199f, 13.5439f, 15.3928f, 13.4555f, 15.4001f, 13.3665f)
                verticalLineTo(7.2415f)
                curveTo(15.3978f, 7.2174f, 15.4003f, 7.1931f, 15.4074f, 7.17f)
                curveTo(15.4146f, 7.1469f, 15.4263f, 7.1254f, 15.4418f, 7.1068f)
                curveTo(15.4572f, 7.0882f, 15.4763f, 7.0729f, 15.4977f, 7.0616f)
                curveTo(15.5192f, 7.0504f, 15.5426f, 7.0436f, 15.5668f, 7.0415f)
                horizontalLineTo(18.4834f)
                curveTo(18.717f, 7.049f, 18.9436f, 7.1227f, 19.1368f, 7.254f)
                curveTo(19.3301f, 7.3853f, 19.4821f, 7.5688f, 19.5751f, 7.7832f)
                lineTo(21.1668f, 10.7999f)
                curveTo(21.2179f, 10.8975f, 21.2437f, 11.0064f, 21.2418f, 11.1165f)
                verticalLineTo(14.7249f)
                curveTo(21.2488f, 14.8262f, 21.2163f, 14.9262f, 21.151f, 15.0039f)
                curveTo(21.0857f, 15.0817f, 20.9927f, 15.131f, 20.8918f, 15.1416f)
                horizontalLineTo(19.5001f)
                close()
                // The inner subpath starts at 15.5751,7.1248, just inside the outer top-left
                // corner, and heads down the left edge first. Tracing it in the same direction as
                // the outer subpath would fill the whole interior solid instead of leaving a thin
                // band.
                moveTo(15.5751f, 7.1248f)
                curveTo(15.5619f, 7.1259f, 15.5491f, 7.1295f, 15.5374f, 7.1356f)
                curveTo(15.5257f, 7.1416f, 15.5152f, 7.1499f, 15.5067f, 7.1599f)
                curveTo(15.4982f, 7.17f, 15.4917f, 7.1817f, 15.4877f, 7.1942f)
                curveTo(15.4837f, 7.2068f, 15.4823f, 7.22f, 15.4834f, 7.2332f)
                verticalLineTo(13.3582f)
                curveTo(15.4784f, 13.4251f, 15.4988f, 13.4914f, 15.5405f, 13.5439f)
                curveTo(15.5822f, 13.5964f, 15.6422f, 13.6313f, 15.7084f, 13.6415f)
                lineTo(18.5668f, 13.7082f)
                curveTo(18.6905f, 13.7196f, 18.8073f, 13.7703f, 18.9002f, 13.8527f)
                curveTo(18.9932f, 13.9351f, 19.0573f, 14.0451f, 19.0834f, 14.1665f)
                lineTo(19.3084f, 14.8749f)
                curveTo(19.3192f, 14.9206f, 19.3445f, 14.9615f, 19.3806f, 14.9916f)
                curveTo(19.4167f, 15.0217f, 19.4615f, 15.0392f, 19.5084f, 15.0416f)
                horizontalLineTo(20.8501f)
                curveTo(20.9289f, 15.0331f, 21.0015f, 14.9947f, 21.0527f, 14.9341f)
                curveTo(21.1039f, 14.8736f, 21.1299f, 14.7957f, 21.1251f, 14.7165f)
                verticalLineTo(11.1165f)
                curveTo(21.1258f, 11.0234f, 21.1029f, 10.9317f, 21.0585f, 10.8499f)
                lineTo(19.5001f, 7.8332f)
                curveTo(19.4133f, 7.6339f, 19.2733f, 7.4623f, 19.0954f, 7.3374f)
                curveTo(18.9175f, 7.2125f, 18.7087f, 7.1389f, 18.4918f, 7.1248f)
                horizontalLineTo(15.5751f)
                close()
            }
            // This black outline is traced mostly with straight segments over roughly the same
            // area as the light blue polygon, about x 16.17 to 20.33 and y 7.67 to 11.26. The
            // first subpath goes clockwise on screen from the top, down the right diagonal, back
            // along the bottom and up the left side.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                moveTo(18.1251f, 7.6749f)
                curveTo(18.2496f, 7.6729f, 18.3727f, 7.7015f, 18.4835f, 7.7582f)
                curveTo(18.5996f, 7.824f, 18.6993f, 7.9151f, 18.7751f, 8.0249f)
                curveTo(18.8189f, 8.0781f, 18.8554f, 8.137f, 18.8835f, 8.1999f)
                lineTo(18.9835f, 8.3916f)
                lineTo(19.1751f, 8.7749f)
                lineTo(19.9668f, 10.2833f)
                lineTo(20.1585f, 10.6583f)
                lineTo(20.2585f, 10.8499f)
                lineTo(20.3085f, 10.9416f)
                verticalLineTo(11.0499f)
                curveTo(20.3231f, 11.0753f, 20.3308f, 11.104f, 20.3308f, 11.1333f)
                curveTo(20.3308f, 11.1625f, 20.3231f, 11.1913f, 20.3085f, 11.2166f)
                curveTo(20.2917f, 11.2378f, 20.2682f, 11.2525f, 20.2418f, 11.2583f)
                horizontalLineTo(19.6335f)
                lineTo(18.9085f, 11.2083f)
                horizontalLineTo(18.7085f)
                lineTo(18.5335f, 11.1499f)
                lineTo(18.1834f, 11.0333f)
                lineTo(17.4751f, 10.7999f)
                lineTo(17.3001f, 10.7416f)
                horizontalLineTo(17.1168f)
                lineTo(17.0001f, 10.5333f)
                lineTo(16.8334f, 10.4416f)
                lineTo(16.5001f, 10.2666f)
                horizontalLineTo(16.4084f)
                curveTo(16.3744f, 10.2391f, 16.346f, 10.2051f, 16.3251f, 10.1666f)
                curveTo(16.3155f, 10.1255f, 16.3155f, 10.0827f, 16.3251f, 10.0416f)
                verticalLineTo(9.0666f)
                lineTo(16.1668f, 8.0832f)
                verticalLineTo(7.8249f)
                curveTo(16.1597f, 7.8061f, 16.1597f, 7.7854f, 16.1668f, 7.7666f)
                horizontalLineTo(18.0918f)
                // The second subpath starts where the first one stopped and traces a slightly
                // inset copy of the outline in the opposite direction. Under non-zero filling
                // their overlap cancels, leaving only the thin band between the two traces
                // painted.
                moveTo(18.0918f, 7.7666f)
                curveTo(17.6084f, 7.7666f, 17.1168f, 7.7666f, 16.6334f, 7.8249f)
                horizontalLineTo(16.1834f)
                verticalLineTo(8.0499f)
                lineTo(16.2501f, 8.9416f)
                lineTo(16.3084f, 9.8333f)
                verticalLineTo(10.0416f)
                lineTo(16.3584f, 10.0999f)
                lineTo(16.7001f, 10.2666f)
                lineTo(16.8668f, 10.3499f)
                lineTo(17.0334f, 10.4333f)
                horizontalLineTo(17.2084f)
                lineTo(17.3834f, 10.4916f)
                lineTo(18.0918f, 10.7166f)
                lineTo(18.4418f, 10.8333f)
                lineTo(18.6251f, 10.8916f)
                horizontalLineTo(18.7835f)
                lineTo(19.5168f, 10.9583f)
                horizontalLineTo(20.0668f)
                curveTo(20.0712f, 10.9447f, 20.0712f, 10.9301f, 20.0668f, 10.9166f)
                verticalLineTo(10.8666f)
                lineTo(20.0168f, 10.7749f)
                lineTo(19.9251f, 10.5833f)
                lineTo(19.7418f, 10.1916f)
                lineTo(19.1585f, 8.7916f)
                lineTo(18.9751f, 8.4082f)
                lineTo(18.8751f, 8.2166f)
                curveTo(18.8501f, 8.1513f, 18.8165f, 8.0896f, 18.7751f, 8.0332f)
                curveTo(18.6968f, 7.9279f, 18.5975f, 7.8399f, 18.4835f, 7.7749f)
                curveTo(18.3724f, 7.7179f, 18.2499f, 7.6866f, 18.1251f, 7.6832f)
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                // This is a second black outline of the same region. The outer trace starts at the
                // right tip near 20.2251,11.2918 and runs left along the lower edge first, then up
                // the left side, across the top and down the diagonal.
                moveTo(20.2251f, 11.2918f)
                lineTo(18.8751f, 11.1918f)
                horizontalLineTo(18.7834f)
                lineTo(17.2084f, 10.6834f)
                lineTo(17.0668f, 10.6251f)
                lineTo(16.4084f, 10.2917f)
                curveTo(16.3534f, 10.259f, 16.3076f, 10.2127f, 16.2755f, 10.1573f)
                curveTo(16.2434f, 10.1019f, 16.2261f, 10.0391f, 16.2251f, 9.9751f)
                lineTo(16.1084f, 7.8584f)
                curveTo(16.1031f, 7.8178f, 16.1129f, 7.7767f, 16.136f, 7.7429f)
                curveTo(16.159f, 7.7091f, 16.1937f, 7.6849f, 16.2334f, 7.6751f)
                curveTo(16.5334f, 7.6751f, 17.5418f, 7.6167f, 18.1251f, 7.6084f)
                curveTo(18.2906f, 7.6141f, 18.4512f, 7.6654f, 18.5894f, 7.7566f)
                curveTo(18.7276f, 7.8477f, 18.838f, 7.9752f, 18.9084f, 8.1251f)
                lineTo(20.3335f, 11.0001f)
                curveTo(20.3502f, 11.0307f, 20.359f, 11.0651f, 20.359f, 11.1001f)
                curveTo(20.359f, 11.135f, 20.3502f, 11.1694f, 20.3335f, 11.2001f)
                curveTo(20.3211f, 11.225f, 20.3021f, 11.2459f, 20.2786f, 11.2606f)
                curveTo(20.255f, 11.2753f, 20.2279f, 11.2832f, 20.2001f, 11.2834f)
                lineTo(20.2251f, 11.2918f)
                close()
                // The inner subpath is wound opposite to the outer one, so the region inside it
                // stays unfilled under the non-zero rule and only a narrow outline remains.
                moveTo(18.1334f, 7.7667f)
                curveTo(17.5584f, 7.7667f, 16.5751f, 7.8167f, 16.2668f, 7.8334f)
                lineTo(16.3751f, 9.9417f)
                curveTo(16.3783f, 9.9741f, 16.3889f, 10.0053f, 16.4063f, 10.0328f)
                curveTo(16.4237f, 10.0603f, 16.4472f, 10.0833f, 16.4751f, 10.1001f)
                lineTo(17.1334f, 10.4334f)
                lineTo(17.2584f, 10.4834f)
                lineTo(18.8334f, 10.9918f)
                horizontalLineTo(18.8834f)
                lineTo(20.2418f, 11.1001f)
                lineTo(18.7918f, 8.2001f)
                curveTo(18.7323f, 8.0744f, 18.6394f, 7.9676f, 18.5233f, 7.8912f)
                curveTo(18.4072f, 7.8147f, 18.2724f, 7.7717f, 18.1334f, 7.7667f)
                close()
                // The third subpath is a separate small rounded bar, 0.4167 wide and 0.8333 tall,
                // at x 16.2584 to 16.6751 and y 10.9251 to 11.7584, just below the outline. It is
                // wound the same way as the outer trace, so it fills solid.
                moveTo(16.4668f, 11.7584f)
                curveTo(16.4115f, 11.7584f, 16.3585f, 11.7365f, 16.3195f, 11.6974f)
                curveTo(16.2804f, 11.6583f, 16.2584f, 11.6053f, 16.2584f, 11.5501f)
                verticalLineTo(11.1334f)
                curveTo(16.2584f, 11.0782f, 16.2804f, 11.0252f, 16.3195f, 10.9861f)
                curveTo(16.3585f, 10.947f, 16.4115f, 10.9251f, 16.4668f, 10.9251f)
                curveTo(16.5214f, 10.9271f, 16.5732f, 10.9498f, 16.6118f, 10.9884f)
                curveTo(16.6504f, 11.027f, 16.673f, 11.0788f, 16.6751f, 11.1334f)
                verticalLineTo(11.5501f)
                curveTo(16.6751f, 11.6053f, 16.6532f, 11.6583f, 16.6141f, 11.6974f)
                curveTo(16.575f, 11.7365f, 16.522f, 11.7584f, 16.4668f, 11.7584f)
                close()
            }
            // This repeats the three-disc stack centred at x 7, shifted right by 9.1834 to centre
            // 16.1834,17.3334. Because it is painted last, its outer disc covers much of the black
            // disc from the first path, whose centre is 14.9251,16.925 and radius 2.9083.
            path(
                fill = SolidColor(Color(0xFF212021)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                moveTo(16.1834f, 20.2501f)
                curveTo(17.7942f, 20.2501f, 19.1001f, 18.9443f, 19.1001f, 17.3334f)
                curveTo(19.1001f, 15.7226f, 17.7942f, 14.4167f, 16.1834f, 14.4167f)
                curveTo(14.5726f, 14.4167f, 13.2667f, 15.7226f, 13.2667f, 17.3334f)
                curveTo(13.2667f, 18.9443f, 14.5726f, 20.2501f, 16.1834f, 20.2501f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFBAAFB1)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                moveTo(16.1834f, 19.0001f)
                curveTo(17.1039f, 19.0001f, 17.8501f, 18.2539f, 17.8501f, 17.3334f)
                curveTo(17.8501f, 16.4129f, 17.1039f, 15.6667f, 16.1834f, 15.6667f)
                curveTo(15.263f, 15.6667f, 14.5168f, 16.4129f, 14.5168f, 17.3334f)
                curveTo(14.5168f, 18.2539f, 15.263f, 19.0001f, 16.1834f, 19.0001f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF938D8E)),
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                moveTo(16.1834f, 18.5833f)
                curveTo(16.8738f, 18.5833f, 17.4334f, 18.0236f, 17.4334f, 17.3333f)
                curveTo(17.4334f, 16.6429f, 16.8738f, 16.0833f, 16.1834f, 16.0833f)
                curveTo(15.4931f, 16.0833f, 14.9334f, 16.6429f, 14.9334f, 17.3333f)
                curveTo(14.9334f, 18.0236f, 15.4931f, 18.5833f, 16.1834f, 18.5833f)
                close()
            }
        }.build()

        // The same smart-cast limit applies as at the early return. The field was assigned the
        // built vector just above, and !! reads it back.
        return _promShipping!!
    }

/**
 * This is the cache that only the getter above writes; null means the vector has not been built
 * yet. As a top-level property, it keeps a single built vector that every later read of the getter
 * reuses.
 */
private var _promShipping: ImageVector? = null

/**
 * This is a preview-only composable, and because it is private, nothing outside this file can call
 * it.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        // When no tint argument is given, material3 Icon tints the whole vector with the current
        // content colour, so the preview shows a single-colour silhouette rather than the per-path
        // fills. A null contentDescription marks the image as decorative for accessibility
        // services.
        Icon(
            imageVector = PromIcons.Logo.PromShipping,
            contentDescription = null,
        )
    }
}
