/*
 * Builds the Region icon as a 16×16 vector on PromB2bIcons.Small and caches it, so the paths are
 * built only on the first read. The getter checks the file-private _region field. If it is empty,
 * the getter runs ImageVector.Builder with one filled path of four closed subpaths, stores the
 * result and returns it. The path uses the NonZero rule, and the second and fourth subpaths wind
 * opposite to the first and third, so they cut holes. The result is an outlined rounded shape that
 * ends in a point at the bottom, with a ring centred at (8, 6.67) inside it.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

val PromB2bIcons.Small.Region: ImageVector
    get() {
        // Nothing resets _region, so after the first build every read returns the same
        // ImageVector.
        if (_region != null) {
            return _region!!
        }
        // The viewport and the default size are both 16, so one path unit is 1 dp at the default
        // size and scales when the icon is drawn larger or smaller.
        _region = ImageVector.Builder(
            name = "Region",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Stroke is null, so the stroke settings below have no visible effect and only the
            // opaque solid fill is drawn.
            path(
                fill = SolidColor(Color(0xFF7D7D91)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer edge starts at the top centre (8, 1.33) and goes left. It is a
                // half-circle of radius 5.33 around (8, 6.67), since 8 − 2.67 = 6.67 − 1.33, and
                // it narrows to a point at (8, 14.67).
                moveTo(8.0001f, 1.3335f)
                curveTo(6.5856f, 1.3335f, 5.229f, 1.8954f, 4.2288f, 2.8956f)
                curveTo(3.2287f, 3.8958f, 2.6667f, 5.2523f, 2.6667f, 6.6668f)
                curveTo(2.6667f, 10.2668f, 7.3667f, 14.3335f, 7.5668f, 14.5068f)
                curveTo(7.6875f, 14.6101f, 7.8411f, 14.6669f, 8.0001f, 14.6669f)
                curveTo(8.159f, 14.6669f, 8.3127f, 14.6101f, 8.4334f, 14.5068f)
                curveTo(8.6667f, 14.3335f, 13.3334f, 10.2668f, 13.3334f, 6.6668f)
                curveTo(13.3334f, 5.2523f, 12.7715f, 3.8958f, 11.7713f, 2.8956f)
                curveTo(10.7711f, 1.8954f, 9.4145f, 1.3335f, 8.0001f, 1.3335f)
                close()
                // The inner edge of the outline runs the other way round: up from the bottom,
                // along the left, across the top. Under NonZero this cancels the outer winding, so
                // the band is 1.33 wide, for example x 2.67 to 4.0.
                moveTo(8.0001f, 13.1002f)
                curveTo(6.5801f, 11.7668f, 4.0001f, 8.8935f, 4.0001f, 6.6668f)
                curveTo(4.0001f, 5.606f, 4.4215f, 4.5886f, 5.1716f, 3.8384f)
                curveTo(5.9218f, 3.0883f, 6.9392f, 2.6668f, 8.0001f, 2.6668f)
                curveTo(9.061f, 2.6668f, 10.0783f, 3.0883f, 10.8285f, 3.8384f)
                curveTo(11.5787f, 4.5886f, 12.0001f, 5.606f, 12.0001f, 6.6668f)
                curveTo(12.0001f, 8.8935f, 9.4201f, 11.7735f, 8.0001f, 13.1002f)
                close()
                // The outer circle of the centre ring has radius 2.67 around (8, 6.67). It winds
                // like the outer edge, so it is painted.
                moveTo(8.0001f, 4.0002f)
                curveTo(7.4727f, 4.0002f, 6.9571f, 4.1566f, 6.5186f, 4.4496f)
                curveTo(6.08f, 4.7426f, 5.7382f, 5.1591f, 5.5364f, 5.6463f)
                curveTo(5.3346f, 6.1336f, 5.2818f, 6.6698f, 5.3847f, 7.1871f)
                curveTo(5.4875f, 7.7044f, 5.7415f, 8.1795f, 6.1145f, 8.5524f)
                curveTo(6.4874f, 8.9254f, 6.9626f, 9.1794f, 7.4798f, 9.2822f)
                curveTo(7.9971f, 9.3852f, 8.5333f, 9.3324f, 9.0205f, 9.1305f)
                curveTo(9.5078f, 8.9287f, 9.9243f, 8.5869f, 10.2173f, 8.1484f)
                curveTo(10.5103f, 7.7098f, 10.6667f, 7.1942f, 10.6667f, 6.6668f)
                curveTo(10.6667f, 5.9596f, 10.3858f, 5.2813f, 9.8857f, 4.7812f)
                curveTo(9.3856f, 4.2811f, 8.7073f, 4.0002f, 8.0001f, 4.0002f)
                close()
                // The inner circle has radius 1.33 (8.0 − 6.67) and winds the opposite way. This
                // clears its middle and leaves a ring 1.33 wide.
                moveTo(8.0001f, 8.0002f)
                curveTo(7.7364f, 8.0002f, 7.4786f, 7.922f, 7.2593f, 7.7754f)
                curveTo(7.0401f, 7.629f, 6.8692f, 7.4207f, 6.7682f, 7.1771f)
                curveTo(6.6673f, 6.9334f, 6.6409f, 6.6653f, 6.6923f, 6.4067f)
                curveTo(6.7438f, 6.1481f, 6.8708f, 5.9105f, 7.0573f, 5.724f)
                curveTo(7.2438f, 5.5375f, 7.4813f, 5.4106f, 7.74f, 5.3591f)
                curveTo(7.9986f, 5.3077f, 8.2667f, 5.3341f, 8.5104f, 5.435f)
                curveTo(8.754f, 5.5359f, 8.9622f, 5.7068f, 9.1087f, 5.9261f)
                curveTo(9.2552f, 6.1453f, 9.3334f, 6.4031f, 9.3334f, 6.6668f)
                curveTo(9.3334f, 7.0204f, 9.193f, 7.3596f, 8.9429f, 7.6096f)
                curveTo(8.6928f, 7.8597f, 8.3537f, 8.0002f, 8.0001f, 8.0002f)
                close()
            }
        }.build()
        return _region!!
    }

/**
 * The file-private cache for the getter above stays null until the first read.
 */
private var _region: ImageVector? = null
