/*
 * Distinguishes whether auto-sizing text is bounded by height or by width, each carrying an
 * optional minimum text size.
 */
package ua.midanor.b2c.ui.compose.widget.text

import androidx.compose.ui.unit.TextUnit

sealed class AutoSizeConstraint(open val min: TextUnit = TextUnit.Unspecified) {

    data class Height(override val min: TextUnit = TextUnit.Unspecified) : AutoSizeConstraint(min)

    data class Width(override val min: TextUnit = TextUnit.Unspecified) : AutoSizeConstraint(min)
}
