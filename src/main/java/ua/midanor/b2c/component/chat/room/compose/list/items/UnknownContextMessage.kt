/*
 * Draws a placeholder card for chat content that cannot be shown: a centered illustration above a
 * centered error text on a white rounded background, with a themed preview of that card.
 */
package ua.midanor.b2c.component.chat.room.compose.list.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

/**
 * The caller's modifier comes first in the chain, so any padding it adds acts as an outer margin
 * outside the white background.
 */
@Composable
internal fun UnknownContextMessage(
    modifier: Modifier = Modifier,
) {
    // Padding follows the background in the chain, so the 16 dp sides and 24 dp top and bottom lie
    // inside the white shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = PromTheme.colors.white,
                shape = PromTheme.shapes.m
            )
            .padding(horizontal = 16.dp)
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services skip the illustration, leaving
        // only the text below to be read.
        Image(
            painter = painterResource(id = R.drawable.ill_unknown_context),
            contentDescription = null,
        )
        // TextAlign.Center is needed for wrapped lines; horizontalAlignment only centers the whole
        // text block.
        Text(
            text = stringResource(id = R.string.error_unknown_context),
            modifier = Modifier
                .padding(top = 16.dp),
            color = PromTheme.colors.black.shade900,
            textAlign = TextAlign.Center,
            style = PromTheme.typography.bodyLarge,
        )
    }
}

@ThemedPreviews
@Composable
private fun UnknownContextMessagePreview() {
    LocalizedPreviewContainer {
        UnknownContextMessage()
    }
}
