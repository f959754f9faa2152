/*
 * Lazily builds a 24 dp "Close24dp" cross icon and caches it in a private file-level field, which
 * the getter checks before building. The icon is one closed outline of two crossing arms with
 * rounded tips, filled with NonZero. A themed preview reads the same property.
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

public val PromIcons.Default.Close: ImageVector
    get() {
        // Later reads return the cached vector and skip construction.
        if (_close != null) {
            return _close!!
        }
        _close = Builder(
            name = "Close24dp",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The stroke is null, so strokeLineWidth and strokeLineMiter do not change what is
            // drawn. Only the fill is painted.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 1.0f,
                pathFillType = NonZero,
            ) {
                // The outline starts at the right corner of the small centre square. Its four
                // inner corners lie 1.4 units from (12, 12), at (13.4, 12), (12, 10.6), (10.6, 12)
                // and (12, 13.4).
                moveTo(13.4f, 12.0f)
                lineTo(18.0f, 7.4f)
                // The two relative curves round the top-right tip. They go from (18, 7.4) to (18,
                // 6.0) and then to (16.6, 6.0).
                curveToRelative(0.4f, -0.4f, 0.4f, -1.0f, 0.0f, -1.4f)
                curveToRelative(-0.4f, -0.4f, -1.0f, -0.4f, -1.4f, 0.0f)
                lineTo(12.0f, 10.6f)
                lineTo(7.4f, 6.0f)
                curveTo(7.0f, 5.6f, 6.4f, 5.6f, 6.0f, 6.0f)
                curveTo(5.6f, 6.4f, 5.6f, 7.0f, 6.0f, 7.4f)
                // The offset (4.6, 4.6) from (6, 7.4) reaches the left inner corner (10.6, 12).
                lineToRelative(4.6f, 4.6f)
                lineTo(6.0f, 16.6f)
                curveToRelative(-0.4f, 0.4f, -0.4f, 1.0f, 0.0f, 1.4f)
                curveToRelative(0.4f, 0.4f, 1.0f, 0.4f, 1.4f, 0.0f)
                // These steps go from (7.4, 18) to the bottom inner corner (12, 13.4) and then out
                // to (16.6, 18) for the bottom-right tip.
                lineToRelative(4.6f, -4.6f)
                lineToRelative(4.6f, 4.6f)
                curveToRelative(0.4f, 0.4f, 1.0f, 0.4f, 1.4f, 0.0f)
                curveToRelative(0.4f, -0.4f, 0.4f, -1.0f, 0.0f, -1.4f)
                lineTo(13.4f, 12.0f)
                close()
            }
        }.build()
        // Non-null because it was assigned just above.
        return _close!!
    }

/**
 * Null until the first read of Close. It then holds the built vector.
 */
private var _close: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // Reading Close here also runs the lazy build.
    DefaultIconPreviewContainer(
        icon = PromIcons.Default.Close
    )
}
