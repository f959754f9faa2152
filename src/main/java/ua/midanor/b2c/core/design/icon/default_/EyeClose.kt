/*
 * Builds a 24 by 24 dp vector icon as an extension property on PromIcons.Default and caches it in
 * a file-private field. The getter checks that field first. Only when the field is still null does
 * it run the ImageVector builder, fill one path from three contours and store the result, so later
 * reads return the stored instance. The preview at the end reads the property like any caller and
 * goes through the same cache.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

/**
 * Nothing in this file resets _eyeClose once it is set, so the builder below runs only while the
 * field is still null.
 */
public val PromIcons.Default.EyeClose: ImageVector
    get() {
        if (_eyeClose != null) {
            // The !! is needed because Kotlin does not smart-cast a mutable top-level property
            // after a null check.
            return _eyeClose!!
        }
        // The viewport matches the 24 dp default size, so one path unit maps to 1 dp; x = 12 is
        // the horizontal middle of the icon.
        _eyeClose = Builder(
            name = "EyeClose", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // With stroke = null, the width, cap, join and miter values draw nothing. The shape
            // comes from the fill alone, and NonZero cancels overlapping contours only where they
            // wind in opposite directions.
            path(
                fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                moveTo(17.4444f, 12.5689f)
                curveTo(17.07f, 13.0465f, 16.6656f, 13.5565f, 16.2204f, 14.0425f)
                lineTo(14.6928f, 12.5161f)
                curveTo(14.808f, 12.2041f, 14.88f, 11.8717f, 14.88f, 11.5201f)
                curveTo(14.88f, 9.9325f, 13.5876f, 8.6401f, 12.0f, 8.6401f)
                curveTo(11.6484f, 8.6401f, 11.316f, 8.7121f, 11.004f, 8.8273f)
                lineTo(9.648f, 7.4701f)
                curveTo(10.3638f, 7.059f, 11.1745f, 6.8419f, 12.0f, 6.8401f)
                curveTo(14.61f, 6.8401f, 16.1808f, 8.8525f, 17.4444f, 10.4713f)
                curveTo(17.736f, 10.8433f, 18.0156f, 11.2033f, 18.2988f, 11.5201f)
                curveTo(18.0156f, 11.8369f, 17.736f, 12.1945f, 17.4444f, 12.5689f)
                close()
                // Mirrors the first contour about x = 12: its 6.5556 and the first contour's
                // 17.4444 both lie 5.4444 from the centre.
                moveTo(12.0f, 16.2001f)
                curveTo(9.39f, 16.2001f, 7.8192f, 14.1877f, 6.5556f, 12.5689f)
                curveTo(6.264f, 12.1945f, 5.9844f, 11.8369f, 5.7012f, 11.5201f)
                curveTo(5.9844f, 11.2033f, 6.2652f, 10.8445f, 6.5556f, 10.4713f)
                curveTo(6.9288f, 9.9937f, 7.3356f, 9.4837f, 7.7808f, 8.9977f)
                lineTo(9.3072f, 10.5241f)
                curveTo(9.192f, 10.8361f, 9.12f, 11.1685f, 9.12f, 11.5201f)
                curveTo(9.12f, 13.1077f, 10.4124f, 14.4001f, 12.0f, 14.4001f)
                curveTo(12.3516f, 14.4001f, 12.684f, 14.3281f, 12.996f, 14.2129f)
                lineTo(14.3532f, 15.5689f)
                curveTo(13.6374f, 15.9802f, 12.8268f, 16.1978f, 12.0012f, 16.2001f)
                // Outer contour, symmetric about x = 12, from x = 2.4028 to 21.5972 (9.5972 either
                // side), widest at y = 11.5201.
                moveTo(20.5044f, 10.3249f)
                curveTo(20.25f, 10.1653f, 19.7244f, 9.4933f, 19.3356f, 8.9929f)
                curveTo(17.9196f, 7.1821f, 15.78f, 4.4401f, 12.0f, 4.4401f)
                curveTo(10.3392f, 4.4401f, 9.012f, 4.9801f, 7.9056f, 5.7289f)
                // From here to the next lineTo, the contour rounds one end of a diagonal. It
                // leaves at (6.1296, 3.9517) and returns at (4.4316, 5.6485), whose midpoint
                // (5.28, 4.80) is the centre of a cap about 1.2 units in radius.
                lineTo(6.1296f, 3.9517f)
                curveTo(5.9046f, 3.7265f, 5.5994f, 3.6f, 5.281f, 3.5998f)
                curveTo(4.9627f, 3.5997f, 4.6574f, 3.7261f, 4.4322f, 3.9511f)
                curveTo(4.207f, 4.1761f, 4.0805f, 4.4813f, 4.0804f, 4.7997f)
                curveTo(4.0802f, 5.118f, 4.2066f, 5.4233f, 4.4316f, 5.6485f)
                lineTo(6.084f, 7.3009f)
                curveTo(5.5404f, 7.8853f, 5.0688f, 8.4769f, 4.6644f, 8.9929f)
                curveTo(4.2756f, 9.4933f, 3.75f, 10.1653f, 3.4956f, 10.3249f)
                curveTo(3.1971f, 10.3517f, 2.9194f, 10.4892f, 2.7172f, 10.7104f)
                curveTo(2.515f, 10.9315f, 2.4028f, 11.2204f, 2.4028f, 11.5201f)
                curveTo(2.4028f, 11.8198f, 2.515f, 12.1086f, 2.7172f, 12.3298f)
                curveTo(2.9194f, 12.551f, 3.1971f, 12.6885f, 3.4956f, 12.7153f)
                curveTo(3.75f, 12.8749f, 4.2756f, 13.5469f, 4.6644f, 14.0449f)
                curveTo(6.0804f, 15.8593f, 8.22f, 18.6001f, 12.0f, 18.6001f)
                curveTo(13.6608f, 18.6001f, 14.9892f, 18.0589f, 16.0944f, 17.3113f)
                // Matching cap at the other end, centred near (18.72, 18.24) between (17.8704,
                // 19.0873) and (19.5684, 17.3917), so the diagonal runs from upper left to lower
                // right.
                lineTo(17.8704f, 19.0873f)
                curveTo(18.0966f, 19.3061f, 18.3996f, 19.4272f, 18.7143f, 19.4247f)
                curveTo(19.0289f, 19.4222f, 19.33f, 19.2962f, 19.5526f, 19.0739f)
                curveTo(19.7753f, 18.8515f, 19.9017f, 18.5507f, 19.9046f, 18.236f)
                curveTo(19.9076f, 17.9214f, 19.7868f, 17.6182f, 19.5684f, 17.3917f)
                lineTo(17.916f, 15.7393f)
                curveTo(18.4596f, 15.1549f, 18.9312f, 14.5633f, 19.3356f, 14.0449f)
                curveTo(19.7232f, 13.5469f, 20.25f, 12.8749f, 20.5044f, 12.7153f)
                curveTo(20.8029f, 12.6885f, 21.0806f, 12.551f, 21.2828f, 12.3298f)
                curveTo(21.485f, 12.1086f, 21.5972f, 11.8198f, 21.5972f, 11.5201f)
                curveTo(21.5972f, 11.2204f, 21.485f, 10.9315f, 21.2828f, 10.7104f)
                curveTo(21.0806f, 10.4892f, 20.8029f, 10.3517f, 20.5044f, 10.3249f)
                close()
            }
        }
            .build()
        return _eyeClose!!
    }

/**
 * Backing cache for the getter; null means not yet built.
 */
private var _eyeClose: ImageVector? = null

/**
 * Being private keeps this preview file-scoped, so it does not clash with the same-named preview
 * in other icon files.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(
        icon = PromIcons.Default.EyeClose,
    )
}
