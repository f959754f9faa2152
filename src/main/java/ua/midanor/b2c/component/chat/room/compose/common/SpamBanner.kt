/*
 * Draws a dismissible chat-room banner: a white row holding an icon, a two-line text block and a
 * close button, with a solid divider beneath. Taps on the text block go to onBannerClicked without
 * a ripple, and the close button forwards to onCloseClicked. The composable keeps no state of its
 * own, so hiding the banner after a close tap is left to whoever calls it.
 */
package ua.midanor.b2c.component.chat.room.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.divider.PromDividerType
import ua.midanor.b2c.core.design.composable.divider.PromHorizontalDivider
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer
import ua.midanor.b2c.ui.compose.util.noRippleClickable

/**
 * The modifier goes on the outer Column, so it sets the bounds of both the row and the divider,
 * while the row's white background is fixed inside.
 */
@Composable
internal fun SpamBanner(
    modifier: Modifier = Modifier,
    onBannerClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.background(PromTheme.colors.white),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(
                modifier = Modifier.width(PromTheme.spaces.medium),
            )

            Image(
                painter = painterResource(id = R.drawable.ic_face_with_monocle),
                contentDescription = "spamBannerIcon",
                modifier = Modifier.testTag("pinnedSpamBannerImage"),
            )

            Spacer(
                modifier = Modifier.width(PromTheme.spaces.medium),
            )

            // weight(1f) gives this column all the width left over after the spacers, the icon and
            // the close button, which pushes the close button to the end. The clickable comes
            // before the padding, so taps on the vertical padding also count as banner clicks.
            Column(
                modifier = Modifier.weight(1f).noRippleClickable(onClick = onBannerClicked)
                    .padding(vertical = PromTheme.spaces.little),
            ) {
                // Both text lines are capped at one line with an ellipsis, so long localized
                // strings cannot make the banner taller.
                Text(
                    text = stringResource(
                        R.string.room_spam_banner_title,
                    ),
                    modifier = Modifier.testTag("pinnedSpamBannerTitle"),
                    color = PromTheme.colors.black.primary,
                    style = PromTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                Spacer(
                    modifier = Modifier.height(PromTheme.spaces.xSmall),
                )

                Text(
                    text = stringResource(R.string.room_spam_banner_action_text),
                    modifier = Modifier.testTag("pinnedSpamBannerActionText"),
                    color = PromTheme.colors.violet.primary,
                    style = PromTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // The close button sits outside the clickable column, so tapping it never triggers
            // onBannerClicked.
            IconButton(
                onClick = onCloseClicked,
                content = {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "closeSpamBannerIcon",
                    )
                },
            )
        }

        // The divider is drawn below the Row and outside its white background, across the full
        // width set by modifier.
        PromHorizontalDivider(PromDividerType.SOLID)
    }
}

/**
 * Renders the banner with no-op callbacks through the themed preview annotation, inside a
 * localized container.
 */
@ThemedPreviews
@Composable
private fun SpamBannerPreview() {
    LocalizedPreviewContainer {
        SpamBanner(
            onBannerClicked = {},
            onCloseClicked = {},
        )
    }
}
