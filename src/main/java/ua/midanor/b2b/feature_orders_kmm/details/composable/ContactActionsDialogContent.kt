/*
 * Builds the body of a contact-actions list for an order: a column of full-width rows, each with
 * an icon and a label, that calls a callback supplied by the caller when tapped. Three flags
 * decide which rows appear. isShowPhone controls the call, Viber and WhatsApp rows together,
 * isShowChat controls the chat row, and isShowCopyOrder controls the copy-order row, while the SMS
 * and email rows always show. The composable keeps no state and does nothing on click beyond
 * invoking the matching lambda, so the caller owns every resulting action. A preview at the end
 * renders every row with all flags on.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Chat
import ua.midanor.b2c.core.design.icon.default_.Copy
import ua.midanor.b2c.core.design.icon.default_.Email
import ua.midanor.b2c.core.design.icon.default_.Phone
import ua.midanor.b2c.core.design.icon.logo.Whatsapp
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.icons.PromB2bIcons
import ua.midanor.core.compose.icons.promb2bicons.Comment
import ua.midanor.core.compose.icons.promb2bicons.ViberOutlined

/**
 * The opt-in is required because stickyHeader below is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ContactActionsDialogContent(
    modifier: Modifier = Modifier,
    isShowPhone: Boolean,
    isShowCopyOrder: Boolean,
    isShowChat: Boolean,
    onPhoneClicked: () -> Unit,
    onChatClicked: () -> Unit,
    onViberClicked: () -> Unit,
    onWhatsAppClicked: () -> Unit,
    onSmsClicked: () -> Unit,
    onEmailClicked: () -> Unit,
    onCopyOrderClicked: () -> Unit,
) {
    // Wraps the content in PromTheme, whose spaces, colors and typography set the padding, tint
    // and text style of every row below.
    PromTheme {
        // Only this list receives the caller's modifier. Each row starts from a fresh Modifier, so
        // size or padding passed in applies to the list as a whole and not to individual rows.
        LazyColumn(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header block is empty, so it draws nothing above the rows.
            stickyHeader {
            }
            // All rows sit inside one lazy item, so they are composed together as a single unit in
            // a fixed order: call, chat, Viber, WhatsApp, SMS, email, copy order. For example,
            // isShowPhone=false, isShowChat=true and isShowCopyOrder=false leave only chat, SMS
            // and email.
            item {
                // The call row is the first of three rows that depend on isShowPhone. Turning the
                // flag off removes call, Viber and WhatsApp together.
                if (isShowPhone) {
                    // Because clickable comes before padding, the 12.dp vertical and medium
                    // horizontal padding lie inside the touch target, so the whole padded row
                    // responds to taps. The same pattern repeats in every row below.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onPhoneClicked)
                            .padding(horizontal = PromTheme.spaces.medium, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The content description is null because the label next to the icon
                        // already names the action. The icon uses the same black as the text.
                        Icon(
                            painter = rememberVectorPainter(PromIcons.Default.Phone),
                            contentDescription = null,
                            tint = PromTheme.colors.black.primary,
                        )
                        // Sets a medium-width gap between icon and label, matching every other row
                        // so the labels line up.
                        Spacer(Modifier.width(PromTheme.spaces.medium))
                        Text(
                            text = stringResource(R.string.order_details_actions_call),
                            color = PromTheme.colors.black.primary,
                            style = PromTheme.typography.bodyMedium,
                        )
                    }
                }
                // The chat row depends only on isShowChat, so it can show even when all
                // phone-based rows are hidden.
                if (isShowChat) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onChatClicked)
                            .padding(horizontal = PromTheme.spaces.medium, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = rememberVectorPainter(PromIcons.Default.Chat),
                            contentDescription = null,
                            tint = PromTheme.colors.black.primary,
                        )
                        Spacer(Modifier.width(PromTheme.spaces.medium))
                        Text(
                            text = stringResource(R.string.order_details_action_chat),
                            color = PromTheme.colors.black.primary,
                            style = PromTheme.typography.bodyMedium,
                        )
                    }
                }
                // Viber uses the same isShowPhone flag as the call row, so a missing phone also
                // hides it.
                if (isShowPhone) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onViberClicked)
                            .padding(horizontal = PromTheme.spaces.medium, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Unlike the rows that wrap their icons in rememberVectorPainter, this one
                        // passes the vector directly to Icon's imageVector overload. Either way a
                        // vector icon is drawn.
                        Icon(
                            imageVector = PromB2bIcons.Medium.ViberOutlined,
                            contentDescription = null,
                            tint = PromTheme.colors.black.primary,
                        )
                        Spacer(Modifier.width(PromTheme.spaces.medium))
                        Text(
                            text = stringResource(R.string.order_details_actions_viber),
                            color = PromTheme.colors.black.primary,
                            style = PromTheme.typography.bodyMedium,
                        )
                    }
                }
                // WhatsApp is the third row gated by isShowPhone.
                if (isShowPhone) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onWhatsAppClicked)
                            .padding(horizontal = PromTheme.spaces.medium, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = PromIcons.Logo.Whatsapp,
                            contentDescription = null,
                            tint = PromTheme.colors.black.primary,
                        )
                        Spacer(Modifier.width(PromTheme.spaces.medium))
                        Text(
                            text = stringResource(R.string.order_details_actions_whatsapp),
                            color = PromTheme.colors.black.primary,
                            style = PromTheme.typography.bodyMedium,
                        )
                    }
                }
                // The SMS row has no condition and appears for every combination of flags.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onSmsClicked)
                        .padding(horizontal = PromTheme.spaces.medium, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = PromB2bIcons.Medium.Comment,
                        contentDescription = null,
                        tint = PromTheme.colors.black.primary,
                    )
                    Spacer(Modifier.width(PromTheme.spaces.medium))
                    Text(
                        text = stringResource(R.string.order_details_actions_sms),
                        color = PromTheme.colors.black.primary,
                        style = PromTheme.typography.bodyMedium,
                    )
                }
                // The email row is also unconditional. Even with all three flags false, the list
                // still shows SMS and email.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onEmailClicked)
                        .padding(horizontal = PromTheme.spaces.medium, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = rememberVectorPainter(PromIcons.Default.Email),
                        contentDescription = null,
                        tint = PromTheme.colors.black.primary,
                    )
                    Spacer(Modifier.width(PromTheme.spaces.medium))
                    Text(
                        text = stringResource(R.string.order_details_actions_email),
                        color = PromTheme.colors.black.primary,
                        style = PromTheme.typography.bodyMedium,
                    )
                }
                // The copy-order row is last in the list and appears only when isShowCopyOrder is
                // true.
                if (isShowCopyOrder) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onCopyOrderClicked)
                            .padding(horizontal = PromTheme.spaces.medium, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = rememberVectorPainter(PromIcons.Default.Copy),
                            contentDescription = null,
                            tint = PromTheme.colors.black.primary,
                        )
                        Spacer(Modifier.width(PromTheme.spaces.medium))
                        Text(
                            text = stringResource(R.string.order_details_actions_copy_order),
                            color = PromTheme.colors.black.primary,
                            style = PromTheme.typography.bodyMedium,
                        )
                    }
                }
                // Adds medium-height space after the last visible row, whichever row that is, so
                // the list never ends flush with its bottom edge.
                Spacer(Modifier.height(PromTheme.spaces.medium))
            }
        }
    }
}

/**
 * The preview sets every flag to true so all seven rows render, and passes empty lambdas, so taps
 * in the preview have no effect.
 */
@Preview
@Composable
private fun Preview_ContactActionsContent() {
    ContactActionsDialogContent(
        modifier = Modifier,
        isShowPhone = true,
        isShowCopyOrder = true,
        isShowChat = true,
        onPhoneClicked = {},
        onChatClicked = {},
        onViberClicked = {},
        onWhatsAppClicked = {},
        onSmsClicked = {},
        onEmailClicked = {},
        onCopyOrderClicked = {}
    )
}
