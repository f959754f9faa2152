/*
 * Renders a tooltip card for a step-by-step guide: an optional step counter, a bold title, an
 * optional description, and a row of buttons aligned to the end. The steps pair (current, total)
 * drives both the counter text and the buttons. While current is below total, a skip button can
 * appear and the confirm button reads next; otherwise the confirm button reads done. Callers own
 * the move between steps, and this code only reports clicks through onDismiss and onConfirm.
 */
package ua.midanor.core.compose.composables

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import ua.midanor.b2c.core.design.composable.button.ButtonSize
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold
import ua.midanor.core_compose.R

@Composable
fun TooltipDialog(
    modifier: Modifier = Modifier,
    steps: Pair<Int, Int>?,
    title: String,
    description: String? = null,
    onDismiss: (() -> Unit)? = null,
    onConfirm: () -> Unit,
) {
    // The order of modifiers matters here. The first padding comes before background, so it leaves
    // a transparent margin outside the white rounded card, while the later paddings inset the
    // content inside it.
    Column(
        modifier = modifier
            .fillMaxWidth(0.8f)
            .padding(PromTheme.spaces.medium)
            .background(PromTheme.colors.white, PromTheme.shapes.m)
            .padding(horizontal = PromTheme.spaces.medium)
            .padding(
                top = PromTheme.spaces.little,
                bottom = PromTheme.spaces.medium,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // For steps = 2 to 5 the counter reads 2/5; nothing checks that first is at most second.
        if (steps != null) {
            Text(
                text = "${steps.first}/${steps.second}",
                style = PromTheme.typography.captionSmall,
                color = PromTheme.colors.black.shade700,
                modifier = Modifier.testTag("stepsTooltipDialogText"),
            )
            Spacer(
                modifier = Modifier
                    .height(PromTheme.spaces.small)
                    .testTag("TooltipDialog/Spacer1")
            )
        }

        Text(
            text = title,
            style = PromTheme.typography.bodyMedium.bold,
            color = PromTheme.colors.black.primary,
            modifier = Modifier.testTag("titleTooltipDialogText"),
        )

        if (description != null) {
            Spacer(
                modifier = Modifier
                    .height(PromTheme.spaces.small)
                    .testTag("TooltipDialog/Spacer2")
            )
            Text(
                text = description,
                style = PromTheme.typography.captionSmall,
                color = PromTheme.colors.black.primary,
                modifier = Modifier.testTag("bodyTooltipDialogText"),
            )
        }

        // This gap before the buttons is always present, whether or not a description was shown.
        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.medium)
                .testTag("TooltipDialog/Spacer")
        )

        Row(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.spacedBy(PromTheme.spaces.small),
            verticalAlignment = Alignment.Top,
        ) {
            // Skip needs three things: steps, a dismiss callback, and a step that is not the last.
            // With 1 to 3 and onDismiss it shows; with 3 to 3 it is hidden. Null steps hide it
            // even when onDismiss is given.
            if (steps != null && onDismiss != null && steps.first < steps.second) {
                PromButton(
                    modifier = Modifier.testTag("dismissTooltipDialogButton"),
                    text = stringResource(R.string.btn_skip),
                    type = ButtonType.TEXT_VIOLET,
                    buttonSize = ButtonSize.SMALL,
                    onClick = onDismiss,
                )
            }

            // For 1 to 3 the label is next. For 3 to 3, for null steps, or when first exceeds
            // second, it is done.
            PromButton(
                modifier = Modifier.testTag("confirmTooltipDialogButton"),
                text = stringResource(
                    if (steps != null && steps.first < steps.second) {
                        R.string.btn_next
                    } else {
                        R.string.btn_done
                    }
                ),
                buttonSize = ButtonSize.SMALL,
                onClick = onConfirm,
            )
        }
    }
}

/**
 * With steps 1 to 1, the preview shows the counter 1/1, no skip button despite its onDismiss, and
 * the done label.
 */
@Composable
private fun Preview_TooltipDialog() {
    PromTheme {
        TooltipDialog(
            steps = 1 to 1,
            title = "Hi, it's the first time you open Product listing page to create a selling ad",
            description = "Here you can create new products, browse selling ads, verify the product status (in verification, lacks exposure, etc)",
            onDismiss = {},
            onConfirm = {}
        )
    }
}
