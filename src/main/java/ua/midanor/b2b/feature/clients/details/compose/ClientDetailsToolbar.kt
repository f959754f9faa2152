/*
 * Two composables for the client details toolbar, both drawn in the primary black of PromTheme and
 * each given a test tag for UI tests.
 */
package ua.midanor.b2b.feature.clients.details.compose

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ua.midanor.b2b.feature_clients_kmm.R
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Edit
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Title of the client details toolbar.
 */
@Composable
internal fun ToolbarTitle() {
    // maxLines 1 with Ellipsis cuts a long translated title to a single line that ends in an
    // ellipsis, instead of letting the title grow the toolbar.
    Text(
        modifier = Modifier.testTag("ToolbarTitle/Text"),
        text = stringResource(R.string.client_details_title),
        style = PromTheme.typography.h3,
        color = PromTheme.colors.black.primary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Icon of the toolbar's edit-client button.
 */
@Composable
internal fun NotificationsIcon() {
    // contentDescription is null, so accessibility services treat the icon as decorative; any
    // spoken label has to come from the button that holds it.
    Icon(
        modifier = Modifier.testTag("NotificationsIcon/Icon"),
        imageVector = PromIcons.Default.Edit,
        contentDescription = null,
        tint = PromTheme.colors.black.primary,
    )
}
