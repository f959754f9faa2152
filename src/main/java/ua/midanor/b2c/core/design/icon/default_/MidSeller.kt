/*
 * Defines the MidSeller vector icon as an extension property on PromIcons.Default, built lazily
 * from three filled paths and kept in a file-private cache so every later read returns the same
 * ImageVector instance. The getter checks the cache, builds the vector once with the Compose
 * ImageVector.Builder and stores it, so no call order is needed from callers. A private composable
 * preview renders the icon by going through that same getter.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * Reads midSellerCache first, and only on a null cache runs the builder and stores the result, so
 * the path data below is parsed at most once per cached instance. Because the value is a shared
 * object, callers get identical ImageVector references on repeated access.
 */
public val PromIcons.Default.MidSeller: ImageVector
    get() {
        if (midSellerCache != null) {
            // The non-null assertion is needed because midSellerCache is a mutable top-level var,
            // which Kotlin does not smart-cast after the null check.
            return midSellerCache!!
        }
        // Default size and viewport are both 24, so one path unit maps to one dp at the default
        // size; when the icon is drawn larger or smaller, all coordinates scale together, for
        // example 48.dp doubles every point.
        midSellerCache = Builder(
            name = "Mid-seller",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Paths are painted in the order they are added, so this first path sits underneath
            // the two that follow and is partly covered wherever they overlap. With stroke set to
            // null and a zero line width, no outline is drawn, which leaves the cap, join and
            // miter settings without visible effect.
            path(
                fill = SolidColor(Color(0xFFDADAE8)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // This first closed subpath stays on the right side, roughly x 12.2 to 22 and y
                // 12.35 to 22, and mixes straight segments with cubic curves that round its
                // corners.
                moveTo(21.94f, 17.89f)
                curveTo(21.8889f, 18.0387f, 21.8033f, 18.1733f, 21.6904f, 18.2828f)
                curveTo(21.5775f, 18.3922f, 21.4403f, 18.4735f, 21.29f, 18.52f)
                lineTo(18.58f, 19.32f)
                lineTo(16.89f, 21.59f)
                curveTo(16.7979f, 21.716f, 16.6776f, 21.8188f, 16.5387f, 21.89f)
                curveTo(16.3998f, 21.9612f, 16.2461f, 21.9989f, 16.09f, 22f)
                curveTo(15.9305f, 21.9981f, 15.7738f, 21.9581f, 15.6328f, 21.8833f)
                curveTo(15.4919f, 21.8085f, 15.371f, 21.7011f, 15.28f, 21.57f)
                lineTo(12.4f, 17.46f)
                curveTo(12.2966f, 17.317f, 12.2329f, 17.1491f, 12.2153f, 16.9735f)
                curveTo(12.1977f, 16.7978f, 12.227f, 16.6207f, 12.3f, 16.46f)
                curveTo(12.3647f, 16.3051f, 12.4672f, 16.1689f, 12.5983f, 16.0641f)
                curveTo(12.7294f, 15.9592f, 12.8847f, 15.889f, 13.05f, 15.86f)
                curveTo(13.9289f, 15.7067f, 14.7619f, 15.3574f, 15.4873f, 14.838f)
                curveTo(16.2127f, 14.3187f, 16.8117f, 13.6426f, 17.24f, 12.86f)
                curveTo(17.3225f, 12.7127f, 17.441f, 12.5886f, 17.5844f, 12.4995f)
                curveTo(17.7278f, 12.4103f, 17.8914f, 12.3589f, 18.06f, 12.35f)
                curveTo(18.2296f, 12.3419f, 18.3985f, 12.3772f, 18.5507f, 12.4524f)
                curveTo(18.7029f, 12.5276f, 18.8335f, 12.6404f, 18.93f, 12.78f)
                lineTo(21.82f, 17f)
                curveTo(21.908f, 17.1287f, 21.9647f, 17.2762f, 21.9856f, 17.4308f)
                curveTo(22.0064f, 17.5853f, 21.9908f, 17.7426f, 21.94f, 17.89f)
                close()
                // The second subpath mirrors the first across x = 12, spanning roughly x 2 to
                // 11.8; because the two subpaths never overlap (the right one starts at x 12.2),
                // the NonZero winding rule fills both completely and the fill type does not change
                // the result.
                moveTo(10.94f, 15.89f)
                curveTo(10.0612f, 15.7367f, 9.2281f, 15.3874f, 8.5028f, 14.868f)
                curveTo(7.7774f, 14.3487f, 7.1783f, 13.6726f, 6.75f, 12.89f)
                curveTo(6.6668f, 12.743f, 6.5477f, 12.6194f, 6.4038f, 12.5309f)
                curveTo(6.2599f, 12.4424f, 6.0959f, 12.3918f, 5.9271f, 12.3838f)
                curveTo(5.7583f, 12.3758f, 5.5903f, 12.4107f, 5.4387f, 12.4852f)
                curveTo(5.2871f, 12.5598f, 5.1568f, 12.6715f, 5.06f, 12.81f)
                lineTo(2.18f, 17f)
                curveTo(2.0896f, 17.1302f, 2.0315f, 17.2799f, 2.0103f, 17.437f)
                curveTo(1.9892f, 17.594f, 2.0057f, 17.7538f, 2.0584f, 17.9032f)
                curveTo(2.1112f, 18.0526f, 2.1986f, 18.1874f, 2.3137f, 18.2964f)
                curveTo(2.4287f, 18.4053f, 2.568f, 18.4854f, 2.72f, 18.53f)
                lineTo(5.42f, 19.33f)
                lineTo(7.11f, 21.6f)
                curveTo(7.2021f, 21.726f, 7.3225f, 21.8288f, 7.4614f, 21.9f)
                curveTo(7.6003f, 21.9712f, 7.7539f, 22.0089f, 7.91f, 22.01f)
                curveTo(8.0696f, 22.0081f, 8.2263f, 21.9681f, 8.3672f, 21.8933f)
                curveTo(8.5081f, 21.8185f, 8.6291f, 21.7111f, 8.72f, 21.58f)
                lineTo(11.6f, 17.47f)
                curveTo(11.7035f, 17.327f, 11.7672f, 17.1591f, 11.7848f, 16.9835f)
                curveTo(11.8023f, 16.8078f, 11.7731f, 16.6307f, 11.7f, 16.47f)
                curveTo(11.6362f, 16.3268f, 11.5396f, 16.2005f, 11.418f, 16.1015f)
                curveTo(11.2964f, 16.0025f, 11.1532f, 15.9335f, 11f, 15.9f)
                // This segment returns to the subpath's start point (10.94, 15.89), so the
                // following close() adds no further visible edge.
                lineTo(10.94f, 15.89f)
                close()
            }
            // Drawn after the first path, this shape covers it wherever they overlap, for instance
            // across the band from about y 12.35 to 18.07 where the first path's subpaths reach up
            // under it.
            path(
                fill = SolidColor(Color(0xFFACACBE)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // A single closed outline of alternating curves spanning roughly x 3.72 to 20.28
                // and y 1.9 to 18.07; each curveTo takes two control points followed by the end
                // point, and every segment starts where the previous one ended.
                moveTo(19.69f, 8.2101f)
                curveTo(19.5699f, 8.0173f, 19.4694f, 7.8129f, 19.39f, 7.6001f)
                curveTo(19.3315f, 7.3775f, 19.2947f, 7.1498f, 19.28f, 6.9201f)
                curveTo(19.2717f, 6.286f, 19.0883f, 5.6665f, 18.75f, 5.1301f)
                curveTo(18.3344f, 4.6184f, 17.7886f, 4.228f, 17.17f, 4.0001f)
                curveTo(16.9557f, 3.913f, 16.7484f, 3.8093f, 16.55f, 3.6901f)
                curveTo(16.3506f, 3.5457f, 16.1664f, 3.3816f, 16f, 3.2001f)
                curveTo(15.6254f, 2.7176f, 15.1281f, 2.3446f, 14.56f, 2.1201f)
                curveTo(13.9547f, 1.9532f, 13.3154f, 1.9532f, 12.71f, 2.1201f)
                curveTo(12.2579f, 2.2401f, 11.7822f, 2.2401f, 11.33f, 2.1201f)
                curveTo(10.7252f, 1.9218f, 10.0763f, 1.901f, 9.46f, 2.0601f)
                curveTo(8.8292f, 2.3056f, 8.286f, 2.7339f, 7.9f, 3.2901f)
                curveTo(7.7679f, 3.4629f, 7.617f, 3.6205f, 7.45f, 3.7601f)
                curveTo(7.2529f, 3.8814f, 7.0454f, 3.9852f, 6.83f, 4.0701f)
                curveTo(6.2355f, 4.2823f, 5.7077f, 4.648f, 5.3f, 5.1301f)
                curveTo(4.9468f, 5.6898f, 4.7596f, 6.3382f, 4.76f, 7.0001f)
                curveTo(4.7483f, 7.2228f, 4.7148f, 7.4439f, 4.66f, 7.6601f)
                curveTo(4.5758f, 7.863f, 4.472f, 8.0573f, 4.35f, 8.2401f)
                curveTo(3.9866f, 8.7599f, 3.769f, 9.3677f, 3.72f, 10.0001f)
                curveTo(3.7634f, 10.6509f, 3.9924f, 11.2756f, 4.38f, 11.8001f)
                curveTo(4.5114f, 11.984f, 4.6221f, 12.1819f, 4.71f, 12.3901f)
                curveTo(4.7685f, 12.6127f, 4.8054f, 12.8404f, 4.82f, 13.0701f)
                curveTo(4.8265f, 13.7076f, 5.01f, 14.3308f, 5.35f, 14.8701f)
                curveTo(5.7577f, 15.3815f, 6.297f, 15.7721f, 6.91f, 16.0001f)
                curveTo(7.1227f, 16.0798f, 7.327f, 16.1803f, 7.52f, 16.3001f)
                curveTo(7.698f, 16.4518f, 7.862f, 16.6191f, 8.01f, 16.8001f)
                curveTo(8.3954f, 17.3004f, 8.9059f, 17.6902f, 9.49f, 17.9301f)
                curveTo(10.0993f, 18.0859f, 10.74f, 18.0686f, 11.34f, 17.8801f)
                curveTo(11.803f, 17.7649f, 12.2871f, 17.7649f, 12.75f, 17.8801f)
                curveTo(13.1116f, 17.9825f, 13.4844f, 18.0396f, 13.86f, 18.0501f)
                curveTo(14.1146f, 18.0478f, 14.3674f, 18.0073f, 14.61f, 17.9301f)
                curveTo(15.2351f, 17.6747f, 15.7806f, 17.257f, 16.19f, 16.7201f)
                curveTo(16.3265f, 16.5574f, 16.4735f, 16.4037f, 16.63f, 16.2601f)
                curveTo(16.8144f, 16.1436f, 17.0084f, 16.0433f, 17.21f, 15.9601f)
                curveTo(17.7852f, 15.7619f, 18.2987f, 15.4173f, 18.7f, 14.9601f)
                curveTo(19.0428f, 14.4141f, 19.2296f, 13.7847f, 19.24f, 13.1401f)
                curveTo(19.251f, 12.9173f, 19.2845f, 12.6962f, 19.34f, 12.4801f)
                curveTo(19.4199f, 12.2738f, 19.5204f, 12.0761f, 19.64f, 11.8901f)
                curveTo(20.021f, 11.3636f, 20.2431f, 10.7389f, 20.28f, 10.0901f)
                curveTo(20.2594f, 9.4212f, 20.0553f, 8.7708f, 19.69f, 8.2101f)
                close()
            }
            // Added last, this path is painted on top of both earlier ones; its bounds, about x
            // 8.98 to 15 and y 7.49 to 12.5, lie inside the second path's area, so it shows over
            // that shape.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outline starts at its lowest point (11.33, 12.5), runs up-left to a rounded
                // end near (10, 10), comes back to (11.33, 9.99), then climbs right to a rounded
                // end near (14, 8.5) before returning to the start.
                moveTo(11.33f, 12.5f)
                curveTo(11.1897f, 12.4984f, 11.0513f, 12.4673f, 10.9238f, 12.4087f)
                curveTo(10.7963f, 12.3502f, 10.6826f, 12.2654f, 10.59f, 12.16f)
                lineTo(9.25f, 10.66f)
                curveTo(9.0736f, 10.4611f, 8.9835f, 10.2003f, 8.9994f, 9.9349f)
                curveTo(9.0154f, 9.6696f, 9.1361f, 9.4214f, 9.335f, 9.245f)
                curveTo(9.5339f, 9.0687f, 9.7947f, 8.9785f, 10.0601f, 8.9945f)
                curveTo(10.3254f, 9.0104f, 10.5736f, 9.1311f, 10.75f, 9.33f)
                // The two straight lines through (11.33, 9.99) form the inner corner where the
                // shorter left arm meets the longer right arm.
                lineTo(11.33f, 9.99f)
                lineTo(13.25f, 7.83f)
                curveTo(13.3373f, 7.7315f, 13.4432f, 7.6512f, 13.5616f, 7.5936f)
                curveTo(13.6799f, 7.5361f, 13.8085f, 7.5024f, 13.9399f, 7.4945f)
                curveTo(14.0713f, 7.4866f, 14.2029f, 7.5047f, 14.3273f, 7.5476f)
                curveTo(14.4518f, 7.5906f, 14.5665f, 7.6577f, 14.665f, 7.745f)
                curveTo(14.7635f, 7.8324f, 14.8438f, 7.9382f, 14.9014f, 8.0566f)
                curveTo(14.9589f, 8.175f, 14.9926f, 8.3035f, 15.0005f, 8.4349f)
                curveTo(15.0084f, 8.5663f, 14.9904f, 8.698f, 14.9474f, 8.8224f)
                curveTo(14.9044f, 8.9468f, 14.8373f, 9.0615f, 14.75f, 9.16f)
                // The matching outer edge of the right arm runs from (14.75, 9.16) back down to
                // (12.08, 12.16), and the final curves round the bottom corner into the start
                // point.
                lineTo(12.08f, 12.16f)
                curveTo(11.9863f, 12.2667f, 11.8709f, 12.3522f, 11.7416f, 12.4108f)
                curveTo(11.6123f, 12.4694f, 11.472f, 12.4998f, 11.33f, 12.5f)
                close()
            }
        }.build()
        // Returns the freshly stored vector, so the first call and every later call hand back the
        // same cached object.
        return midSellerCache!!
    }

// Built on first access and reused afterwards
private var midSellerCache: ImageVector? = null

/**
 * Preview-only composable, private to this file, so it is never reachable from the app's own code.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        // Passing null as contentDescription makes the Image decorative for accessibility
        // services, and reading MidSeller here runs the lazy build path exactly as real callers
        // do.
        Image(imageVector = PromIcons.Default.MidSeller, contentDescription = null)
    }
}
