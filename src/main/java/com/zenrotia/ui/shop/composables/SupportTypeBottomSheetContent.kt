/*
 * Renders the content of a bottom sheet where the user picks a support contact channel. The public
 * composable stacks spacers, a drag handle, a title and three clickable rows built by the private
 * SupportType. Each row gets one of the caller's callbacks passed straight through, and no state
 * is held here. The middle row depends on isSatu(): WhatsApp when it returns true, Viber
 * otherwise. The preview wraps everything in PromTheme with no-op callbacks.
 */
package com.zenrotia.ui.shop.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zenrotia.R
import com.zenrotia.utils.isSatu
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.DragNDrop

/**
 * All four callbacks are required, but only three rows are ever shown, so either onViberClicked or
 * onWhatsAppClicked is never invoked in a given composition.
 */
@Composable
fun SupportTypeBottomSheetDialogContent(
    onEmailClicked: () -> Unit,
    onViberClicked: () -> Unit,
    onTelegramClicked: () -> Unit,
    onWhatsAppClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            Modifier
                .height(PromTheme.spaces.small)
                .testTag("SupportTypeBottomSheetDialogContent/Spacer")
        )

        // align here overrides the column's Alignment.Start for this child only, centring the
        // handle while the rows below stay start-aligned.
        DragNDrop(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("SupportTypeBottomSheetDialogContent/DragNDrop")
        )

        Spacer(
            Modifier
                .height(PromTheme.spaces.big)
                .testTag("SupportTypeBottomSheetDialogContent/Spacer1")
        )

        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("SupportTypeBottomSheetDialogContent/Text"),
            text = stringResource(id = R.string.store_select_company_text),
            style = PromTheme.typography.h1,
            color = PromTheme.colors.black.primary
        )

        Spacer(
            Modifier
                .height(PromTheme.spaces.medium)
                .testTag("SupportTypeBottomSheetDialogContent/Spacer2")
        )

        // Only this row passes a tintColor. The other rows keep Color.Unspecified, which Icon
        // treats as no tint, so their drawables render in their own colours.
        SupportType(
            image = R.drawable.ic_email_new,
            text = stringResource(id = R.string.store_action_email_text),
            tintColor = PromTheme.colors.black.primary,
            onActionClicked = onEmailClicked
        )

        // The channel is chosen when the composable runs, so the Viber and WhatsApp rows never
        // appear together.
        if (isSatu()) {
            SupportType(
                image = R.drawable.ic_whatsapp_24dp,
                text = stringResource(id = R.string.store_action_whatsapp_text),
                onActionClicked = onWhatsAppClicked
            )
        } else {
            SupportType(
                image = R.drawable.ic_viber_new,
                text = stringResource(id = R.string.store_action_viber_text),
                onActionClicked = onViberClicked
            )
        }

        SupportType(
            image = R.drawable.ic_telegram_new,
            text = stringResource(id = R.string.store_action_telegram_text),
            onActionClicked = onTelegramClicked
        )

        Spacer(
            Modifier
                .height(PromTheme.spaces.medium)
                .testTag("SupportTypeBottomSheetDialogContent/Spacer3")
        )
    }
}

@Composable
private fun SupportType(
    @DrawableRes image: Int,
    text: String,
    tintColor: Color = Color.Unspecified,
    onActionClicked: () -> Unit
) {
    // clickable comes before padding, so the touch target and ripple cover the padded area as well
    // as the icon and text. defaultMinSize keeps the row at least 40dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .clickable(onClick = onActionClicked)
            .padding(PromTheme.spaces.medium)
            .testTag("SupportType/Row"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null contentDescription because the adjacent Text already carries the
        // row's label.
        Icon(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier.testTag("SupportType/Icon"),
            tint = tintColor
        )

        Spacer(Modifier.width(PromTheme.spaces.medium).testTag("SupportType/Spacer"))

        // Long labels are cut to one line with an ellipsis, so every row keeps the same
        // single-line layout.
        Text(
            modifier = Modifier.testTag("SupportType/Text"),
            text = text,
            style = PromTheme.typography.bodyMedium,
            color = PromTheme.colors.black.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@ThemedPreviews
@Composable
fun SupportTypeBottomSheetDialogContentPreview() {
    // The PromTheme wrapper lets the preview render with the theme's spaces, typography and
    // colours, as in the app.
    PromTheme {
        SupportTypeBottomSheetDialogContent(
            onEmailClicked = {},
            onViberClicked = {},
            onTelegramClicked = {},
            onWhatsAppClicked = {}
        )
    }
}
