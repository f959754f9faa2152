/*
 * Shows a centred, top-aligned column for a search that finds nothing: a 120 dp illustration, then
 * a title and a description, separated by theme spacings. Each child has a fixed test tag so UI
 * tests can find it. Both texts fall back to string resources when the caller leaves them empty.
 */
package ua.midanor.core.compose.composables.placeholders

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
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

import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core_compose.R

/**
 * The default empty strings mean "use the bundled text", so passing "" gives the same output as
 * omitting the argument. The modifier applies only to the outer column.
 */
@Composable
fun EmptySearchPlaceholder(
    modifier: Modifier = Modifier,
    title: String = "",
    description: String = "",
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            modifier = Modifier
                .size(120.dp)
                .testTag(tag = "EmptySearchPlaceholder/Image"),
            painter = painterResource(id = R.drawable.ill_mascot_not_found),
            contentDescription = null,
        )

        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.big)
                .testTag(tag = "EmptySearchPlaceholder/Spacer"),
        )

        Text(
            modifier = Modifier.testTag(tag = "EmptySearchPlaceholder/Text"),
            text = title.ifEmpty { stringResource(R.string.empty_search_title) },
            style = PromTheme.typography.h2,
            color = PromTheme.colors.black.primary,
            textAlign = TextAlign.Center,
        )

        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.medium)
                .testTag(tag = "EmptySearchPlaceholder/Spacer1"),
        )

        Text(
            modifier = Modifier.testTag(tag = "EmptySearchPlaceholder/Text1"),
            text = description.ifEmpty { stringResource(R.string.empty_search_description) },
            style = PromTheme.typography.bodyMedium,
            color = PromTheme.colors.black.primary,
            textAlign = TextAlign.Center,
        )
    }
}

// region -- Preview

@Preview
@Composable
fun Preview_EmptySearchPlaceholder() {
    PromTheme {
        // With no arguments, the preview renders both fallback texts from the string resources.
        EmptySearchPlaceholder()
    }
}

// endregion
