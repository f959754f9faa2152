/*
 * Defines a lazily cached 24 by 24 vector as an extension property on PromIcons.Default, with a
 * themed preview. On the first read, the getter builds one even-odd path and stores it. That path
 * has three closed subpaths: a rounded body, a U-shaped band joined to a stem, and a thin sliver.
 * Later reads skip the Builder and return the stored instance.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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

public val PromIcons.Default.Microphone: ImageVector
    get() {
        // If the field is already set, the cached vector is returned unchanged.
        if (_microphone != null) {
            return _microphone!!
        }
        // With a viewport of 24 and a default size of 24 dp, the path coordinates map one to one
        // onto dp.
        _microphone = Builder(
                name = "Microphone", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                    fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd
            ) {
                // This is a capsule from x 9 to 15 and y 2 to 14, with its top and bottom each
                // drawn as two curves forming a half-circle of radius 3.
                moveTo(9.0f, 5.0f)
                curveTo(9.0f, 3.3431f, 10.3431f, 2.0f, 12.0f, 2.0f)
                curveTo(13.6569f, 2.0f, 15.0f, 3.3431f, 15.0f, 5.0f)
                verticalLineTo(11.0f)
                curveTo(15.0f, 12.6569f, 13.6569f, 14.0f, 12.0f, 14.0f)
                curveTo(10.3431f, 14.0f, 9.0f, 12.6569f, 9.0f, 11.0f)
                verticalLineTo(5.0f)
                close()
                // This starts at the top left of the stem, which is 2 wide (x 11 to 13) and ends
                // in a radius-1 rounded bottom at y 22. It then traces the outer edge of the band
                // up to its right end near (19,10.5).
                moveTo(11.0f, 17.4467f)
                verticalLineTo(21.0f)
                curveTo(11.0f, 21.5523f, 11.4477f, 22.0f, 12.0f, 22.0f)
                curveTo(12.5523f, 22.0f, 13.0f, 21.5523f, 13.0f, 21.0f)
                verticalLineTo(17.4467f)
                curveTo(14.2124f, 17.3133f, 15.2111f, 16.9361f, 16.0234f, 16.3946f)
                curveTo(17.0429f, 15.7149f, 17.7101f, 14.8158f, 18.1444f, 13.9472f)
                curveTo(18.5768f, 13.0825f, 18.788f, 12.2299f, 18.8926f, 11.6019f)
                curveTo(18.9454f, 11.2855f, 18.9721f, 11.0197f, 18.9857f, 10.8291f)
                curveTo(18.9926f, 10.7336f, 18.9961f, 10.6564f, 18.998f, 10.6007f)
                curveTo(18.9989f, 10.5728f, 18.9994f, 10.5502f, 18.9997f, 10.5333f)
                lineTo(18.9999f, 10.5123f)
                lineTo(19.0f, 10.505f)
                verticalLineTo(10.5022f)
                verticalLineTo(10.501f)
                curveTo(19.0f, 10.5005f, 19.0f, 10.5f, 18.0f, 10.5f)
                horizontalLineTo(19.0f)
                // These two curves make a radius-1 half-circle cap centred at (18,10.5), running
                // from x 19 over y 9.5 to x 17.
                curveTo(19.0f, 9.9477f, 18.5523f, 9.5f, 18.0f, 9.5f)
                curveTo(17.4488f, 9.5f, 17.0018f, 9.9464f, 17.0f, 10.4972f)
                verticalLineTo(10.4983f)
                lineTo(16.9999f, 10.5011f)
                curveTo(16.9999f, 10.5069f, 16.9996f, 10.518f, 16.9991f, 10.5341f)
                curveTo(16.998f, 10.5662f, 16.9957f, 10.618f, 16.9908f, 10.6866f)
                curveTo(16.981f, 10.824f, 16.9609f, 11.027f, 16.9199f, 11.2731f)
                curveTo(16.837f, 11.7701f, 16.6732f, 12.4175f, 16.3556f, 13.0528f)
                curveTo(16.0399f, 13.6842f, 15.5821f, 14.2851f, 14.9141f, 14.7304f)
                // The inner edge of the band reaches its lowest point at (12,15.5). That makes the
                // band 1.9467 thick above the stem top at y 17.4467 and leaves a 1.5 gap below the
                // body, which ends at y 14.
                curveTo(14.2523f, 15.1716f, 13.325f, 15.5f, 12.0f, 15.5f)
                curveTo(10.675f, 15.5f, 9.7477f, 15.1716f, 9.0859f, 14.7304f)
                curveTo(8.4179f, 14.2851f, 7.9601f, 13.6842f, 7.6444f, 13.0528f)
                curveTo(7.3268f, 12.4175f, 7.163f, 11.7701f, 7.0801f, 11.2731f)
                curveTo(7.0391f, 11.027f, 7.019f, 10.824f, 7.0092f, 10.6866f)
                curveTo(7.0043f, 10.618f, 7.002f, 10.5662f, 7.0009f, 10.5341f)
                curveTo(7.0004f, 10.518f, 7.0002f, 10.5069f, 7.0001f, 10.5011f)
                lineTo(7.0f, 10.4966f)
                // The left cap mirrors the right one and is centred at (6,10.5), running from x 7
                // over y 9.5 to x 5.
                curveTo(6.9982f, 9.9459f, 6.5512f, 9.5f, 6.0f, 9.5f)
                curveTo(5.4477f, 9.5f, 5.0f, 9.9477f, 5.0f, 10.5f)
                horizontalLineTo(6.0f)
                curveTo(5.0f, 10.5f, 5.0f, 10.5005f, 5.0f, 10.501f)
                verticalLineTo(10.5022f)
                lineTo(5.0f, 10.505f)
                lineTo(5.0001f, 10.5123f)
                lineTo(5.0003f, 10.5333f)
                curveTo(5.0006f, 10.5502f, 5.0011f, 10.5728f, 5.002f, 10.6007f)
                curveTo(5.0039f, 10.6564f, 5.0074f, 10.7336f, 5.0143f, 10.8291f)
                curveTo(5.0279f, 11.0197f, 5.0546f, 11.2855f, 5.1074f, 11.6019f)
                curveTo(5.212f, 12.2299f, 5.4232f, 13.0825f, 5.8556f, 13.9472f)
                curveTo(6.2899f, 14.8158f, 6.9571f, 15.7149f, 7.9766f, 16.3946f)
                curveTo(8.7889f, 16.9361f, 9.7876f, 17.3133f, 11.0f, 17.4467f)
                close()
                // The last subpath is a sliver spanning x 17 to 18 and only y 10.4983 to 10.5,
                // beside the right cap.
                moveTo(18.0f, 10.5f)
                horizontalLineTo(17.0f)
                verticalLineTo(10.4983f)
                curveTo(17.0001f, 10.4988f, 17.0097f, 10.5f, 18.0f, 10.5f)
                close()
            }
        }
                .build()
        return _microphone!!
    }

/**
 * Null until Microphone is first read; it is then kept, since this file never clears it.
 */
private var _microphone: ImageVector? = null

/**
 * Each icon file declares a private IconPreview, and top-level privacy keeps those names from
 * clashing.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Microphone)
}
