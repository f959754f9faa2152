/*
 * Draws text that runs a callback on click and shifts its colour between two shades of one palette
 * while pressed. One remembered MutableInteractionSource is shared by the clickable modifier and a
 * LaunchedEffect. The effect collects the source's interactions and writes a shade into a
 * remembered colour state. The Text reads that state, so each change recomposes it.
 */
package ua.midanor.core.compose.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.collectLatest
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.ColorPalette

@Composable
fun ClickableText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    tintColor: ColorPalette,
    onClick: () -> Unit
) {
    val source = remember { MutableInteractionSource() }
    val color = remember { mutableStateOf(tintColor.shade500) }
    // Darken the text while it is pressed
    LaunchedEffect(Unit) {
        // This collection runs while the composable stays in composition, and any interaction
        // other than Press, such as Release or Cancel, restores shade500.
        source.interactions.collectLatest { interaction ->
            color.value = when (interaction) {
                is PressInteraction.Press -> tintColor.shade700
                else -> tintColor.shade500
            }
        }
    }
    // Setting indication to null drops the default ripple, so the colour change is the only press
    // feedback.
    val clickableModifier = modifier.clickable(interactionSource = source, indication = null, onClick = { onClick() })
    Text(
        modifier = clickableModifier.testTag("ClickableText/Text"),
        text = text,
        style = style,
        color = color.value
    )
}

@Preview(showBackground = true)
@Composable
fun Preview_ClickableText() {
    PromTheme {
        ClickableText(text = "Something", style = PromTheme.typography.captionSmall, tintColor = PromTheme.colors.violet, onClick = { })
    }
}
