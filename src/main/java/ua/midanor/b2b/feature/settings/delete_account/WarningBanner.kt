/*
 * Draws the delete-account warning banner: a red-tinted, red-bordered rounded row with a warning
 * icon beside the warning text. The icon and text are top-aligned, and each adds its own top
 * offset because the row pads only its sides and bottom.
 */
package ua.midanor.b2b.feature.settings.delete_account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.feature_settings_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun WarningBanner(
    modifier: Modifier = Modifier,
) {
    // The order of modifiers matters: the clip and the shaped background come before the border,
    // and the padding after them insets the content inside the border.
    Row(
        modifier = modifier
            .clip(PromTheme.shapes.m)
            .background(PromTheme.colors.red.shade50, PromTheme.shapes.m)
            .border(1.dp, PromTheme.colors.red.primary, PromTheme.shapes.m)
            .padding(horizontal = PromTheme.spaces.medium)
            .padding(bottom = PromTheme.spaces.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is decorative, with no content description, so accessibility services skip it.
        // It uses a fixed 13dp top offset, separate from the text's medium-spacing offset.
        Image(
            painterResource(R.drawable.ic_attention),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 13.dp)
                .testTag("WarningBanner/Image"),
        )

        // The test tags on the image, spacer and text let UI tests find each child by name.
        Spacer(Modifier.width(PromTheme.spaces.medium).testTag("WarningBanner/Spacer"))

        Text(
            text = stringResource(R.string.delete_account_screen_warning),
            modifier = Modifier
                .padding(top = PromTheme.spaces.medium)
                .testTag("WarningBanner/Text"),
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.bodyMedium,
        )
    }
}

@Preview
@Composable
fun Preview_WarningBanner() = PromTheme(false) {
    WarningBanner()
}
