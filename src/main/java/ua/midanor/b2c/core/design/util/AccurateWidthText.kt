/*
 * Measures the text itself with a TextMeasurer under the incoming constraints and takes the width
 * of the widest resulting line. It then measures the real Text child with exactly that width.
 */
package ua.midanor.b2c.core.design.util

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import kotlin.math.ceil

/**
 * Text that is only as wide as its widest line. A plain Text that wraps takes the whole available
 * width, which leaves empty space next to the shorter lines.
 */
@Composable
fun AccurateWidthText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) {
    // Remembered so the measurer and its layout cache survive recomposition.
    val textMeasurer = rememberTextMeasurer()
    Layout(
        modifier = modifier,
        content = { Text(text = text, style = style, color = color, textAlign = textAlign) },
    ) { measurables, constraints ->
        val layout = textMeasurer.measure(text = text, style = style, constraints = constraints)
        // A line's width is its right edge minus its left edge, rounded up so the box is never
        // narrower than the glyphs; e.g. a line from 0.0 to 101.3 px gives 102. With no lines the
        // width falls back to 0.
        val widest = (0 until layout.lineCount).maxOfOrNull { line ->
            ceil(layout.getLineRight(line) - layout.getLineLeft(line)).toInt()
        } ?: 0
        // Clamped to the parent's limits, so a minWidth larger than the text still wins and a
        // width of 0 becomes minWidth.
        val width = widest.coerceIn(constraints.minWidth, constraints.maxWidth)
        // The Text from content is the only child. Its width is fixed to the computed value, while
        // its height may use the parent's full range.
        val placeable = measurables.first().measure(
            Constraints(minWidth = width, maxWidth = width, minHeight = constraints.minHeight, maxHeight = constraints.maxHeight)
        )
        // The layout takes the child's size and places the child at the top-left corner.
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
