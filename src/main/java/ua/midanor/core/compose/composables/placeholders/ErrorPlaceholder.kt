/*
 * Shows a centred error screen for a PromError: its icon, title and description, then a full-width
 * retry button that calls the caller's callback. The column stacks these five parts with
 * theme-sized gaps. Each child has its own test tag, so UI tests can find every part. A preview at
 * the end renders it with the no-internet error.
 */
package ua.midanor.core.compose.composables.placeholders

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.core_ui.errors.DefaultErrors
import ua.midanor.b2b.core_ui.errors.PromError
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core_compose.R

/**
 * The error supplies three resource ids: icon, title and description. btnClicked goes to the
 * button unchanged. The screen holds no state of its own.
 */
@Composable
fun ErrorPlaceholder(
    modifier: Modifier = Modifier,
    error: PromError,
    btnClicked: () -> Unit
) {
    // Padding is chained after the caller's modifier, so any size or background the caller sets
    // lies outside the xxLarge inset.
    Column(
        modifier = modifier.padding(all = PromTheme.spaces.xxLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative for accessibility. Only the
        // title and description are read aloud.
        Image(painter = painterResource(id = error.iconId),
            contentDescription = null,
            modifier = Modifier
                .size(160.dp)
                .testTag("ErrorPlaceholder/Image")
        )

        // The spacer tags carry suffixes (none, 1, 2) so each gap has a unique tag.
        Spacer(modifier = Modifier
            .height(height = PromTheme.spaces.big)
            .testTag("ErrorPlaceholder/Spacer")
        )

        Text(
            text = stringResource(id = error.title),

            modifier = Modifier.testTag("ErrorPlaceholder/Text"),
            color = PromTheme.colors.black.primary,
            textAlign = TextAlign.Center,
            style = PromTheme.typography.h2
        )

        Spacer(modifier = Modifier
            .height(height = PromTheme.spaces.small)
            .testTag("ErrorPlaceholder/Spacer1")
        )


        Text(
            text = stringResource(id = error.description),

            modifier = Modifier.testTag("ErrorPlaceholder/Text1"),
            color = PromTheme.colors.black.primary,
            textAlign = TextAlign.Center,
            style = PromTheme.typography.bodyMedium
        )

        Spacer(modifier = Modifier
            .height(height = PromTheme.spaces.big)
            .testTag("ErrorPlaceholder/Spacer2")
        )

        // The button spans the padded column width. Its label is always this module's retry
        // string, whatever the error.
        PromButton(onClick = btnClicked,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ErrorPlaceholder/PromButton"),
            text = stringResource(id = R.string.btn_repeat)
        )
    }
}

/**
 * The preview wraps the placeholder in PromTheme so the theme's spaces, colours and typography are
 * in effect.
 */
@Preview(name = "NewErrorPlaceholder", showBackground = true)
@Composable
private fun Preview_ErrorPlaceholder() {
    PromTheme {
        ErrorPlaceholder(error = DefaultErrors.NoInternetError, btnClicked = {})
    }
}
