/*
 * Lazily builds the down-arrow icon for PromIcons.Default and stores it in a file-private variable
 * on the first read, so later reads return the same instance. A private preview composable
 * displays it.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.ArrowDown: ImageVector
    get() {
        // Once the cache is set, this branch returns it and the build is skipped.
        if (_arrowDown != null) {
            return _arrowDown!!
        }
        _arrowDown = Builder(
            name = "ArrowDown", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                pathFillType = PathFillType.NonZero
            ) {
                // The trace runs from the shaft's right edge at (13, 16.2), out along the right
                // arm, to the tip at (12, 20). It returns along the left arm, then goes up the
                // shaft to a rounded top at y 4.
                moveTo(13.0f, 16.2f)
                lineTo(17.9f, 11.3f)
                curveTo(18.2866f, 10.9134f, 18.9134f, 10.9134f, 19.3f, 11.3f)
                curveTo(19.6866f, 11.6866f, 19.6866f, 12.3134f, 19.3f, 12.7f)
                lineTo(12.0f, 20.0f)
                lineTo(4.7f, 12.7f)
                curveTo(4.3134f, 12.3134f, 4.3134f, 11.6866f, 4.7f, 11.3f)
                curveTo(5.0866f, 10.9134f, 5.7134f, 10.9134f, 6.1f, 11.3f)
                lineTo(11.0f, 16.2f)
                lineTo(11.0f, 5.0f)
                curveTo(11.0f, 4.4477f, 11.4477f, 4.0f, 12.0f, 4.0f)
                curveTo(12.5523f, 4.0f, 13.0f, 4.4477f, 13.0f, 5.0f)
                lineTo(13.0f, 16.2f)
                close()
            }
        }.build()
        return _arrowDown!!
    }

/**
 * Null until ArrowDown is first read.
 */
private var _arrowDown: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.ArrowDown)
}
