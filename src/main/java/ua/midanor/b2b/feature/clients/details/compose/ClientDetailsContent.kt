/*
 * Renders a client's detail screen in Compose from one ClientContentUiState.ClientContent
 * snapshot. It shows a white header with avatar initials, the name, an orders badge and a rating
 * label, then a card with phone, email and note rows, an optional all-orders row, and an optional
 * bottom button pushed to the bottom by a weighted spacer. Most user actions leave only through
 * sendEvent as ClientDetailsIntent values. Tapping a filled phone or email row instead opens the
 * dialer or an email app directly. When type is PHONE or EMAIL, the matching row reports its
 * laid-out position through tooltipCalculation so the caller can place a tooltip.
 */
package ua.midanor.b2b.feature.clients.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.core.clients.domain.models.ClientRating
import ua.midanor.b2b.core.extensions.openEmailActivity
import ua.midanor.b2b.core_kmm.ext.formatPrice
import ua.midanor.b2b.core_kmm.ext.removeSpaces
import ua.midanor.b2b.feature.clients.details.mvi.ClientDetailsIntent
import ua.midanor.b2b.feature.clients.details.mvi.ClientDetailsState
import ua.midanor.b2b.feature.clients.details.mvi.models.ClientContentUiState
import ua.midanor.b2b.feature.clients.details.mvi.models.ClientDetailsTooltip
import ua.midanor.b2b.feature_clients_kmm.R
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Cart
import ua.midanor.b2c.core.design.icon.default_.Email
import ua.midanor.b2c.core.design.icon.default_.Phone
import ua.midanor.b2c.core.design.icon.default_.Plus
import ua.midanor.b2c.core.design.icon.default_.Right
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.ClientRatingLabel
import ua.midanor.core.compose.composables.CopyableString
import ua.midanor.core.compose.composables.MenuItem
import ua.midanor.core.compose.composables.NewClientRatingLabel
import ua.midanor.core.compose.extensions.noRippleClickable
import ua.midanor.core.compose.extensions.tooltip
import ua.midanor.core.compose.icons.PromB2bIcons
import ua.midanor.core.compose.icons.promb2bicons.Note

/**
 * Stateless: everything drawn comes from the parameters, so any change must arrive as a new state.
 * With type left null, no row reports its position and tooltipCalculation is never called.
 */
