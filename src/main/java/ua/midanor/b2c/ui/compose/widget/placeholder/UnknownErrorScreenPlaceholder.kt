/*
 * Shows a generic failure screen by handing a fixed mascot image, title, description and a single
 * primary button to ScreenPlaceholder. No secondary button is passed, unlike the sign-in
 * placeholder's pair.
 */
package ua.midanor.b2c.ui.compose.widget.placeholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer
import ua.midanor.b2c.ui.compose.R

/**
 * onButtonClick defaults to null and goes to the primary button as is; its label stays fixed.
 */
@Composable
fun UnknownErrorScreenPlaceholder(
    modifier: Modifier = Modifier,
    onButtonClick: (() -> Unit)? = null,
) {
    ScreenPlaceholder(
        modifier = modifier,
        imagePainter = painterResource(R.drawable.ill_mascot_trouble_happens),
        title = stringResource(R.string.fullscreen_placeholder_unknown_error_title),
        description = stringResource(R.string.fullscreen_placeholder_unknown_error_description),
        primaryButton = PrimaryActionButton(
            text = stringResource(R.string.fullscreen_placeholder_unknown_error_action_button),
            actionClick = onButtonClick,
        ),
    )
}

@Composable
@ThemedPreviews
private fun UnknownErrorScreenPlaceholderPreview() {
    LocalizedPreviewContainer {
        // Rendered with all defaults, so the button gets a null handler.
        UnknownErrorScreenPlaceholder()
    }
}
