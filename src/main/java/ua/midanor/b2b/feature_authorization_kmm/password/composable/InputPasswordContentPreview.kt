/*
 * Shows the password input screen in the Compose design-time preview, filling the available space
 * on the theme's white background.
 */
package ua.midanor.b2b.feature_authorization_kmm.password.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import ua.midanor.b2b.feature_authorization_kmm.password.models.InputPasswordUiState
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * The Preview annotation's showBackground draws a backdrop behind the rendered composable in the
 * IDE.
 */
@Composable
@Preview(showBackground = true)
internal fun InputPasswordContentPreview() {
    // The state uses only its constructor defaults, and the test tag lets UI tests find this
    // preview's root node.
    InputPasswordContent(
        modifier = Modifier
            .fillMaxSize()
            .background(PromTheme.colors.white)
            .testTag("InputPasswordContent_Preview/InputPasswordContent"),
        state = InputPasswordUiState(),
    )
}
