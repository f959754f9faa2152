/*
 * A text with an icon right after it on the same line, with 4dp between them.
 */
package ua.midanor.b2c.ui.compose.util

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A text followed by an icon (e.g. a help mark) on the same line. */
@Composable
fun TextWithTrailingIcon(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color,
    trailingIcon: @Composable () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Weight with fill set to false lets the text shrink when space runs short, without
        // stretching it. The icon therefore sits right after short text and still stays visible
        // next to long text.
        Text(text = text, style = style, color = color, modifier = Modifier.weight(1f, fill = false))
        Spacer(modifier = Modifier.width(4.dp))
        trailingIcon()
    }
}
