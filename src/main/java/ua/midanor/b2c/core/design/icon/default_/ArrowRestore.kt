/*
 * Supplies a bent arrow icon as an extension property on PromIcons.Default: a stem rises at the
 * left, turns into a rightward shaft and ends in an arrowhead. On first read the getter builds the
 * 24 by 24 ImageVector and caches it in a file-private variable. Later reads return the cached
 * instance, and the preview renders it through the same property.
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
 * Starts as null and holds the built vector once the getter has run.
 */
private var _arrowRestore: ImageVector? = null

public val PromIcons.Default.ArrowRestore: ImageVector
    get() {
        if (_arrowRestore != null) return _arrowRestore!!

        _arrowRestore = ImageVector.Builder(
            name = "ArrowRestore",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer edge runs up the stem at x = 3 and curves into the shaft's top edge at
                // y = 8. The head then spans from (13.293, 3.293) through the tip at (20.414, 9)
                // to (14.707, 14.707).
                moveTo(3.0f, 19.0002f)
                lineTo(3.0f, 16.2893f)
                curveTo(3.0f, 11.7192f, 6.719f, 8.0002f, 11.289f, 8.0002f)
                lineTo(16.586f, 8.0002f)
                lineTo(13.293f, 4.7073f)
                curveTo(12.902f, 4.3162f, 12.902f, 3.6843f, 13.293f, 3.2933f)
                curveTo(13.684f, 2.9023f, 14.316f, 2.9023f, 14.707f, 3.2933f)
                lineTo(19.706f, 8.2922f)
                lineTo(19.708f, 8.2942f)
                lineTo(20.414f, 9.0002f)
                lineTo(19.708f, 9.7063f)
                lineTo(19.706f, 9.7083f)
                lineTo(14.707f, 14.7072f)
                curveTo(14.316f, 15.0982f, 13.684f, 15.0982f, 13.293f, 14.7072f)
                curveTo(12.902f, 14.3162f, 12.902f, 13.6842f, 13.293f, 13.2933f)
                lineTo(16.586f, 10.0002f)
                lineTo(11.289f, 10.0002f)
                // Inner bend, running from the shaft's lower edge at y = 10 down to the stem's
                // right edge at x = 5, so the stroke stays 2 units thick through the turn.
                curveTo(7.821f, 10.0002f, 5.0f, 12.8213f, 5.0f, 16.2893f)
                lineTo(5.0f, 19.0002f)
                // These two curves round the bottom of the stem into a half circle of radius 1
                // around (4, 19.0002).
                curveTo(5.0f, 19.5532f, 4.553f, 20.0002f, 4.0f, 20.0002f)
                curveTo(3.447f, 20.0002f, 3.0f, 19.5532f, 3.0f, 19.0002f)
                close()
            }
        }.build()

        return _arrowRestore!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.ArrowRestore)
}
