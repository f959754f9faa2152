/*
 * Provides the "Filters" icon as an extension property on PromIcons.Default and builds its
 * ImageVector lazily. The vector is made on the first read, stored in the file-private _filters,
 * and returned from that cache on every later read. The image is one even-odd path with six closed
 * subpaths. These form three rounded horizontal bars, each with a ring-shaped knob. A themed
 * preview renders the icon through the shared preview container.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Filters: ImageVector
    get() {
        // A non-null cache means the vector was built on an earlier read, so the builder below
        // runs only while _filters is still null.
        if (_filters != null) {
            // _filters is a mutable top-level var, so Kotlin cannot smart-cast it to non-null
            // after the check; the !! is needed for that reason.
            return _filters!!
        }
        // The viewport matches the default size, so one path unit draws as 1dp: the 24-unit grid
        // renders at 24x24 dp before any scaling.
        _filters = ImageVector.Builder(
            name = "Filters",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd filling turns each inner circle drawn after a bar-and-knob outline into a
            // transparent hole, whatever direction that circle is traced in.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The top bar runs from x 3 to 21 between y 5 and 7 with half-round ends. Its knob
                // is a radius-3 circle centred at (15,6). The bar meets the circle at x 12.1707
                // and 17.8293, about 2.83 from the centre, which is where a radius-3 circle
                // crosses y 5 and 7.
                moveTo(12.17070f, 5.0f)
                lineTo(4.0f, 5.0f)
                curveTo(3.44770f, 5.0f, 3.0f, 5.44770f, 3.0f, 6.0f)
                curveTo(3.0f, 6.55230f, 3.44770f, 7.0f, 4.0f, 7.0f)
                lineTo(12.17070f, 7.0f)
                curveTo(12.58250f, 8.16520f, 13.69380f, 9.0f, 15.0f, 9.0f)
                curveTo(16.30620f, 9.0f, 17.41750f, 8.16520f, 17.82930f, 7.0f)
                horizontalLineTo(20.0f)
                curveTo(20.55230f, 7.0f, 21.0f, 6.55230f, 21.0f, 6.0f)
                curveTo(21.0f, 5.44770f, 20.55230f, 5.0f, 20.0f, 5.0f)
                horizontalLineTo(17.82930f)
                curveTo(17.41750f, 3.83480f, 16.30620f, 3.0f, 15.0f, 3.0f)
                curveTo(13.69380f, 3.0f, 12.58250f, 3.83480f, 12.17070f, 5.0f)
                close()
                // This is a radius-1 circle at (15,6). Inside the radius-3 knob, it becomes the
                // hole of the top knob's ring under even-odd fill.
                moveTo(16.0f, 6.0f)
                curveTo(16.0f, 6.55100f, 15.55440f, 6.99790f, 15.00380f, 7.0f)
                lineTo(15.0f, 7.0f)
                lineTo(14.99620f, 7.0f)
                curveTo(14.44560f, 6.99790f, 14.0f, 6.55100f, 14.0f, 6.0f)
                curveTo(14.0f, 5.44770f, 14.44770f, 5.0f, 15.0f, 5.0f)
                curveTo(15.55230f, 5.0f, 16.0f, 5.44770f, 16.0f, 6.0f)
                close()
                // The middle bar spans y 11 to 13, with its knob centred at (9,12). The crossings
                // at x 6.1707 and 11.8293 sit about 2.83 either side of 9, mirroring the top bar.
                moveTo(20.0f, 13.0f)
                horizontalLineTo(11.82930f)
                curveTo(11.41750f, 14.16520f, 10.30620f, 15.0f, 9.0f, 15.0f)
                curveTo(7.69380f, 15.0f, 6.58260f, 14.16520f, 6.17070f, 13.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44770f, 13.0f, 3.0f, 12.55230f, 3.0f, 12.0f)
                curveTo(3.0f, 11.44770f, 3.44770f, 11.0f, 4.0f, 11.0f)
                horizontalLineTo(6.17070f)
                curveTo(6.58250f, 9.83480f, 7.69380f, 9.0f, 9.0f, 9.0f)
                curveTo(10.30620f, 9.0f, 11.41750f, 9.83480f, 11.82930f, 11.0f)
                horizontalLineTo(20.0f)
                curveTo(20.55230f, 11.0f, 21.0f, 11.44770f, 21.0f, 12.0f)
                curveTo(21.0f, 12.55230f, 20.55230f, 13.0f, 20.0f, 13.0f)
                close()
                // This radius-1 circle at (9,12) is the hole for the middle knob.
                moveTo(8.99620f, 11.0f)
                curveTo(8.44570f, 11.00210f, 8.0f, 11.44900f, 8.0f, 12.0f)
                curveTo(8.0f, 12.55230f, 8.44770f, 13.0f, 9.0f, 13.0f)
                curveTo(9.55230f, 13.0f, 10.0f, 12.55230f, 10.0f, 12.0f)
                curveTo(10.0f, 11.44900f, 9.55430f, 11.00210f, 9.00380f, 11.0f)
                horizontalLineTo(9.0f)
                horizontalLineTo(8.99620f)
                close()
                // The bottom bar spans y 17 to 19. Its knob is centred at (15,18), giving the same
                // crossings as the top bar shifted down by 12.
                moveTo(4.0f, 17.0f)
                horizontalLineTo(12.17070f)
                curveTo(12.58250f, 15.83480f, 13.69380f, 15.0f, 15.0f, 15.0f)
                curveTo(16.30620f, 15.0f, 17.41750f, 15.83480f, 17.82930f, 17.0f)
                horizontalLineTo(20.0f)
                curveTo(20.55230f, 17.0f, 21.0f, 17.44770f, 21.0f, 18.0f)
                curveTo(21.0f, 18.55230f, 20.55230f, 19.0f, 20.0f, 19.0f)
                horizontalLineTo(17.82930f)
                curveTo(17.41750f, 20.16520f, 16.30620f, 21.0f, 15.0f, 21.0f)
                curveTo(13.69380f, 21.0f, 12.58250f, 20.16520f, 12.17070f, 19.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44770f, 19.0f, 3.0f, 18.55230f, 3.0f, 18.0f)
                curveTo(3.0f, 17.44770f, 3.44770f, 17.0f, 4.0f, 17.0f)
                close()
                // This radius-1 circle at (15,18) is the hole for the bottom knob and closes the
                // path.
                moveTo(15.00380f, 19.0f)
                curveTo(15.55440f, 18.99790f, 16.0f, 18.55100f, 16.0f, 18.0f)
                curveTo(16.0f, 17.44770f, 15.55230f, 17.0f, 15.0f, 17.0f)
                curveTo(14.44770f, 17.0f, 14.0f, 17.44770f, 14.0f, 18.0f)
                curveTo(14.0f, 18.55100f, 14.44560f, 18.99790f, 14.99620f, 19.0f)
                horizontalLineTo(15.0f)
                horizontalLineTo(15.00380f)
                close()
            }
        }
            .build()
        // Returns the vector just stored, so the first read and later reads give the same
        // instance.
        return _filters!!
    }

/**
 * This cache field is written only by the getter above. It stays null until the icon is first
 * read.
 */
private var _filters: ImageVector? = null

/**
 * This preview renders the icon in the shared container under the themed preview configurations.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(icon = PromIcons.Default.Filters)
}
