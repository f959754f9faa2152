/*
 * Supplies an upward arrow icon as an extension property on PromIcons.Default. It is built lazily
 * as a 24 by 24 ImageVector with one filled path and cached in a file-private variable, so later
 * reads return the same object. The preview shows the icon through that property.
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

private var _arrowUp: ImageVector? = null

public val PromIcons.Default.ArrowUp: ImageVector
    get() {
        // A cached vector is returned at once, so repeat reads skip the builder below.
        if (_arrowUp != null) return _arrowUp!!

        _arrowUp = ImageVector.Builder(
            name = "ArrowUp",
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
                pathFillType = PathFillType.NonZero
            ) {
                // Begins where the left arm meets the shaft at (11, 7.8) and rounds the left arm's
                // end near (4.7, 12). It then rises to the tip at (12, 4), runs down the right arm
                // and returns to (13, 7.8) to descend the shaft.
                moveTo(11.0f, 7.8f)
                lineTo(6.1f, 12.7f)
                curveTo(5.7134f, 13.0866f, 5.0866f, 13.0866f, 4.7f, 12.7f)
                curveTo(4.3134f, 12.3134f, 4.3134f, 11.6866f, 4.7f, 11.3f)
                lineTo(12.0f, 4.0f)
                lineTo(19.3f, 11.3f)
                curveTo(19.6866f, 11.6866f, 19.6866f, 12.3134f, 19.3f, 12.7f)
                curveTo(18.9134f, 13.0866f, 18.2866f, 13.0866f, 17.9f, 12.7f)
                lineTo(13.0f, 7.8f)
                verticalLineTo(19.0f)
                // A half circle of radius 1 around (12, 19) rounds the shaft's bottom before the
                // outline climbs its left edge.
                curveTo(13.0f, 19.5523f, 12.5523f, 20.0f, 12.0f, 20.0f)
                curveTo(11.4477f, 20.0f, 11.0f, 19.5523f, 11.0f, 19.0f)
                verticalLineTo(7.8f)
                close()
            }
        }.build()

        return _arrowUp!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.ArrowUp)
}
