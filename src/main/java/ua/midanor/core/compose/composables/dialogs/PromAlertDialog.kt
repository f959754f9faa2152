/*
 * Shows a modal alert card with a title, optional body text, an optional secondary dismiss button
 * and a primary confirm button, all styled from PromTheme. The dialog never closes itself: the
 * buttons only invoke the caller's callbacks, so the caller removes it by no longer composing it.
 * Each element carries a test tag.
 */
package ua.midanor.core.compose.composables.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.theme.PromTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PromAlertDialog(
    modifier: Modifier = Modifier,
    title: String,
    text: String? = null,
    dismissButton: String? = null,
    confirmButton: String,
    onDismiss: () -> Unit = { },
    onConfirm: () -> Unit = { }
) {
    // The empty onDismissRequest makes back presses and outside taps do nothing. Turning off
    // usePlatformDefaultWidth lets the column's fillMaxWidth span the whole window width instead
    // of the platform's narrower default.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Modifier order matters here. The first padding leaves a margin between the card and the
        // screen edges, the background is drawn inside that margin, and the second padding insets
        // the content from the card's edge. testTagsAsResourceId exposes the test tags below as
        // resource ids to UI tests.
        Column(
            modifier = modifier
                .semantics { testTagsAsResourceId = true }
                .fillMaxWidth()
                .padding(PromTheme.spaces.big)
                .background(PromTheme.colors.white, PromTheme.shapes.m)
                .padding(PromTheme.spaces.big),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                title,
                modifier = Modifier.testTag("PromAlertDialog/Text"),
                color = PromTheme.colors.black.primary,
                style = PromTheme.typography.h2,
            )
            // The spacer and body are added only when text is non-null. An empty string still adds
            // the spacer and an empty Text.
            text?.let {
                Spacer(Modifier.height(PromTheme.spaces.medium).testTag("PromAlertDialog/Spacer1"))
                Text(
                    text,
                    modifier = Modifier.testTag("PromAlertDialog/Text1"),
                    color = PromTheme.colors.black.primary,
                    style = PromTheme.typography.bodyMedium
                )
            }
            Spacer(Modifier.height(PromTheme.spaces.big).testTag("PromAlertDialog/Spacer"))
            // spacedBy with Alignment.End packs the buttons against the right edge with a small
            // gap between them. Because dismiss is emitted first, confirm is always rightmost.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(PromTheme.spaces.small, Alignment.End)
            ) {
                dismissButton?.let {
                    PromButton(
                        modifier = Modifier
                            .semantics { contentDescription = dismissButton }
                            .testTag("PromAlertDialog/PromButton1"),
                        onClick = {
                            onDismiss()
                        },
                        text = dismissButton,
                        type = ButtonType.SECONDARY,
                    )
                }
                PromButton(
                    modifier = Modifier
                        .semantics { contentDescription = confirmButton }
                        .testTag("PromAlertDialog/PromButton"),
                    onClick = {
                        onConfirm()
                    },
                    text = confirmButton,
                )
            }
        }
    }
}

/**
 * The preview relies on the default empty callbacks, so clicking either button does nothing.
 */
@Preview
@Composable
fun Preview_ConfirmReturnAlertDialog() {
    PromTheme {
        PromAlertDialog(
            title = "Confirm return",
            text = "Are you sure you want to return this item?",
            dismissButton = "Cancel",
            confirmButton = "Confirm"
        )
    }
}
