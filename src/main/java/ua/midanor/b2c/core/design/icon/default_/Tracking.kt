/*
 * Builds a 24 by 24 vector icon of a filled disc with a white mark drawn over it, caches it, and
 * previews it. The getter assembles the ImageVector on its first read and stores it in the
 * file-private variable. Later reads return that stored instance while it is non-null, so they
 * skip the path construction.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

public val PromIcons.Default.Tracking: ImageVector
    get() {
        // When the cache is set, the Elvis operator returns it; otherwise the builder runs and
        // also() writes the result back. The viewport matches the default size, so one path unit
        // draws as one dp.
        return _tracking ?: ImageVector.Builder(
            name = "Tracking",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(fill = SolidColor(Color(0xFFCD5915))) {
                moveTo(11.5f, 21.5f)
                // Four cubic curves approximate a circle of radius 10 centred at (11.5, 11.5).
                // Each control point sits 5.5228 units from its anchor, which is 10 times the
                // usual 0.5523 quarter-circle factor.
                curveTo(17.0228f, 21.5f, 21.5f, 17.0228f, 21.5f, 11.5f)
                curveTo(21.5f, 5.9771f, 17.0228f, 1.5f, 11.5f, 1.5f)
                curveTo(5.9771f, 1.5f, 1.5f, 5.9771f, 1.5f, 11.5f)
                curveTo(1.5f, 17.0228f, 5.9771f, 21.5f, 11.5f, 21.5f)
                close()
            }
            // This path is added after the disc, so it paints on top. Its two subpaths do not
            // overlap, so EvenOdd and NonZero fill the same area.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // A bar 3 units wide (x 10 to 13) runs from y 4.5 to 13, with round ends of radius
                // 1.5.
                moveTo(12.9998f, 6.0f)
                curveTo(12.9998f, 5.1716f, 12.3282f, 4.5f, 11.4998f, 4.5f)
                curveTo(10.6713f, 4.5f, 9.9998f, 5.1716f, 9.9998f, 6.0f)
                verticalLineTo(11.5f)
                curveTo(9.9998f, 12.3284f, 10.6713f, 13.0f, 11.4998f, 13.0f)
                curveTo(12.3282f, 13.0f, 12.9998f, 12.3284f, 12.9998f, 11.5f)
                verticalLineTo(6.0f)
                close()
                // A dot spans y 15.5 to 18.5, stretched by a 0.01-unit straight segment between
                // its round halves.
                moveTo(11.4998f, 15.4999f)
                curveTo(10.6713f, 15.4999f, 9.9998f, 16.1715f, 9.9998f, 16.9999f)
                curveTo(9.9998f, 17.8283f, 10.6713f, 18.4999f, 11.4998f, 18.4999f)
                horizontalLineTo(11.5098f)
                curveTo(12.3382f, 18.4999f, 13.0098f, 17.8283f, 13.0098f, 16.9999f)
                curveTo(13.0098f, 16.1715f, 12.3382f, 15.4999f, 11.5098f, 15.4999f)
                horizontalLineTo(11.4998f)
                close()
            }
        }.build().also { _tracking = it }
    }

private var _tracking: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        // Reading the property here runs the lazy build. A null contentDescription leaves the
        // image unannounced to accessibility services.
        Image(imageVector = PromIcons.Default.Tracking, contentDescription = null)
    }
}
