/*
 * Draws a 56dp toolbar: a row holding a left button or spacer, the title or caller-supplied start
 * content, a spacer and the caller's actions, with a divider drawn below that row. The left button
 * type picks between a close icon, a back arrow, or no button at all. Tapping the title launches a
 * coroutine that scrolls the given ScrollState back to offset 0. PromToolbarDivider is the default
 * divider.
 */
package ua.midanor.core.compose.composables.toolbars

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.extensions.noRippleClickable
import ua.midanor.core_compose.R

@Composable
fun PromToolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    startContent: (@Composable () -> Unit)? = null,
    onLeftButtonClicked: (() -> Unit)? = null,
    leftButtonType: LeftButtonType = LeftButtonType.BACK,
    actions: @Composable RowScope.() -> Unit = {},
    screenScrollState: ScrollState? = null,
    divider: @Composable () -> Unit = {
        PromToolbarDivider()
    },
) {
    // Needed because scrollTo is a suspend function, while the title's click lambda is not.
    val coroutineScope = rememberCoroutineScope()

    // The 56dp height covers both the row and the divider, so the default 1dp divider leaves 55dp
    // for the row.
    Column(
        modifier = modifier
            .height(56.dp)
            .background(PromTheme.colors.white)
            .fillMaxWidth(),
    ) {
        // The row takes weight 1, so it gets whatever height the divider leaves, and the divider
        // keeps its own height.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // HIDDEN swaps the button for a medium-width spacer so the title does not touch the
            // left edge.
            if (leftButtonType != LeftButtonType.HIDDEN) {
                IconButton(
                    onClick = { onLeftButtonClicked?.invoke() },
                    modifier = Modifier
                        .padding(horizontal = PromTheme.spaces.small, vertical = 0.dp)
                        .testTag("btn_arrow_back"),
                ) {
                    Icon(
                        painter = painterResource(
                            when (leftButtonType) {
                                LeftButtonType.CLOSE -> R.drawable.ic_close_gray
                                // HIDDEN is listed only so this when expression covers it; that
                                // case cannot reach this branch.
                                LeftButtonType.BACK, LeftButtonType.HIDDEN -> R.drawable.ic_arrow_back
                            },
                        ),
                        contentDescription = null,
                        modifier = Modifier.testTag("PromToolbar/Icon"),
                        tint = PromTheme.colors.black.shade900,
                    )
                }
            } else {
                Spacer(
                    modifier = Modifier
                        .width(PromTheme.spaces.medium)
                        .testTag("PromToolbar/Spacer"),
                )
            }
            // Weight 1 lets the title area take all leftover width, pushing the actions to the
            // right end.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // A non-null title wins over startContent; if both are null the box stays empty
                // but still fills the space.
                if (title != null) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .testTag("tv_toolbar_title")
                            .noRippleClickable {
                                // Tapping the title scrolls the screen back to the top.
                                coroutineScope.launch {
                                    // With a null screenScrollState the tap still launches a
                                    // coroutine, which does nothing.
                                    screenScrollState?.scrollTo(0)
                                }
                            },
                        color = PromTheme.colors.black.shade900,
                        maxLines = 1,
                        style = PromTheme.typography.h2,
                    )
                } else {
                    startContent?.invoke()
                }
            }
            Spacer(
                modifier = Modifier
                    .width(PromTheme.spaces.medium)
                    .testTag("PromToolbar/Spacer1"),
            )
            // Actions run in the row's RowScope, so callers can use weight or alignment on them.
            actions()
        }

        // Passing an empty lambda removes the divider, and the row then takes the full 56dp.
        divider()
    }
}

@Composable
fun PromToolbarDivider() {
    // Full-width 1dp line in a light black shade.
    Box(
        modifier = Modifier
            .background(PromTheme.colors.black.shade100)
            .height(1.dp)
            .fillMaxWidth(),
    )
}

@Composable
fun Preview_PromToolbar() {
    PromTheme {
    }
}
