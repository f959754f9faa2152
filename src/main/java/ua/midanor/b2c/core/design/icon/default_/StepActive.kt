/*
 * Creates the step active icon once and keeps it in a file-private variable, so reads after the
 * first skip the builder and get the cached ImageVector. The shape is a square from 3 to 21 on
 * both axes, with corners of radius 2.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.icon.PromIcons

/**
 * Placeholder art for the step active icon: one solid rounded square on the 24dp grid.
 */
public val PromIcons.Default.StepActive: ImageVector
    get() {
        if (_stepActivePlaceholder != null) {
            return _stepActivePlaceholder!!
        }
        _stepActivePlaceholder = ImageVector.Builder(
            name = "StepActive", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF7B04DF))) {
                // The path starts 2 units right of the corner at (3, 3). Each straight side stops
                // 2 short of the next corner, and a clockwise quarter arc of radius 2 turns it,
                // e.g. from (19, 3) to (21, 5).
                moveTo(5.0f, 3.0f)
                horizontalLineTo(19.0f)
                arcTo(2.0f, 2.0f, 0.0f, false, true, 21.0f, 5.0f)
                verticalLineTo(19.0f)
                arcTo(2.0f, 2.0f, 0.0f, false, true, 19.0f, 21.0f)
                horizontalLineTo(5.0f)
                arcTo(2.0f, 2.0f, 0.0f, false, true, 3.0f, 19.0f)
                verticalLineTo(5.0f)
                arcTo(2.0f, 2.0f, 0.0f, false, true, 5.0f, 3.0f)
                close()
            }
        }.build()
        return _stepActivePlaceholder!!
    }

private var _stepActivePlaceholder: ImageVector? = null
