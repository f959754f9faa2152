/*
 * Builds the Approve icon once, on the first read of the property, and caches it in a file-private
 * field so later reads return the same ImageVector. The single filled path is a radius-10 disc
 * centred at (12, 12).
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.icon.PromIcons

/**
 * Placeholder art for the approve icon: one solid circle on the 24dp grid.
 */
public val PromIcons.Default.Approve: ImageVector
    get() {
        if (_approvePlaceholder != null) {
            return _approvePlaceholder!!
        }
        _approvePlaceholder = ImageVector.Builder(
            name = "Approve", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // SmileFine uses this same fill colour.
            path(fill = SolidColor(Color(0xFF32A727))) {
                moveTo(12.0f, 2.0f)
                // The clockwise sweep from the top point (12, 2) ends at (12, 22) and draws the
                // right half. The next arc returns along the left half.
                arcTo(10.0f, 10.0f, 0.0f, true, true, 12.0f, 22.0f)
                arcTo(10.0f, 10.0f, 0.0f, true, true, 12.0f, 2.0f)
                close()
            }
        }.build()
        return _approvePlaceholder!!
    }

private var _approvePlaceholder: ImageVector? = null
