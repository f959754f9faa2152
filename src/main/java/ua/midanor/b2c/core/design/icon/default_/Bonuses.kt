/*
 * Lazily builds and caches a 24 by 24 outline icon for PromIcons.Default: a scalloped closed
 * contour around the centre, with a diagonal slash and two dots inside that form a percent-style
 * mark. The extension getter is the only way in. It reads and writes the file-private _bonuses
 * field, so the Builder runs on the first access and every later access returns the same
 * ImageVector. The preview function at the bottom only reads the property, so it goes through the
 * same cache.
 */
package ua.midanor.b2c.core.design.icon.default_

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
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

val PromIcons.Default.Bonuses: ImageVector
    get() {
        // A non-null field means the vector was already built, so returning it skips rebuilding
        // every path each time a composable reads the icon.
        if (_bonuses != null) {
            return _bonuses!!
        }
        // The viewport equals the default size, so one path unit maps to 1dp when the icon is
        // drawn at 24dp.
        _bonuses = Builder(
            name = "Bonuses", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The fill colour has zero alpha, so only the 2-unit black stroke is visible and every
            // shape in this path is an outline.
            path(
                fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
            ) {
                // The slash runs from the lower-left (9,15) to the upper-right (15,9). The next
                // moveTo starts the badge outline as a separate subpath, so the two are not joined
                // by a line.
                moveTo(9.0006f, 15.0001f)
                lineTo(15.0006f, 9.0001f)
                // The outline passes alternately through peaks about 9.36 units from the centre
                // (12,12), such as (21.36,12), and valleys about 8.64 units out, such as this
                // start point (20.22,9.33), which gives the scalloped edge. close() joins the last
                // curve back here.
                moveTo(20.2206f, 9.3301f)
                curveTo(19.9206f, 8.4201f, 20.1206f, 7.2501f, 19.5706f, 6.5001f)
                curveTo(19.0206f, 5.7501f, 17.8406f, 5.5601f, 17.0806f, 5.0001f)
                curveTo(16.3206f, 4.4401f, 15.8006f, 3.3901f, 14.8906f, 3.1001f)
                curveTo(13.9806f, 2.8101f, 13.0006f, 3.3601f, 12.0006f, 3.3601f)
                curveTo(11.0006f, 3.3601f, 10.0006f, 2.8101f, 9.1106f, 3.1001f)
                curveTo(8.2206f, 3.3901f, 7.6806f, 4.4601f, 6.9206f, 5.0001f)
                curveTo(6.1606f, 5.5401f, 5.0006f, 5.7301f, 4.4306f, 6.5001f)
                curveTo(3.8606f, 7.2701f, 4.0806f, 8.4201f, 3.7806f, 9.3301f)
                curveTo(3.4806f, 10.2401f, 2.6406f, 11.0001f, 2.6406f, 12.0001f)
                curveTo(2.6406f, 13.0001f, 3.5006f, 13.7901f, 3.7806f, 14.6701f)
                curveTo(4.0606f, 15.5501f, 3.8806f, 16.7501f, 4.4306f, 17.5001f)
                curveTo(4.9806f, 18.2501f, 6.1606f, 18.4401f, 6.9206f, 18.9901f)
                curveTo(7.6806f, 19.5401f, 8.2006f, 20.6101f, 9.1106f, 20.9001f)
                curveTo(10.0206f, 21.1901f, 11.0006f, 20.6401f, 12.0006f, 20.6401f)
                curveTo(13.0006f, 20.6401f, 14.0006f, 21.1901f, 14.8906f, 20.9001f)
                curveTo(15.7806f, 20.6101f, 16.3206f, 19.5401f, 17.0806f, 18.9901f)
                curveTo(17.8406f, 18.4401f, 19.0206f, 18.2701f, 19.5706f, 17.5001f)
                curveTo(20.1206f, 16.7301f, 19.9206f, 15.5801f, 20.2206f, 14.6701f)
                curveTo(20.5206f, 13.7601f, 21.3606f, 13.0001f, 21.3606f, 12.0001f)
                curveTo(21.3606f, 11.0001f, 20.5006f, 10.2101f, 20.2206f, 9.3301f)
                close()
            }
            // Each dot is only a 0.1-unit horizontal segment. With the 2.5 stroke and round caps
            // it renders as a filled spot about 2.6 by 2.5 units (0.1 plus a 1.25 cap on each
            // side), here above and to the left of the slash.
            path(
                fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(9.4492f, 9.5f)
                horizontalLineTo(9.5492f)
            }
            // This second dot sits at (14.5,14.5), mirrored across the slash from the first.
            path(
                fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(14.4492f, 14.5f)
                horizontalLineTo(14.5492f)
            }
        }
            .build()
        // Reads back the field just assigned, so the first caller gets the same instance as later
        // callers.
        return _bonuses!!
    }

/**
 * Null until the getter's first run; being private to the file, it can be written only by the
 * getter above.
 */
private var _bonuses: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // Reads the icon through the cached property like any other caller.
    DefaultIconPreviewContainer(PromIcons.Default.Bonuses)
}
