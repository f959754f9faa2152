/*
 * Builds a full-screen prompt for signed-out users by passing a fixed mascot image, resolved
 * strings and two action buttons to ScreenPlaceholder. Text is resolved here with stringResource,
 * so callers pass resource IDs rather than strings. A themed preview renders it inside
 * LocalizedPreviewContainer.
 */
package ua.midanor.b2c.ui.compose.widget.placeholder

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer
import ua.midanor.b2c.ui.compose.R

/**
 * Only description has no default; both click handlers default to null and go to the buttons
 * unchanged, while the button labels stay fixed.
 */
@Composable
fun UnauthorizedPlaceholder(
    modifier: Modifier = Modifier,
    @StringRes title: Int = R.string.fullscreen_placeholder_not_authorized_title,
    @StringRes description: Int,
    onSignInClick: (() -> Unit)? = null,
    onSignUpClick: (() -> Unit)? = null,
) {
    ScreenPlaceholder(
        modifier = modifier,
        imagePainter = painterResource(R.drawable.ill_mascot_ok),
        title = stringResource(title),
        description = stringResource(description),
        primaryButton = PrimaryActionButton(
            text = stringResource(R.string.fullscreen_placeholder_not_authorized_sign_in_button),
            actionClick = onSignInClick,
        ),
        secondaryButton = SecondaryActionButton(
            text = stringResource(R.string.fullscreen_placeholder_not_authorized_sign_up_button),
            actionClick = onSignUpClick,
        )
    )
}

@Composable
@ThemedPreviews
private fun UnauthorizedPlaceholderPreview() {
    LocalizedPreviewContainer {
        // Supplies only the required description, so every other argument keeps its default.
        UnauthorizedPlaceholder(
            description = R.string.fullscreen_placeholder_not_authorized_title,
        )
    }
}
