/*
 * Shows a full-screen no-connection placeholder by filling the shared ScreenPlaceholder with a
 * mascot illustration, a localized title and description, and one primary button whose click goes
 * to the caller's callback. A themed, localized preview renders it with its defaults.
 */
package ua.midanor.b2c.ui.compose.widget.placeholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer
import ua.midanor.b2c.ui.compose.R

@Composable
fun NoConnectionScreenPlaceholder(
    modifier: Modifier = Modifier,
    onActionClick: (() -> Unit)? = null,
) {
    ScreenPlaceholder(
        modifier = modifier,
        imagePainter = painterResource(R.drawable.ill_mascot_no_signal),
        title = stringResource(R.string.fullscreen_placeholder_no_connection_title),
        description = stringResource(R.string.fullscreen_placeholder_no_connection_description),
        primaryButton = PrimaryActionButton(
            text = stringResource(R.string.fullscreen_placeholder_no_connection_action_button),
            actionClick = onActionClick
        )
    )
}

@ThemedPreviews
@Composable
private fun NoConnectionScreenPlaceholderPreview() {
    LocalizedPreviewContainer {
        NoConnectionScreenPlaceholder()
    }
}
