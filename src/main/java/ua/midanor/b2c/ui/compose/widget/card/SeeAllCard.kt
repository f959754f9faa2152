/*
 * Shows a flat, white, clickable card with a "more" icon above a centered caption. When no title
 * is given, the caption falls back to a localized view-all string. The card carries the shared
 * test tag so UI tests can find it. A private themed preview renders it with all defaults inside a
 * localized container.
 */
package ua.midanor.b2c.ui.compose.widget.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.More
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer
import ua.midanor.b2c.ui.compose.R

/**
 * The opt-in is needed because the Card overload that takes onClick is experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SeeAllCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    onClick: () -> Unit = {},
) {
    // The test tag is chained after the caller's modifier, and zero elevation keeps the card flat
    // with no shadow.
    Card(
        onClick = onClick,
        modifier = modifier.testTag(TestTag.seeAllCard),
        backgroundColor = PromTheme.colors.white,
        elevation = 0.dp,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // A null contentDescription marks the icon as decorative, so the caption carries the
            // meaning for accessibility.
            Icon(
                imageVector = PromIcons.Default.More,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = PromTheme.colors.violet.shade500,
            )
            // Only null falls back to R.string.view_all; an empty title is shown as an empty
            // caption.
            Text(
                text = title ?: stringResource(R.string.view_all),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = PromTheme.colors.black.shade900,
                style = PromTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@ThemedPreviews
@Composable
private fun SeeAllCardPreview() {
    LocalizedPreviewContainer {
        SeeAllCard()
    }
}
