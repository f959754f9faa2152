/*
 * Defines the help icon, a question mark inside a ring, as an extension property on
 * PromIcons.Default. The first read builds a 24 by 24 ImageVector holding one even-odd path with
 * four closed contours and stores it in a file-private field. Later reads return that field. A
 * private themed preview renders the icon through DefaultIconPreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.default_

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
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

@Suppress("unused")
val PromIcons.Default.Help: ImageVector
    get() {
        // Any read after the first returns the cached vector without rebuilding.
        if (_help != null) return _help!!
        _help = ImageVector.Builder(
            name = "Help",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd filling is worked out per point: between the circles a point is inside one
            // contour and is painted, inside the inner circle it is inside two and stays clear,
            // and on the question mark it is inside three and is painted again.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The inner circle has centre (12, 12) and radius 7.7778, drawn as four quarter
                // curves.
                moveTo(12.0f, 19.7778f)
                curveTo(7.7045f, 19.7778f, 4.2222f, 16.2955f, 4.2222f, 12.0f)
                curveTo(4.2222f, 7.7045f, 7.7045f, 4.2222f, 12.0f, 4.2222f)
                curveTo(16.2955f, 4.2222f, 19.7778f, 7.7045f, 19.7778f, 12.0f)
                curveTo(19.7778f, 16.2955f, 16.2955f, 19.7778f, 12.0f, 19.7778f)
                close()
                // The outer circle has radius 10 and spans 2 to 22, so the ring is 10 − 7.7778 =
                // 2.2222 units thick.
                moveTo(2.0f, 12.0f)
                curveTo(2.0f, 6.4771f, 6.4771f, 2.0f, 12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.4771f, 22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.4771f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                close()
                // The stem and hook of the question mark form one contour whose bottom edge at y
                // 13.964 runs from x 10.558 to 12.5968, about 2.04 units wide.
                moveTo(12.5968f, 13.964f)
                verticalLineTo(13.5024f)
                curveTo(12.5968f, 13.1946f, 12.6622f, 12.9459f, 12.793f, 12.7561f)
                curveTo(12.9237f, 12.5663f, 13.2353f, 12.2894f, 13.7277f, 11.9252f)
                curveTo(14.4457f, 11.4123f, 14.933f, 10.9507f, 15.1894f, 10.5404f)
                curveTo(15.4459f, 10.1301f, 15.5741f, 9.6429f, 15.5741f, 9.0787f)
                curveTo(15.5741f, 8.2324f, 15.2625f, 7.5554f, 14.6393f, 7.0477f)
                curveTo(14.0162f, 6.5399f, 13.1763f, 6.286f, 12.1198f, 6.286f)
                curveTo(10.8376f, 6.286f, 9.6246f, 6.6066f, 8.4809f, 7.2477f)
                // This short line forms the left end of the hook's top arc.
                lineTo(9.3194f, 8.9325f)
                curveTo(10.3042f, 8.4299f, 11.1812f, 8.1786f, 11.9505f, 8.1786f)
                curveTo(12.3916f, 8.1786f, 12.7353f, 8.2658f, 12.9814f, 8.4402f)
                curveTo(13.2276f, 8.6145f, 13.3507f, 8.8684f, 13.3507f, 9.2018f)
                curveTo(13.3507f, 9.4993f, 13.2648f, 9.7685f, 13.093f, 10.0096f)
                curveTo(12.9212f, 10.2506f, 12.566f, 10.5635f, 12.0275f, 10.9482f)
                curveTo(11.4684f, 11.3585f, 11.0838f, 11.7457f, 10.8735f, 12.1099f)
                curveTo(10.6632f, 12.474f, 10.558f, 12.9023f, 10.558f, 13.3946f)
                verticalLineTo(13.964f)
                horizontalLineTo(12.5968f)
                close()
                // The dot is a separate closed contour centred near (11.666, 16.59), about 2.69
                // units across.
                moveTo(11.666f, 17.9027f)
                curveTo(12.0866f, 17.9027f, 12.4148f, 17.786f, 12.6507f, 17.5526f)
                curveTo(12.8867f, 17.3193f, 13.0046f, 17.0f, 13.0046f, 16.5948f)
                curveTo(13.0046f, 16.1742f, 12.8879f, 15.8511f, 12.6546f, 15.6255f)
                curveTo(12.4212f, 15.3998f, 12.0917f, 15.2869f, 11.666f, 15.2869f)
                curveTo(11.2249f, 15.2869f, 10.889f, 15.3972f, 10.6582f, 15.6178f)
                curveTo(10.4274f, 15.8383f, 10.312f, 16.164f, 10.312f, 16.5948f)
                curveTo(10.312f, 17.0102f, 10.4299f, 17.3321f, 10.6659f, 17.5603f)
                curveTo(10.9018f, 17.7886f, 11.2352f, 17.9027f, 11.666f, 17.9027f)
                close()
            }
        }.build()
        return _help!!
    }

/**
 * Backing cache for Help; null until the getter first runs.
 */
private var _help: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(
        icon = PromIcons.Default.Help,
    )
}
