/*
 * Two Compose labels show a client's rating: one for a client without a rating, with an outline
 * star in green, and one for a rated client, with a filled yellow star and a percentage. Both lay
 * out a 16dp icon, a spacer and a text in a vertically centred Row. The isShorLabel flag chooses
 * between the compact and the full form in each. Test tags on every child let UI tests find the
 * icon, spacer and text separately.
 */
package ua.midanor.core.compose.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Star
import ua.midanor.b2c.core.design.icon.default_.StarFill
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core_compose.R

/**
 * The caller's modifier goes only on the Row. The icon and the text use the same green shade, so
 * they read as one label.
 */
@Composable
fun NewClientRatingLabel(
    modifier: Modifier = Modifier,
    isShorLabel: Boolean = true,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = PromIcons.Default.Star,
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .testTag("NewClientRatingLabel/Icon"),
            tint = PromTheme.colors.green.shade700,

            )

        // In the short form only the star is drawn, with no spacer, so nothing trails the icon.
        if (isShorLabel.not()) {
            Spacer(
                Modifier
                    .width(PromTheme.spaces.xSmall)
                    .testTag("NewClientRatingLabel/Spacer")
            )
            Text(
                text = stringResource(id = R.string.client_empty_rating_label),
                modifier = Modifier.testTag("NewClientRatingLabel/Text"),
                color = PromTheme.colors.green.shade700,
                style = PromTheme.typography.captionSmall,
            )
        }
    }
}

/**
 * Unlike the new-client label, the spacer and text are always drawn here, so the short form still
 * shows the number.
 */
@Composable
fun ClientRatingLabel(
    modifier: Modifier = Modifier,
    isShorLabel: Boolean = true,
    rating: Int,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = PromIcons.Default.StarFill,
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .testTag("ClientRatingLabel/Icon"),
            tint = PromTheme.colors.yellow.shade500,
        )

        Spacer(
            Modifier
                .width(PromTheme.spaces.xSmall)
                .testTag("ClientRatingLabel/Spacer")
        )
        Text(
            text = if (isShorLabel) "$rating%" else stringResource(id = R.string.client_rating_label) + " $rating%",
            modifier = Modifier.testTag("ClientRatingLabel/Text"),
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.captionSmall,
        )
    }
}

/**
 * Shows each label in its full and short forms, stacked in one column.
 */
@ThemedPreviews
@Composable
private fun ClientRatingLabels_Preview() {
    PromTheme {
        Column(Modifier.padding(16.dp)) {
            NewClientRatingLabel(isShorLabel = false)
            NewClientRatingLabel()
            ClientRatingLabel(rating = 22)
            ClientRatingLabel(isShorLabel = false, rating = 22)
        }
    }
}
