/*
 * Draws one tappable Compose menu row. The row has an optional leading icon, a weighted column of
 * caption, value and optional text, and a trailing icon that defaults to an arrow, with an
 * optional divider underneath. The only state is a remembered flag. A long press sets it when
 * there are strings to copy, and the copy dropdown's dismiss callback clears it.
 * `MenuItemDefaults` supplies the default line limit, and the preview renders one sample row
 * inside `PromTheme`.
 */
package ua.midanor.core.compose.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core_compose.R

/**
 * The `enabled` flag of `combinedClickable` governs both tap and long press. So the copy menu can
 * open only when `onItemClicked` is non-null and `isEnabled` is true, even if `copyableStrings` is
 * non-empty.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun MenuItem(
    modifier: Modifier = Modifier,
    @Suppress("ComposeUnstableReceiver")
    iconStart: (@Composable () -> Unit)? = null,
    iconEnd: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = stringResource(id = R.string.arrow),
        )
    },
    caption: String? = null,
    text: String?,
    textColor: Color = PromTheme.colors.black.shade900,
    maxLines: Int = MenuItemDefaults.MAX_LINES,
    optionalText: String? = null,
    isEnabled: Boolean = true,
    hasDivider: Boolean = true,
    copyableStrings: List<CopyableString> = emptyList(),
    shape: Shape = RectangleShape,
    onItemClicked: (() -> Unit)? = null,
    testTag: String = "",
    additionalContent: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
) {
    // `remember` keeps the flag across recompositions of this call site but not across activity
    // recreation, so an open copy menu closes after a configuration change.
    var isContextMenuVisible by remember {
        mutableStateOf(false)
    }
    // The outer column stacks the clickable body and the dropdown, which keeps the dropdown
    // outside the clipped, clickable area.
    Column {
        // The modifiers run in this order: tag, then clip, then click handling. Because the clip
        // comes before the click handling, the press ripple stays inside `shape` rather than the
        // full rectangle.
        Column(
            modifier = modifier
                .testTag(testTag)
                .clip(shape)
                .combinedClickable(
                    enabled = onItemClicked != null && isEnabled,
                    onClick = {
                        onItemClicked?.invoke()
                    },
                    // Long click opens the copy menu only when there is something to copy
                    onLongClick = {
                        if (copyableStrings.isNotEmpty()) {
                            // This flag change recomposes the item, and the `CopyDropdown` block
                            // below becomes part of the tree.
                            isContextMenuVisible = true
                        }
                    },
                ),
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = PromTheme.spaces.medium,
                    vertical = PromTheme.spaces.little,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The leading spacer is emitted only together with the icon, so a row without
                // `iconStart` starts its text at the horizontal padding.
                iconStart?.let {
                    iconStart()
                    Spacer(
                        modifier = Modifier
                            .width(PromTheme.spaces.medium)
                            .testTag("MenuItem/Spacer1"),
                    )
                }
                // `weight(1f)` gives the text column whatever width is left after the icons and
                // spacers, which keeps `iconEnd` pinned to the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(PromTheme.spaces.xSmall),
                ) {
                    caption?.let {
                        Text(
                            modifier = Modifier.testTag(testTag + "/" + "tvCaption"),
                            text = it,
                            color = PromTheme.colors.black.shade700,
                            style = PromTheme.typography.captionSmall,
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Inside the value row, the weighted text takes the free width, which
                        // pushes `additionalContent` to the row's end.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .testTag(testTag + "/" + "tvValue"),
                            text = if (text.isNullOrEmpty()) {
                                // Both null and "" fall back to the localized not-specified
                                // string. A whitespace-only value such as " " is shown as is.
                                stringResource(id = R.string.not_specified)
                            } else {
                                text
                            },
                            color = textColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = maxLines,
                            style = PromTheme.typography.bodyMedium,
                        )
                        // This spacer is always emitted, so a small gap stays at the end even when
                        // `additionalContent` is null.
                        Spacer(
                            modifier = Modifier
                                .width(PromTheme.spaces.small)
                                .testTag("MenuItem/Spacer2"),
                        )
                        additionalContent?.invoke()
                    }
                    optionalText?.let {
                        Text(
                            modifier = Modifier.testTag(testTag + "/" + "tvOptionalValue"),
                            text = it,
                            color = PromTheme.colors.black.shade700,
                            style = PromTheme.typography.bodyMedium,
                        )
                    }
                    // `bottomContent` is placed last in the text column and uses the same `xSmall`
                    // vertical spacing as the texts above it.
                    bottomContent?.invoke()
                }
                Spacer(
                    modifier = Modifier
                        .width(PromTheme.spaces.medium)
                        .testTag("MenuItem/Spacer"),
                )
                // The trailing icon is always invoked. Callers hide the default arrow by passing
                // an empty lambda.
                iconEnd()
            }
            // The divider sits inside the clickable column, so it is clipped by `shape` and counts
            // as part of the tap area.
            if (hasDivider) {
                Divider(
                    modifier = Modifier.testTag("MenuItem/Divider"),
                    color = PromTheme.colors.black.shade300,
                )
            }
        }
        // When composed, the dropdown always gets `expanded` set to true. Dismissing it resets the
        // flag, which removes it from composition again.
        if (isContextMenuVisible) {
            CopyDropdown(
                modifier = Modifier.testTag("MenuItem/CopyDropdown"),
                expanded = isContextMenuVisible,
                onDismiss = {
                    isContextMenuVisible = false
                },
                strings = copyableStrings,
            )
        }
    }
}

/**
 * By default the value text is cut to two lines with an ellipsis. For example, a three-line value
 * shows two lines ending in "…".
 */
private object MenuItemDefaults {
    const val MAX_LINES = 2
}

/**
 * The themed preview fills the caption, value and optional text and supplies an empty click
 * handler, so the clickable state is shown. The leading slot holds an idle icon card.
 */
@ThemedPreviews
@Composable
fun Preview_MenuItem() {
    PromTheme {
        MenuItem(
            iconStart = {
                IconActionCard(iconId = R.drawable.ic_arrow, onClick = {}, isBusy = false)
            },
            caption = "Caption text goes here",
            text = "Value 21312213 1231231123",
            optionalText = "Optional value 18281222",
            onItemClicked = {},
        )
    }
}
