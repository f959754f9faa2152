/*
 * Draws the trailing icon of a text field, choosing a grey cancel glyph or a green check glyph by
 * TextFieldTrailingIconType. Both variants share the same 32dp circular geometry. Only the cancel
 * variant is clickable, and it passes taps to onClearButtonClick. Two preview functions render
 * each variant inside PreviewContainer.
 */
package ua.midanor.b2c.core.design.composable.input.trailingIcon

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Cancel
import ua.midanor.b2c.core.design.icon.default_.Ok
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
internal fun TextFieldTrailingIcon(
    trailingIcon: TextFieldTrailingIconType,
    onClearButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (trailingIcon) {
        // The modifier order matters. The outer 4dp padding sits outside the clip and the click
        // area, so the ripple stays inside the 32dp circle. The inner 8dp padding comes after
        // clickable, so the padded area still takes taps. This leaves a 16dp glyph (32 − 2×8)
        // inside a 40dp-wide slot (32 + 2×4).
        TextFieldTrailingIconType.CLEAR ->
            Image(
                modifier = modifier
                    .padding(
                        start = 4.dp,
                        end = 4.dp,
                    )
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable(
                        onClick = onClearButtonClick,
                    )
                    .padding(8.dp),
                painter = rememberVectorPainter(image = PromIcons.Default.Cancel),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = PromTheme.colors.black.shade700),
            )

        // Uses the same geometry as CLEAR but has no clickable, so it only shows the check, and
        // onClearButtonClick goes unused in this branch.
        TextFieldTrailingIconType.DONE ->
            Image(
                modifier = modifier
                    .padding(
                        start = 4.dp,
                        end = 4.dp,
                    )
                    .size(32.dp)
                    .clip(CircleShape)
                    .padding(8.dp),
                painter = rememberVectorPainter(image = PromIcons.Default.Ok),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = PromTheme.colors.green.shade700),
            )
    }
}

/**
 * Previews pass a no-op lambda because they only show how the icon looks.
 */
@ThemedPreviews
@Composable
fun TextFieldTrailingIconDonePreview() {
    PreviewContainer { TextFieldTrailingIcon(TextFieldTrailingIconType.DONE, onClearButtonClick = {}) }
}

@ThemedPreviews
@Composable
fun TextFieldTrailingIconClearPreview() {
    PreviewContainer { TextFieldTrailingIcon(TextFieldTrailingIconType.CLEAR, onClearButtonClick = {}) }
}
