/*
 * Returns the do not call vector, built only while the file-private cache is null and then stored
 * there for every later read.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

/**
 * Placeholder art for the do not call icon: one solid circle on the 24dp grid.
 */
public val PromB2bIcons.Medium.doNotCall: ImageVector
    get() {
        if (_doNotCallPlaceholder != null) {
            return _doNotCallPlaceholder!!
        }
        _doNotCallPlaceholder = ImageVector.Builder(
            name = "doNotCall", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF01011B))) {
                // The circle is centred at (12,12): both arcs have radius 10 and join (12,2) and
                // (12,22), so each is one half and the shape spans 2 to 22 on both axes.
                moveTo(12.0f, 2.0f)
                arcTo(10.0f, 10.0f, 0.0f, true, true, 12.0f, 22.0f)
                arcTo(10.0f, 10.0f, 0.0f, true, true, 12.0f, 2.0f)
                close()
            }
        }.build()
        return _doNotCallPlaceholder!!
    }

private var _doNotCallPlaceholder: ImageVector? = null
