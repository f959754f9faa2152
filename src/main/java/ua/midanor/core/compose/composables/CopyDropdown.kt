/*
 * Shows a dropdown menu with one item per copyable string, labelled by its resource title. Tapping
 * an item copies its value to the clipboard, plays a long-press haptic and then calls onDismiss.
 * The caller controls visibility through expanded and must set it back to false in onDismiss,
 * because the menu never closes itself.
 */
package ua.midanor.core.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.AnnotatedString
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun CopyDropdown(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onDismiss: () -> Unit,
    strings: List<CopyableString> = listOf(),
) {
    val clipboardManager = LocalClipboardManager.current
    val hapticFeedback = LocalHapticFeedback.current

    // The caller's modifier goes on the menu rather than this Box, so the Box only adds the theme
    // offset.
    Box(modifier = Modifier.offset(PromTheme.spaces.medium, PromTheme.spaces.small)) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onDismiss() },
            modifier = modifier
                .background(PromTheme.colors.black.shade900)
                .testTag("CopyDropdown/DropdownMenu"),
        ) {
            // With the default empty list, the menu opens with no items.
            strings.forEach {
                DropdownMenuItem(
                    onClick = {
                        clipboardManager.setText(AnnotatedString(it.value))
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        onDismiss.invoke()
                    },
                    modifier = Modifier.testTag("CopyDropdown/DropdownMenuItem"),
                ) {
                    Text(
                        it.getTitle(),
                        color = PromTheme.colors.white,
                        style = PromTheme.typography.bodyMedium,
                        modifier = Modifier.testTag("CopyDropdown/Text")
                    )
                }
            }
        }

    }
}
