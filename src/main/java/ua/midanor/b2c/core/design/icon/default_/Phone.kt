/*
 * Builds a 24 by 24 phone-named vector icon on first read of PromIcons.Default.Phone and keeps it
 * in a file-private field, so later reads return that same ImageVector. A single filled path holds
 * two subpaths. A private preview composable renders the icon through the getter.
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

public val PromIcons.Default.Phone: ImageVector
    get() {
        if (_phone != null) {
            // The field is a mutable top-level var, so Kotlin cannot smart-cast it to non-null
            // after the check, and the !! is needed to return ImageVector.
            return _phone!!
        }
        // The viewport matches the default size, so one path unit is one dp at default size: the
        // point (16.9078, 18.491) lands at about 16.9dp, 18.5dp.
        _phone = ImageVector.Builder(
            name = "Phone",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only the fill is drawn: stroke is null and its width is 0, so the cap, join and
            // miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The first subpath is the inner outline, traced in the opposite turning direction
                // to the second one, so under NonZero winding the two cancel and the area between
                // them stays unfilled.
                moveTo(16.9078f, 18.491f)
                curveTo(15.4608f, 19.615f, 13.4378f, 19.617f, 11.9888f, 18.492f)
                curveTo(9.1118f, 16.26f, 6.6998f, 13.897f, 4.8168f, 11.47f)
                curveTo(3.7148f, 10.049f, 3.7298f, 8.045f, 4.8548f, 6.598f)
                lineTo(6.8768f, 3.999f)
                lineTo(9.7428f, 6.866f)
                lineTo(7.1038f, 10.895f)
                lineTo(7.5698f, 11.464f)
                curveTo(9.3078f, 13.581f, 9.8408f, 14.113f, 11.9528f, 15.845f)
                lineTo(12.5198f, 16.311f)
                lineTo(16.5498f, 13.673f)
                lineTo(19.4158f, 16.54f)
                lineTo(16.9078f, 18.491f)
                close()
                // The second subpath is the outer outline that encloses the first. Each close()
                // returns to its own moveTo point.
                moveTo(20.8308f, 15.126f)
                lineTo(17.9638f, 12.259f)
                curveTo(17.2978f, 11.593f, 16.2428f, 11.485f, 15.4538f, 11.999f)
                lineTo(12.6548f, 13.832f)
                curveTo(11.2758f, 12.685f, 10.7338f, 12.143f, 9.5838f, 10.761f)
                lineTo(11.4168f, 7.962f)
                curveTo(11.9318f, 7.174f, 11.8238f, 6.118f, 11.1568f, 5.452f)
                lineTo(8.2898f, 2.584f)
                curveTo(7.8848f, 2.179f, 7.3198f, 1.969f, 6.7508f, 2.004f)
                curveTo(6.1788f, 2.039f, 5.6488f, 2.319f, 5.2978f, 2.771f)
                lineTo(3.2768f, 5.37f)
                curveTo(1.5898f, 7.539f, 1.5728f, 10.552f, 3.2368f, 12.696f)
                curveTo(5.2208f, 15.255f, 7.7538f, 17.737f, 10.7618f, 20.072f)
                curveTo(11.8478f, 20.915f, 13.1478f, 21.336f, 14.4488f, 21.336f)
                curveTo(15.7498f, 21.336f, 17.0518f, 20.913f, 18.1368f, 20.069f)
                lineTo(20.6428f, 18.119f)
                curveTo(21.0958f, 17.767f, 21.3768f, 17.237f, 21.4128f, 16.665f)
                curveTo(21.4478f, 16.093f, 21.2358f, 15.531f, 20.8308f, 15.126f)
                close()
            }
        }.build()
        // The field was assigned just above, so the !! cannot fail on this path.
        return _phone!!
    }

/**
 * Null means not built yet, and the getter assigns it once on first use. Being private, it is
 * reachable only through the getter.
 */
private var _phone: ImageVector? = null

/**
 * Private top-level functions are file-scoped, so this name can repeat in other icon files of the
 * same package.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Phone)
}
