/*
 * Shows a placeholder for an empty list as a column, stacked from the top and centered
 * horizontally: a fixed illustration, a title, a description and a full-width button. It keeps no
 * state. The title, description, button label and click handler come from the caller, while
 * spacing, colors and type styles come from PromTheme. Each child has a fixed testTag string so UI
 * tests can find it.
 */
package ua.midanor.core.compose.composables.placeholders

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core_compose.R

/**
 * Empty list placeholder.
 */
@Composable
fun EmptyListPlaceholder(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    title: String,
    description: String,
    buttonLabel: String,
) {
    // The caller's modifier is applied first and the xxLarge padding is added after it, so the
    // caller's width is narrowed by that amount on each side.
    Column(
        modifier = modifier
            .padding(
                horizontal = PromTheme.spaces.xxLarge,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative for accessibility. Its 120 dp
        // size stays the same at any width.
        Image(
            painter = painterResource(R.drawable.ill_mascot_thinking),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .testTag("EmptyListPlaceholder/Image"),
        )
        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.big)
                .testTag("EmptyListPlaceholder/Spacer"),
        )
        // TextAlign.Center centers the wrapped lines inside the Text, while the column's alignment
        // centers the Text itself.
        Text(
            text = title,
            modifier = Modifier.testTag("EmptyListPlaceholder/Text"),
            color = PromTheme.colors.black.primary,
            textAlign = TextAlign.Center,
            style = PromTheme.typography.h2
        )
        // This gap is smaller than the big gaps around it, so the title and description sit closer
        // together than the image and button do.
        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.small)
                .testTag("EmptyListPlaceholder/Spacer1"),
        )
        Text(
            text = description,
            modifier = Modifier.testTag("EmptyListPlaceholder/Text1"),
            color = PromTheme.colors.black.primary,
            textAlign = TextAlign.Center,
            style = PromTheme.typography.bodyMedium
        )
        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.big)
                .testTag("EmptyListPlaceholder/Spacer2"),
        )
        // fillMaxWidth fills the column's width after its padding, so the button ends at the same
        // inset as the text.
        PromButton(
            onClick = onButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("EmptyListPlaceholder/PromButton"),
            text = buttonLabel,
        )
    }
}

@Preview
@Composable
fun Preview_EmptyListPlaceholder() {
    // The preview wraps the placeholder in PromTheme so the theme values it reads are provided.
    PromTheme {
        EmptyListPlaceholder(
            title = "Your basket is empty",
            description = "Fill up shopping cart with products",
            buttonLabel = "Go to Shopping",
            onButtonClick = { },
        )
    }
}
