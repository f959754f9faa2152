/*
 * Supplies the Clothes icon as a 24 by 24 dp ImageVector through an extension property on
 * PromIcons.Default. The first read builds the vector from one filled path and stores it in the
 * file-private _clothes, and every later read returns that same instance. The private preview
 * reads the property the way any caller does.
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

val PromIcons.Default.Clothes: ImageVector
    get() {
        // A non-null cache means the vector was already built, so this returns it without building
        // the path again.
        if (_clothes != null) {
            return _clothes!!
        }
        // The viewport equals the default size, so at default size one path unit is one dp: the
        // point (12, 7) lands 12 dp from the left and 7 dp from the top.
        _clothes = Builder(
            name = "Clothes",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so the width, cap, join and miter arguments have no visible effect
            // and only the fill draws. EvenOdd makes any subpath that lies inside another one a
            // hole, whatever direction it is traced in.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outer outline is a rounded base band from x 2 to 22 with its bottom at y
                // 19.3. Two slanted edges rise from it to meet near the top centre, ending in a
                // hook that curls around (12, 7.16) between radii of about 1.25 and 3.16 units.
                moveTo(13.0368f, 10.6611f)
                lineTo(19.6711f, 13.8319f)
                lineTo(19.6751f, 13.8313f)
                lineTo(19.7584f, 13.874f)
                curveTo(20.4088f, 14.2075f, 20.9696f, 14.5573f, 21.3669f, 15.0036f)
                curveTo(21.7743f, 15.4613f, 22.0f, 16.0092f, 22.0f, 16.7087f)
                curveTo(22.0f, 18.2301f, 20.5921f, 19.3f, 19.3237f, 19.3f)
                horizontalLineTo(4.6762f)
                curveTo(3.4079f, 19.3f, 2.0f, 18.2301f, 2.0f, 16.7087f)
                curveTo(2.0f, 16.0092f, 2.2257f, 15.4613f, 2.6331f, 15.0036f)
                curveTo(3.0304f, 14.5573f, 3.5912f, 14.2075f, 4.2416f, 13.874f)
                lineTo(4.248f, 13.8708f)
                lineTo(11.1004f, 10.6611f)
                curveTo(11.2846f, 9.5669f, 11.9313f, 9.2033f, 12.4193f, 8.7124f)
                lineTo(12.4216f, 8.7101f)
                curveTo(12.6933f, 8.4366f, 12.8955f, 8.231f, 13.0368f, 7.9983f)
                curveTo(13.1706f, 7.7778f, 13.2532f, 7.5253f, 13.2532f, 7.1597f)
                curveTo(13.2532f, 6.7119f, 13.0143f, 6.2981f, 12.6266f, 6.0743f)
                curveTo(12.2387f, 5.8505f, 11.7611f, 5.8505f, 11.3732f, 6.0743f)
                curveTo(10.9855f, 6.2982f, 10.7467f, 6.7119f, 10.7467f, 7.1597f)
                // These three curves round off the free end of the hook. They turn from the inner
                // edge at x 10.75 to the outer edge at x 8.84, which gives the end a width of
                // about 1.91 units.
                curveTo(10.7467f, 7.5003f, 10.565f, 7.815f, 10.27f, 7.9853f)
                curveTo(9.9751f, 8.1555f, 9.6117f, 8.1555f, 9.3168f, 7.9853f)
                curveTo(9.0219f, 7.815f, 8.8402f, 7.5003f, 8.8402f, 7.1597f)
                curveTo(8.8402f, 6.0308f, 9.4424f, 4.9877f, 10.42f, 4.4233f)
                curveTo(11.3977f, 3.8589f, 12.6021f, 3.8589f, 13.5799f, 4.4233f)
                curveTo(14.5574f, 4.9877f, 15.1596f, 6.0308f, 15.1596f, 7.1597f)
                curveTo(15.1596f, 8.6607f, 14.5f, 9.5f, 13.7799f, 10.0471f)
                curveTo(13.5247f, 10.2301f, 13.3472f, 10.3091f, 13.0368f, 10.6611f)
                close()
                // This subpath lies inside the first, so EvenOdd leaves it unfilled. Its bottom at
                // y 17.3 against the outer bottom at 19.3 leaves a 2-unit band of fill along the
                // base.
                moveTo(19.8632f, 17.1094f)
                curveTo(19.709f, 17.2293f, 19.506f, 17.3f, 19.3236f, 17.3f)
                horizontalLineTo(4.6761f)
                curveTo(4.4937f, 17.3f, 4.2907f, 17.2292f, 4.1365f, 17.1094f)
                curveTo(3.9828f, 16.9899f, 3.9063f, 16.8467f, 3.9063f, 16.7087f)
                curveTo(3.9063f, 16.542f, 3.9229f, 16.4319f, 4.0437f, 16.2875f)
                curveTo(4.1849f, 16.1187f, 4.477f, 15.8959f, 5.0931f, 15.5802f)
                lineTo(11.9999f, 12.3444f)
                lineTo(18.8991f, 15.5766f)
                curveTo(19.5193f, 15.895f, 19.8134f, 16.1189f, 19.9556f, 16.2883f)
                curveTo(20.0771f, 16.4331f, 20.0934f, 16.5427f, 20.0934f, 16.7087f)
                curveTo(20.0934f, 16.8467f, 20.0169f, 16.99f, 19.8632f, 17.1094f)
                close()
            }
        }.build()

        return _clothes!!
    }

/**
 * Holds the built vector and stays null until the getter's first read. Being file-private, it is
 * reachable only through the extension property.
 */
private var _clothes: ImageVector? = null

/**
 * A design-time preview that renders the icon through DefaultIconPreviewContainer. It is private,
 * so it cannot be called from other files.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(icon = PromIcons.Default.Clothes)
}
