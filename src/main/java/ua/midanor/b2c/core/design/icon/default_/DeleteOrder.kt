/*
 * Defines a 24 by 24 dp vector icon as an extension property on PromIcons.Default. The icon is
 * built on the first read and kept in a file-private field, so later reads return the same
 * ImageVector. Its getter fills three paths with one solid opaque colour: a thick ring broken at
 * the upper left, a short rounded dash lying in that break, and an X at the centre. A private
 * preview function draws the icon through the shared icon preview container.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

/**
 * Extension properties cannot have backing fields, so the cache sits in the top-level _deleteOrder
 * below. Only the first read runs the builder, and every later read takes the early return.
 */
public val PromIcons.Default.DeleteOrder: ImageVector
    get() {
        if (_deleteOrder != null) {
            // The !! cannot throw after the check above. It is still needed because a mutable
            // top-level var is not smart-cast to non-null.
            return _deleteOrder!!
        }
        // The viewport of 24 by 24 units matches the 24 dp default size, so one path unit draws as
        // one dp at that size. Drawn at another size, the paths scale with it; at 48 dp, for
        // example, each unit covers 2 dp.
        _deleteOrder = ImageVector.Builder(
            name = "DeleteOrder",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // All three paths use the same fill and a null stroke, so the stroke width, cap, join
            // and miter settings here have no visible effect. The NonZero rule decides which
            // enclosed areas get filled.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The ring starts at top centre (12.0018, 2). It curves left to (9.5978, 2.291),
                // rounds a cap inward to (10.0333, 4.0568), then follows the inner edge clockwise
                // across the right side and the bottom.
                moveTo(12.0018f, 2.0f)
                curveTo(11.1917f, 2.0f, 10.3844f, 2.0977f, 9.5978f, 2.291f)
                curveTo(9.2822f, 2.3688f, 9.0322f, 2.6091f, 8.942f, 2.9211f)
                curveTo(8.8516f, 3.2332f, 8.9347f, 3.5698f, 9.1597f, 3.804f)
                curveTo(9.3848f, 4.0383f, 9.7179f, 4.1346f, 10.0333f, 4.0568f)
                curveTo(11.6026f, 3.6553f, 13.2559f, 3.7279f, 14.784f, 4.2657f)
                curveTo(16.3121f, 4.8035f, 17.6465f, 5.7822f, 18.6184f, 7.0781f)
                curveTo(19.5904f, 8.3739f, 20.1564f, 9.9291f, 20.2448f, 11.5463f)
                curveTo(20.3332f, 13.1638f, 19.9402f, 14.7713f, 19.1153f, 16.1657f)
                curveTo(18.2904f, 17.5598f, 17.0708f, 18.6782f, 15.6103f, 19.3793f)
                curveTo(14.15f, 20.0805f, 12.5147f, 20.333f, 10.911f, 20.1048f)
                curveTo(10.8156f, 20.092f, 10.722f, 20.0776f, 10.6282f, 20.0611f)
                verticalLineTo(20.0613f)
                curveTo(10.2977f, 20.0075f, 9.9711f, 19.9331f, 9.6499f, 19.8384f)
                curveTo(8.3844f, 19.4565f, 7.2303f, 18.7742f, 6.2856f, 17.8499f)
                curveTo(6.2601f, 17.8245f, 6.232f, 17.8017f, 6.2073f, 17.7763f)
                curveTo(6.0473f, 17.6163f, 5.8963f, 17.4481f, 5.7526f, 17.2744f)
                curveTo(5.7281f, 17.2462f, 5.7016f, 17.219f, 5.6771f, 17.1897f)
                curveTo(5.5444f, 17.027f, 5.4208f, 16.857f, 5.2997f, 16.6842f)
                curveTo(5.2661f, 16.6368f, 5.2297f, 16.5933f, 5.197f, 16.5414f)
                curveTo(5.0943f, 16.3878f, 5.0006f, 16.2267f, 4.9078f, 16.0658f)
                curveTo(4.8641f, 15.9903f, 4.8169f, 15.9158f, 4.7769f, 15.8386f)
                lineTo(4.777f, 15.8384f)
                curveTo(4.3111f, 14.961f, 4.0097f, 14.0057f, 3.8877f, 13.0197f)
                curveTo(3.8777f, 12.9387f, 3.8651f, 12.8597f, 3.8568f, 12.7787f)
                curveTo(3.8342f, 12.5233f, 3.8186f, 12.2649f, 3.8186f, 12.0022f)
                curveTo(3.8185f, 11.3779f, 3.889f, 10.7557f, 4.0287f, 10.1472f)
                // The inner edge has climbed the left side to (4.0287, 10.1472). These curves
                // round the second cap outward to (2.2574, 9.7362), which leaves the upper-left
                // stretch of the ring open.
                curveTo(4.0832f, 9.9123f, 4.0421f, 9.6654f, 3.9145f, 9.4608f)
                curveTo(3.787f, 9.2562f, 3.5834f, 9.1107f, 3.3486f, 9.0561f)
                curveTo(3.2811f, 9.0405f, 3.2122f, 9.0326f, 3.1431f, 9.0325f)
                curveTo(2.9376f, 9.0325f, 2.7383f, 9.102f, 2.5774f, 9.2299f)
                curveTo(2.4166f, 9.3576f, 2.3038f, 9.5362f, 2.2574f, 9.7362f)
                // From here the outer edge runs down the left side and along the bottom to
                // (12.0104, 22), then up the right side back to the top. The verticalLineTo and
                // horizontalLineTo steps along the way move less than 0.01 units and only join
                // adjacent curves.
                curveTo(2.086f, 10.4793f, 1.9995f, 11.2395f, 2.0f, 12.0022f)
                curveTo(2.0f, 12.3196f, 2.0181f, 12.6386f, 2.0483f, 12.9505f)
                curveTo(2.0574f, 13.0496f, 2.0737f, 13.1469f, 2.0856f, 13.2451f)
                curveTo(2.1046f, 13.3996f, 2.1183f, 13.5552f, 2.1446f, 13.707f)
                verticalLineTo(13.7071f)
                curveTo(2.1505f, 13.7263f, 2.1576f, 13.7452f, 2.1655f, 13.7634f)
                curveTo(2.3355f, 14.7078f, 2.6418f, 15.6224f, 3.0749f, 16.4787f)
                curveTo(3.084f, 16.5004f, 3.0831f, 16.5233f, 3.0939f, 16.5441f)
                curveTo(3.1184f, 16.5924f, 3.1493f, 16.635f, 3.1749f, 16.6851f)
                curveTo(3.2294f, 16.7878f, 3.2895f, 16.886f, 3.3476f, 16.9869f)
                curveTo(3.4568f, 17.176f, 3.5678f, 17.3652f, 3.6877f, 17.5462f)
                curveTo(3.7323f, 17.6117f, 3.7786f, 17.6744f, 3.8259f, 17.7389f)
                curveTo(3.9706f, 17.9444f, 4.1178f, 18.1472f, 4.2806f, 18.3408f)
                curveTo(4.3115f, 18.379f, 4.3452f, 18.4136f, 4.377f, 18.4509f)
                curveTo(4.5543f, 18.661f, 4.7407f, 18.8665f, 4.9317f, 19.0619f)
                curveTo(4.958f, 19.0873f, 4.9862f, 19.1102f, 5.0127f, 19.1356f)
                curveTo(5.1946f, 19.3175f, 5.3763f, 19.4903f, 5.5692f, 19.6548f)
                curveTo(5.5802f, 19.664f, 5.5946f, 19.6667f, 5.6056f, 19.6757f)
                horizontalLineTo(5.6054f)
                curveTo(6.6173f, 20.5239f, 7.7874f, 21.1631f, 9.048f, 21.5561f)
                horizontalLineTo(9.0553f)
                curveTo(9.3399f, 21.647f, 9.629f, 21.7143f, 9.9192f, 21.7762f)
                curveTo(9.9947f, 21.7927f, 10.0711f, 21.8053f, 10.1464f, 21.819f)
                curveTo(10.3746f, 21.8627f, 10.6011f, 21.8972f, 10.8339f, 21.9245f)
                curveTo(10.9248f, 21.9345f, 11.0057f, 21.9454f, 11.093f, 21.9536f)
                curveTo(11.3976f, 21.9808f, 11.7031f, 22.0f, 12.0104f, 22.0f)
                verticalLineTo(21.9998f)
                curveTo(14.6256f, 21.9429f, 17.1146f, 20.864f, 18.9435f, 18.9939f)
                curveTo(20.7726f, 17.124f, 21.7963f, 14.6118f, 21.7953f, 11.9961f)
                curveTo(21.7942f, 9.3803f, 20.7683f, 6.8689f, 18.9379f, 5.0003f)
                curveTo(17.1072f, 3.1318f, 14.6173f, 2.0548f, 12.0021f, 2.0f)
                // The last curve ends at (12.0021, 2), which is 0.0003 units from the start point.
                // This lineTo returns exactly to the start before close().
                lineTo(12.0018f, 2.0f)
                close()
            }
            // Each path call adds a separate closed shape, drawn in order after the ring. Because
            // all shapes share one colour, any overlap does not show.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This dash runs from about (6.0, 4.0) to (3.9, 6.1), with a rounded cap at each
                // end. It sits inside the break left in the ring.
                moveTo(6.0064f, 3.995f)
                curveTo(5.2049f, 4.5957f, 4.498f, 5.3128f, 3.9086f, 6.1227f)
                curveTo(3.7177f, 6.3856f, 3.6813f, 6.7304f, 3.8134f, 7.0272f)
                curveTo(3.9456f, 7.324f, 4.226f, 7.5277f, 4.549f, 7.5618f)
                curveTo(4.8721f, 7.5958f, 5.1888f, 7.455f, 5.3798f, 7.1921f)
                curveTo(5.8627f, 6.529f, 6.4416f, 5.9415f, 7.0975f, 5.449f)
                curveTo(7.2904f, 5.3044f, 7.4179f, 5.089f, 7.452f, 4.8501f)
                curveTo(7.4861f, 4.6114f, 7.424f, 4.3689f, 7.2793f, 4.1761f)
                curveTo(7.1076f, 3.947f, 6.8381f, 3.8123f, 6.5519f, 3.8123f)
                curveTo(6.3549f, 3.8119f, 6.1633f, 3.8762f, 6.0064f, 3.9951f)
                lineTo(6.0064f, 3.995f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The X is centred near (12, 12), and each of its four arms ends in a rounded cap
                // built from curves. The straight lineTo pairs meet at inner corners such as
                // (12.0011, 10.7162) and (10.7155, 12.0019), about 1.28 units from the centre.
                moveTo(15.2164f, 8.7866f)
                curveTo(15.0459f, 8.6161f, 14.8146f, 8.5203f, 14.5736f, 8.5203f)
                curveTo(14.3325f, 8.5203f, 14.1012f, 8.6161f, 13.9306f, 8.7866f)
                lineTo(12.0011f, 10.7162f)
                lineTo(10.0717f, 8.7866f)
                curveTo(9.9022f, 8.6112f, 9.6693f, 8.5112f, 9.4255f, 8.5091f)
                curveTo(9.1816f, 8.5069f, 8.9471f, 8.6028f, 8.7746f, 8.7753f)
                curveTo(8.6021f, 8.9478f, 8.5062f, 9.1823f, 8.5083f, 9.4262f)
                curveTo(8.5105f, 9.6701f, 8.6105f, 9.903f, 8.7858f, 10.0724f)
                lineTo(10.7155f, 12.0019f)
                lineTo(8.7858f, 13.9313f)
                curveTo(8.6105f, 14.1007f, 8.5105f, 14.3336f, 8.5083f, 14.5775f)
                curveTo(8.5062f, 14.8214f, 8.6021f, 15.0559f, 8.7746f, 15.2284f)
                curveTo(8.9471f, 15.4009f, 9.1816f, 15.4968f, 9.4255f, 15.4946f)
                curveTo(9.6693f, 15.4925f, 9.9022f, 15.3925f, 10.0717f, 15.2171f)
                lineTo(12.0011f, 13.2875f)
                lineTo(13.9306f, 15.217f)
                verticalLineTo(15.2171f)
                curveTo(14.1f, 15.3925f, 14.3329f, 15.4925f, 14.5768f, 15.4946f)
                curveTo(14.8206f, 15.4968f, 15.0552f, 15.4009f, 15.2277f, 15.2284f)
                curveTo(15.4002f, 15.0559f, 15.496f, 14.8214f, 15.4939f, 14.5775f)
                curveTo(15.4918f, 14.3336f, 15.3918f, 14.1007f, 15.2164f, 13.9313f)
                lineTo(13.2868f, 12.0019f)
                lineTo(15.2163f, 10.0724f)
                // This step moves only 0.0001 units and snaps x back to the arm's starting edge.
                horizontalLineTo(15.2164f)
                curveTo(15.3869f, 9.9018f, 15.4826f, 9.6706f, 15.4826f, 9.4294f)
                curveTo(15.4826f, 9.1884f, 15.3869f, 8.9571f, 15.2164f, 8.7866f)
                lineTo(15.2164f, 8.7866f)
                close()
            }
        }.build()
        // Reached only after the assignment above, so the field is non-null here.
        return _deleteOrder!!
    }

/**
 * Only the DeleteOrder getter writes this field. It stays null until the first read, and the code
 * shown never resets it afterwards.
 */
private var _deleteOrder: ImageVector? = null

/**
 * This composable is private to the file and called by preview tooling. Reading the property
 * inside it also builds the icon if nothing has read it yet.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.DeleteOrder)
}
