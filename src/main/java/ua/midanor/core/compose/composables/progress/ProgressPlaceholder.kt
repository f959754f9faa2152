/*
 * Shows caller content in a box that fades in and out with one flag, and while a second flag is
 * set, covers the screen with a modal dialog holding a circular progress indicator. The two flags
 * are independent, so content can stay visible under the dialog or be hidden during progress. The
 * dialog closes only when the caller sets the progress flag back to false.
 */
package ua.midanor.core.compose.composables.progress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

@Composable
fun ProgressPlaceholder(
    modifier: Modifier = Modifier,
    isProgress: Boolean,
    isContentVisible: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        AnimatedVisibility(
            modifier = Modifier.testTag("ProgressPlaceholder/AnimatedVisibility"),
            visible = isContentVisible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            content()
        }

        // When isProgress turns false, the Dialog leaves the composition, which closes its window.
        if (isProgress) {
            // The progress dialog cannot be dismissed by the user
            Dialog(
                onDismissRequest = {},
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                ),
            ) {
                val view = LocalView.current
                // The cast requires the dialog content view's parent to implement
                // DialogWindowProvider; otherwise it throws ClassCastException.
                val dialogWindowProvider = view.parent as DialogWindowProvider
                val parentViewGroup = dialogWindowProvider.window
                // A dim of 0.2 on the 0-to-1 scale darkens the screen only lightly, so the content
                // stays readable behind the spinner.
                parentViewGroup.setDimAmount(0.2f)

                PromCircularProgressIndicator(
                    modifier = Modifier
                        .align(alignment = Alignment.Center)
                        .testTag("ProgressPlaceholder/PromCircularProgressIndicator")
                )
            }
        }
    }
}
