/*
 * Builds the filled camera icon on the first read of the Camera property, stores it in a
 * file-private cache and returns that same instance afterwards. Two paths share one fully opaque
 * fill: a solid lens disc, and the body outline with a circular hole cut around the lens. The
 * clear ring between the hole and the disc is what sets the lens apart from the body.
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

/**
 * Null until the getter first runs, and from then on it holds the vector that every read returns.
 */
private var _camera: ImageVector? = null

val PromIcons.Default.Camera: ImageVector
    get() {
        _camera?.let {
            return it
        }
        _camera = ImageVector.Builder(
            name = "Camera",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Lens disc centred on (12, 13) with radius 2.25, spanning x 9.75 to 14.25. Each
            // quarter arc uses a control offset of 1.2426, about 0.552 times the radius, which is
            // the usual cubic approximation of a circle.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(9.75f, 13f)
                curveTo(9.75f, 11.7574f, 10.7574f, 10.75f, 12f, 10.75f)
                curveTo(13.2426f, 10.75f, 14.25f, 11.7574f, 14.25f, 13f)
                curveTo(14.25f, 14.2426f, 13.2426f, 15.25f, 12f, 15.25f)
                curveTo(10.7574f, 15.25f, 9.75f, 14.2426f, 9.75f, 13f)
                close()
            }
            // EvenOdd fill turns the second closed subpath, the circle drawn after the body
            // outline, into a hole instead of filling it as part of the body.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(7.4737f, 7.6424f)
                curveTo(7.4737f, 5.9069f, 8.8806f, 4.5f, 10.6161f, 4.5f)
                horizontalLineTo(13.3838f)
                curveTo(15.1194f, 4.5f, 16.5263f, 5.9069f, 16.5263f, 7.6424f)
                // A very short curve rounds the corner where the raised top section turns into the
                // shoulder line that runs out to x 18.78.
                curveTo(16.5263f, 7.6573f, 16.5377f, 7.6696f, 16.5525f, 7.6708f)
                lineTo(18.7821f, 7.8519f)
                curveTo(19.7808f, 7.933f, 20.6022f, 8.6716f, 20.7886f, 9.6561f)
                curveTo(21.2643f, 12.1684f, 21.2997f, 14.7443f, 20.8934f, 17.2687f)
                lineTo(20.7962f, 17.8729f)
                curveTo(20.6128f, 19.0118f, 19.6755f, 19.8783f, 18.5257f, 19.9717f)
                lineTo(16.5834f, 20.1294f)
                curveTo(13.5328f, 20.3772f, 10.4672f, 20.3772f, 7.4166f, 20.1294f)
                lineTo(5.4743f, 19.9717f)
                curveTo(4.3245f, 19.8783f, 3.3871f, 19.0118f, 3.2038f, 17.8729f)
                lineTo(3.1065f, 17.2687f)
                curveTo(2.7002f, 14.7443f, 2.7357f, 12.1684f, 3.2114f, 9.6561f)
                curveTo(3.3978f, 8.6716f, 4.2192f, 7.933f, 5.2179f, 7.8519f)
                lineTo(7.4475f, 7.6708f)
                curveTo(7.4623f, 7.6696f, 7.4737f, 7.6573f, 7.4737f, 7.6424f)
                close()
                // Hole centred on (12, 13) with radius 3.75, spanning x 8.25 to 15.75. Against the
                // lens radius of 2.25, this leaves a 1.5-unit clear ring around the disc.
                moveTo(12f, 9.25f)
                curveTo(9.9289f, 9.25f, 8.25f, 10.9289f, 8.25f, 13f)
                curveTo(8.25f, 15.0711f, 9.9289f, 16.75f, 12f, 16.75f)
                curveTo(14.0711f, 16.75f, 15.75f, 15.0711f, 15.75f, 13f)
                curveTo(15.75f, 10.9289f, 14.0711f, 9.25f, 12f, 9.25f)
                close()
            }
        }.build()

        // Non-null here, because the builder result was assigned just above.
        return _camera!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Camera)
}
