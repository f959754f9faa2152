/*
 * Shows a spinner in a dialog window the user cannot dismiss, so it stays up for as long as the
 * caller keeps it in composition.
 */
package ua.midanor.core.compose.composables.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * The modifier goes to the wrapping Box, not to the dialog window or its spinner.
 */
@Composable
fun FullScreenProgressDialog(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The empty dismiss callback and both dismiss flags set to false make back presses and
        // outside taps do nothing.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        ) {
            // Lighten the dim behind the dialog window
            val view = LocalView.current
            (view.parent as DialogWindowProvider).window.setDimAmount(0.2f)

            // UI tests can find the spinner inside the dialog window by this fixed test tag.
            PromCircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .testTag("FullScreenProgressDialog/PromCircularProgressIndicator")
            )
        }
    }
}

@Composable
private fun Preview_ProgressFullScreen() {
    PromTheme {
        FullScreenProgressDialog(
            modifier = Modifier.testTag("Preview_ProgressFullScreen/FullScreenProgressDialog")
        )
    }
}