@Composable
internal fun ClientDetailsContent(
    modifier: Modifier = Modifier,
    state: ClientContentUiState.ClientContent,
    sendEvent: (ClientDetailsIntent) -> Unit,
    tooltipCalculation: (tooltip: ClientDetailsTooltip?) -> Unit,
    type: ClientDetailsState.ClientDetailsTooltipType? = null
) {
    // Composition locals can only be read during composition, not inside the click lambdas below,
    // so both handlers are captured here and closed over by those lambdas.
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // fillMaxSize gives this column a bounded height, which the weighted Spacer near the end needs
    // in order to push the bottom button down.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        Column(
            modifier = Modifier
                .background(PromTheme.colors.white)
                .fillMaxWidth()
                .padding(PromTheme.spaces.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed 64dp circle whose fill and text colors both come from
            // avatarStyle.avatarStyle, so initials stay readable on each background.
            Box(
                modifier = Modifier
                    .background(
                        color = state.avatarStyle.avatarStyle.backgroundColor,
                        shape = CircleShape
                    )
                    .size(64.dp),
                contentAlignment = Alignment.Center
            ) {
                // Empty initials fall back to client_empty_initials rather than leaving an empty
                // circle.
                Text(
                    text = state.avatarStyle.text
                        .ifEmpty { stringResource(id = R.string.client_empty_initials) },
                    style = PromTheme.typography.h1.copy(
                        color = state.avatarStyle.avatarStyle.textColor
                    )
                )
            }
            Spacer(modifier = Modifier.height(PromTheme.spaces.small))
            // Empty fullName falls back to client_empty_name.
            Text(
                state.fullName.ifEmpty { stringResource(id = R.string.client_empty_name) },
                style = PromTheme.typography.labelLarge
            )
            Spacer(modifier = Modifier.height(PromTheme.spaces.small))
            // The badge appears only for a positive count. pluralStringResource uses count both to
            // choose the plural form and as the first format argument, with the price formatted by
            // formatPrice and currencySymbol as the second. For example, count 3 picks the form
            // for 3 and receives 3 and the formatted total.
            if (state.ordersState.count > 0) {
                Text(
                    text = pluralStringResource(
                        id = R.plurals.clients_list_order_info,
                        count = state.ordersState.count,
                        state.ordersState.count,
                        state.ordersState.totalSum.formatPrice(state.ordersState.currencySymbol),
                    ),
                    style = PromTheme.typography.captionSmall.copy(color = PromTheme.colors.green.primary),
                    modifier = Modifier
                        .background(
                            color = PromTheme.colors.green.shade50,
                            shape = RoundedCornerShape(20.dp),
                        )
                        .padding(
                            horizontal = PromTheme.spaces.small,
                            vertical = PromTheme.spaces.xxSmall
                        )
                )
            }
            Spacer(modifier = Modifier.height(PromTheme.spaces.small))
            // NewClient shows the new-client label, and Rating shows successfulPercent. Any other
            // rating value renders nothing, so the header then ends with just the spacer.
            when (val rating = state.rating) {
                is ClientRating.NewClient -> {
                    NewClientRatingLabel(Modifier, false)
                }

                is ClientRating.Rating -> {
                    ClientRatingLabel(Modifier, false, rating.successfulPercent)
                }

                else -> Unit
            }
        }
        // Second section: the contact card and, when there are orders, the all-orders row, both
        // inset by medium padding.
        Column(
            modifier = Modifier.padding(PromTheme.spaces.medium),
            verticalArrangement = Arrangement.Top
        ) {
            // One white rounded card holds the phone, email and note rows, stacked top to bottom.
            Column(
                modifier = Modifier
                    .background(
                        color = PromTheme.colors.white,
                        shape = PromTheme.shapes.m
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                // onGloballyPositioned runs after layout and can fire again when coordinates
                // change. While type stays PHONE, tooltipCalculation may therefore be called more
                // than once with fresh bounds.
                MenuItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            if (type == ClientDetailsState.ClientDetailsTooltipType.PHONE) {
                                tooltipCalculation(
                                    ClientDetailsTooltip(
                                        item = coordinates.tooltip()
                                    )
                                )
                            }
                        },
                    iconStart = {
                        Icon(
                            painter = rememberVectorPainter(image = PromIcons.Default.Phone),
                            contentDescription = null,
                            tint = if (state.phone.isEmpty()) PromTheme.colors.black.shade700 else PromTheme.colors.black.primary
                        )
                    },
                    iconEnd = {},
                    caption = stringResource(id = R.string.client_edit_phone_hint),
                    text = state.phone,
                    textColor = if (state.phone.isEmpty()) PromTheme.colors.black.shade900 else PromTheme.colors.violet.primary,
                    copyableStrings = if (state.phone.isEmpty()) {
                        // An empty phone offers nothing to copy.
                        listOf()
                    } else {
                        // The copied phone has spaces stripped, in the same form that is dialed
                        // below.
                        listOf(
                            CopyableString(
                                R.string.client_details_copy_phone_label,
                                state.phone.removeSpaces()
                            )
                        )
                    },
                    onItemClicked = {
                        if (state.phone.isNotEmpty()) {
                            // Spaces are removed before building the tel: URI, so "12 34" becomes
                            // "tel:1234". A tap on an empty phone does nothing, unlike the email
                            // row, and the row text shows the raw, possibly empty, phone with no
                            // placeholder.
                            uriHandler.openUri("tel:${state.phone.removeSpaces()}")
                        }
                    },
                    testTag = "miPhone"
                )

                // Email row: the same tooltip reporting as the phone row, keyed on EMAIL instead.
                MenuItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            if (type == ClientDetailsState.ClientDetailsTooltipType.EMAIL) {
                                tooltipCalculation(
                                    ClientDetailsTooltip(
                                        item = coordinates.tooltip()
                                    )
                                )
                            }
                        },
                    iconStart = {
                        Icon(
                            painter = rememberVectorPainter(image = PromIcons.Default.Email),
                            contentDescription = null,
                            tint = if (state.email.isEmpty()) PromTheme.colors.black.shade700 else PromTheme.colors.black.primary
                        )
                    },
                    iconEnd = {
                        if (state.email.isEmpty()) {
                            // The plus icon appears only when no email is set, marking the row as
                            // an add action.
                            Icon(
                                painter = rememberVectorPainter(image = PromIcons.Default.Plus),
                                contentDescription = null,
                                tint = PromTheme.colors.black.shade700
                            )
                        }
                    },
                    caption = stringResource(id = R.string.client_edit_email_hint),
                    text = state.email.ifEmpty { stringResource(id = R.string.client_details_empty_field_placeholder) },
                    textColor = if (state.email.isEmpty()) PromTheme.colors.black.shade900 else PromTheme.colors.violet.primary,
                    copyableStrings = if (state.email.isEmpty()) {
                        listOf()
                    } else {
                        // The email is copied unchanged, with no space removal.
                        listOf(
                            CopyableString(
                                R.string.client_details_copy_email_label,
                                state.email
                            )
                        )
                    },
                    onItemClicked = {
                        if (state.email.isNotEmpty()) {
                            // A set email opens an email app through the context extension. An
                            // empty one sends AddEmailClick so the caller can start adding it.
                            context.openEmailActivity(state.email)
                        } else {
                            sendEvent(ClientDetailsIntent.AddEmailClick)
                        }
                    },
                    testTag = "miEmail"
                )

                // Note row: no tooltip reporting. hasDivider is false because this is the last row
                // in the card.
                MenuItem(
                    modifier = Modifier.fillMaxWidth(),
                    iconStart = {
                        Icon(
                            painter = rememberVectorPainter(image = PromB2bIcons.Medium.Note),
                            contentDescription = null,
                            tint = if (state.note.isEmpty()) PromTheme.colors.black.shade700 else PromTheme.colors.black.primary
                        )
                    },
                    iconEnd = {
                        if (state.note.isEmpty()) {
                            // An empty note gets a plus icon and a set note gets a right arrow,
                            // but both send the same NoteClick intent.
                            Icon(
                                painter = rememberVectorPainter(image = PromIcons.Default.Plus),
                                contentDescription = null,
                                tint = PromTheme.colors.black.shade700
                            )
                        } else {
                            Icon(
                                painter = rememberVectorPainter(image = PromIcons.Default.Right),
                                contentDescription = null,
                                tint = PromTheme.colors.black.shade700
                            )
                        }
                    },
                    caption = stringResource(id = R.string.client_note_label),
                    text = state.note.ifEmpty { stringResource(id = R.string.client_details_empty_field_placeholder) },
                    hasDivider = false,
                    onItemClicked = {
                        sendEvent(ClientDetailsIntent.NoteClick)
                    },
                    testTag = "miNote"
                )
            }
            // The all-orders row uses the same count > 0 condition as the header badge, so the two
            // appear together.
            if (state.ordersState.count > 0) {
                Spacer(modifier = Modifier.height(PromTheme.spaces.medium))

                // noRippleClickable comes before background and padding, so the whole padded,
                // rounded area is the tap target and gives no ripple feedback.
                Row(
                    modifier = Modifier
                        .noRippleClickable(
                            onClick = { sendEvent(ClientDetailsIntent.OrderListClick) }
                        )
                        .background(
                            color = PromTheme.colors.white,
                            shape = PromTheme.shapes.m
                        )
                        .fillMaxWidth()
                        .padding(
                            horizontal = PromTheme.spaces.medium,
                            vertical = PromTheme.spaces.little
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = rememberVectorPainter(image = PromIcons.Default.Cart),
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.width(PromTheme.spaces.medium))
                    // weight(1f) takes the spare width, pushing the count and arrow to the row's
                    // end.
                    Text(
                        text = stringResource(id = R.string.client_details_all_orders_label),
                        modifier = Modifier.weight(1f),
                        style = PromTheme.typography.bodyMedium
                    )
                    // The count is shown as a plain integer, without the plural text used in the
                    // header.
                    Text(
                        text = state.ordersState.count.toString(),
                        style = PromTheme.typography.bodyMedium.copy(color = PromTheme.colors.black.shade700)
                    )
                    Spacer(modifier = Modifier.width(PromTheme.spaces.small))
                    Icon(
                        painter = rememberVectorPainter(image = PromIcons.Default.Right),
                        contentDescription = null,
                        tint = PromTheme.colors.black.shade700
                    )
                }
            }
        }
        // The weight is measured inside the full-height outer column, so it absorbs the leftover
        // height and keeps the button at the bottom.
        Spacer(Modifier.weight(1f))
        // HIDDEN removes the button and its padding box entirely, so the empty label for HIDDEN is
        // never displayed here.
        if (state.bottomButtonType != ClientDetailsState.BottomButtonType.HIDDEN) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(PromTheme.spaces.medium),
                contentAlignment = Alignment.TopStart,
            ) {
                // CHANGE_CLIENT and CREATE_ORDER both send the same BottomButtonClick. Only the
                // label differs, so whoever handles the intent must tell them apart from its own
                // state.
                PromButton(
                    onClick = {
                        sendEvent(ClientDetailsIntent.BottomButtonClick)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    text = state.bottomButtonType.getButtonLabel(),
                    type = ButtonType.PRIMARY
                )
            }
        }
    }
}

/**
 * Composable because stringResource needs composition. The when has no else branch, so adding a
 * constant to BottomButtonType will not compile until it is mapped here.
 */
@Composable
private fun ClientDetailsState.BottomButtonType.getButtonLabel(): String =
    when (this) {
        // Empty string only to keep the when exhaustive. The caller's HIDDEN check prevents it
        // from being rendered.
        ClientDetailsState.BottomButtonType.HIDDEN -> ""
        ClientDetailsState.BottomButtonType.CHANGE_CLIENT -> stringResource(id = R.string.client_details_change_client)
        ClientDetailsState.BottomButtonType.CREATE_ORDER -> stringResource(id = R.string.client_details_new_order)
    }

/**
 * Preview with a default ClientContent and no-op callbacks. With type null, no row reports its
 * position.
 */
@Preview
@Composable
private fun ClientDetailsContent_Preview() {
    // PromTheme supplies the colors, spaces, shapes and typography that every PromTheme lookup in
    // the content reads.
    PromTheme {
        ClientDetailsContent(
            state = ClientContentUiState.ClientContent(),
            sendEvent = {},
            tooltipCalculation = {}
        )
    }
}
