/*
 * Builds the scrollable body of an order details screen in Jetpack Compose, from top to bottom: an
 * optional free-delivery banner, a status card, a waybill row, a grouped list of client, payment,
 * delivery, discount and note items, a product card, a price summary and, outside create mode,
 * history and delete actions. Each section reads only the OrderDetailsDomain and
 * OrderDetailsUIState passed in and reports taps through sendEvent. The waybill copy icon also
 * writes to clipboardManager. The function itself keeps no state except one remembered interaction
 * source. In create mode the client and delivery items write their on-screen position into the
 * shared tooltipCoord, so the caller can anchor a tooltip there, and many sections are skipped
 * when the field they depend on is null.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import coil.compose.AsyncImage
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.core_kmm.ext.stringDecimal
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.details.mvi.OrderDetailsUIState
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent.*
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.TooltipItem
import ua.midanor.core.compose.extensions.tooltip
import ua.midanor.core.compose.composables.ClickableText
import ua.midanor.core.compose.composables.CopyableString
import ua.midanor.core.compose.composables.MenuItem

/**
 * Renders inside the caller's BoxScope with a ScrollState the caller owns, so the scroll position
 * survives recomposition and the caller can read or drive it. tooltipCoord is written, never read,
 * here. The currency string is appended to amounts in the menu items and the summary block. The
 * product card and the extra-positions block use order.currencySymbol instead.
 */
@Composable
internal fun BoxScope.OrderDetailsBoxContent(
    scrollState: ScrollState,
    order: OrderDetailsDomain,
    state: OrderDetailsUIState,
    sendEvent: (OrderDetailsViewEvent) -> Unit,
    tooltipCoord: MutableState<TooltipItem?>,
    clipboardManager: ClipboardManager,
    currency: String
) {

    // A single vertically scrolling column holds every section, so all sections scroll together
    // and none of them scrolls on its own.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(PromTheme.spaces.medium)
    ) {

        // The banner needs both the order's hasBanners flag and a non-null freeDeliveryBanner in
        // the UI state. If either is missing, neither the banner nor its trailing spacer is drawn.
        if (order.hasBanners) {
            state.freeDeliveryBanner?.let { banner ->
                FreeDeliveryExpandable(
                    modifier = Modifier.testTag("OrderDetailsContent/FreeDeliveryExpandable"),
                    title = banner.bannerTitle,
                    description = banner.bannerDescription,
                    footer = banner.bannerFooter,
                    items = banner.bannerFields,
                    btnTitle = banner.detailsText,
                    link = banner.link,
                    onExpanded = { sendEvent(FreeDeliveryClicked) }
                )
                // The spacer sits inside the let block, so it is only added when the banner is
                // shown and no empty gap is left otherwise.
                Spacer(
                    modifier = Modifier
                        .height(PromTheme.spaces.medium)
                        .testTag("OrderDetailsContent/Spacer5")
                )
            }
        }

        // The status card and its spacer appear only when the order has a status.
        // OrderStatusCardContent receives the same tooltipCoord state as the rest of the screen.
        if (order.status != null) {

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("OrderDetailsContent/Card"),
                shape = PromTheme.shapes.m,
                elevation = 0.dp,
            ) {
                OrderStatusCardContent(order = order, state = state, tooltipCoord = tooltipCoord)
            }
            Spacer(
                modifier = Modifier
                    .height(PromTheme.spaces.medium)
                    .testTag("OrderDetailsContent/Spacer1")
            )
        }

        // The waybill row exists only while declarationId is non-null, and the non-null value
        // captured here is the one shown and copied.
        order.declarationId?.let { declarationId ->
            MenuItem(
                modifier = Modifier
                    .clip(PromTheme.shapes.m)
                    .background(PromTheme.colors.white)
                    .testTag("OrderDetailsContent/MenuItem"),
                iconStart = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_box),
                        contentDescription = stringResource(id = R.string.icon),
                        tint = PromTheme.colors.black.primary,
                        modifier = Modifier.size(PromTheme.sizes.xl)
                    )
                },
                additionalContent = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Only this small copy icon is clickable, not the whole row.
                        Icon(
                            modifier = Modifier
                                .size(PromTheme.sizes.m)
                                .clickable {
                                    // The number is placed on the clipboard first and
                                    // CopyTTNClicked is sent afterwards, so any handler of the
                                    // event can assume the copy has happened.
                                    clipboardManager.setText(AnnotatedString(declarationId))
                                    sendEvent(CopyTTNClicked)
                                },
                            painter = painterResource(R.drawable.ic_copy_tools_icon),
                            tint = PromTheme.colors.black.shade500,
                            contentDescription = stringResource(id = R.string.icon)
                        )
                    }
                },
                caption = stringResource(R.string.order_details_ttn),
                text = declarationId,
                hasDivider = false,
                testTag = "miDeclarationId"
            )
            Spacer(
                modifier = Modifier
                    .height(PromTheme.spaces.medium)
                    .testTag("OrderDetailsContent/Spacer9")
            )
        }

        // This column draws one white rounded background behind client, notes, payment, delivery,
        // discount and note items. The first item clips only its top corners and the last only its
        // bottom corners, so together they look like one card.
        Column(
            modifier = Modifier.background(PromTheme.colors.white, PromTheme.shapes.m)
        ) {

            // The caption is resolved once here and passed to the client item.
            val clientCopyItemMessage = stringResource(R.string.order_details_client)

            // The list holds zero, one or two entries, depending on which of name and phone are
            // non-null. For example, a client with a phone but no name yields only the phone
            // entry.
            val clientCopyDataList = buildList {
                order.clientFullName?.let { add(CopyableString(R.string.order_details_copy_client_name, it)) }
                order.clientPhone?.let { add(CopyableString(R.string.order_details_copy_client_phone, it)) }
            }

            // Copy actions are offered only when clientId is non-null. Otherwise an empty list is
            // passed even if a name or phone exists.
            MenuItem(
                modifier = Modifier
                    .clip(PromTheme.shapes.m.copy(bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)))
                    // Remembers where the client item is placed to anchor the tooltip
                    .onGloballyPositioned { coordinates ->
                        if (state.isCreateMode) {
                            // In create mode this and the delivery item both write the same
                            // tooltipCoord. Whichever positioning callback runs last decides where
                            // the tooltip is anchored. Outside create mode the value is left
                            // untouched.
                            tooltipCoord.value = coordinates.tooltip()
                        }
                    }
                    .testTag("OrderDetailsContent/MenuItem1"),
                iconStart = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_client_icon),
                        contentDescription = stringResource(id = R.string.icon),
                        tint = PromTheme.colors.black.primary,
                        modifier = Modifier.size(PromTheme.sizes.xl)
                    )
                },
                caption = clientCopyItemMessage,
                text = order.clientFullName,
                optionalText = order.clientPhone,
                copyableStrings = if (order.clientId != null) clientCopyDataList else emptyList(),
                onItemClicked = { sendEvent(ClientClicked) },
                testTag = "miClient",
                iconEnd = {
                    ClientCopySuffix(state)
                },
                bottomContent = {
                    ClientBottomContent(state)
                }
            )

            // Both null and empty notes hide this item, so an empty string never produces a blank
            // row.
            if (!order.clientNotes.isNullOrEmpty()) {
                MenuItem(
                    modifier = Modifier.testTag("OrderDetailsContent/MenuItem2"),
                    iconStart = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_note_icon),
                            contentDescription = stringResource(id = R.string.icon),
                            tint = PromTheme.colors.black.primary,
                            modifier = Modifier.size(PromTheme.sizes.xl)
                        )
                    },
                    caption = stringResource(id = R.string.order_details_client_notes),
                    text = order.clientNotes,
                    onItemClicked = { sendEvent(ClientNoteClicked) },
                    testTag = "miClientNotes"
                )
            }

            // The payment item is only enabled for editable orders. Its secondary line comes from
            // getPayInPartsText applied to the order's pay-in-parts data.
            MenuItem(
                modifier = Modifier.testTag("OrderDetailsContent/MenuItem3"),
                iconStart = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_payment_details_icon),
                        contentDescription = stringResource(id = R.string.icon),
                        tint = PromTheme.colors.black.primary,
                        modifier = Modifier.size(PromTheme.sizes.xl)
                    )
                },
                caption = stringResource(R.string.order_details_pay_variant),
                text = order.paymentOptionName,
                optionalText = getPayInPartsText(order.paymentInParts),
                isEnabled = order.isEditable,
                onItemClicked = { sendEvent(PaymentMethodClicked) },
                testTag = "miPaymentOption"
            )

            // Delivery is editable only for an existing, still active order that has products
            val isDeliveryEditable = !state.isCreateMode &&
                order.cart != null &&
                order.status?.type != OrderStatusDomain.Type.CANCELED &&
                order.status?.type != OrderStatusDomain.Type.DONE

            // A copy entry is added only when a delivery option name exists. It copies
            // deliveryCompleteDestination, not the option name. The list is passed even when the
            // item is disabled.
            val deliveryCopyDataList = buildList {
                if (order.deliveryOptionName != null) {
                    add(CopyableString(R.string.order_details_copy_delivery, order.deliveryCompleteDestination))
                }
            }

            // The delivery item's text is chosen in priority order: create mode, then a missing
            // option, then a missing cart, then the full destination.
            MenuItem(
                modifier = Modifier
                    // Remembers where the delivery item is placed to anchor the tooltip
                    .onGloballyPositioned { coordinates ->
                        if (state.isCreateMode) {
                            tooltipCoord.value = coordinates.tooltip()
                        }
                    }
                    .testTag("OrderDetailsContent/MenuItem4"),
                iconStart = {
                    Icon(
                        painter = painterResource(id = if (isDeliveryEditable) R.drawable.ic_delivery_icon else R.drawable.ic_non_editable_delivery_icon),
                        contentDescription = stringResource(id = R.string.icon),
                        tint = PromTheme.colors.black.primary,
                        modifier = Modifier.size(PromTheme.sizes.xl)
                    )
                },
                additionalContent = {
                    // A read-only delivery shows a tag beside the value. Only a non-empty option
                    // name gets the tag.
                    if (!isDeliveryEditable && order.deliveryOptionName?.isNotEmpty() == true) {
                        // For example, a DONE order with option name "Courier" shows the tag,
                        // while the same order with an empty name does not.
                        Tag()
                    }
                },
                caption = stringResource(R.string.order_details_delivery_variant),
                text = when {
                    // Create mode wins over everything else, so even an order with a known
                    // destination shows the disabled description here.
                    state.isCreateMode -> stringResource(R.string.order_details_delivery_disabled_description)
                    // A missing option is checked before a missing cart. With no option and no
                    // cart, the not-specified text is shown.
                    order.deliveryOptionName == null -> stringResource(R.string.not_specified)
                    // Reached only when an option exists but the cart is null, and it prompts to
                    // add a product instead of showing the destination.
                    order.cart == null -> stringResource(R.string.order_details_add_new_product_description)
                    else -> order.deliveryCompleteDestination
                },
                maxLines = Int.MAX_VALUE,
                isEnabled = isDeliveryEditable,
                copyableStrings = deliveryCopyDataList,
                onItemClicked = { sendEvent(ModifyDeliveryClicked) },
                testTag = "miDeliveryOption"
            )

            // Discount text also goes in order: no cart, then editable with no discount, then an
            // existing discount, then the no-discount label. The item is enabled only when the
            // order is editable and has a cart.
            MenuItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("OrderDetailsContent/MenuItem5"),
                iconStart = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_discount_icon),
                        contentDescription = stringResource(id = R.string.icon),
                        tint = PromTheme.colors.black.primary,
                        modifier = Modifier.size(PromTheme.sizes.xl)
                    )
                },
                caption = stringResource(id = R.string.discount_label),
                text = when {
                    // Checked first. This also lets the branch below read order.cart.discount
                    // without a null-safe call.
                    order.cart == null -> stringResource(id = R.string.order_details_add_new_product_description)
                    // For example, an editable order with no discount shows the add label, and a
                    // non-editable one falls through to the no-discount label.
                    !order.hasDiscount && order.isEditable -> stringResource(id = R.string.order_details_add)
                    // The discount is formatted with stringDecimal and followed by the currency
                    // parameter.
                    order.hasDiscount -> "${order.cart.discount.stringDecimal()} $currency"
                    else -> stringResource(id = R.string.no_discount_label)
                },
                isEnabled = order.isEditable && order.cart != null,
                onItemClicked = { sendEvent(OpenDiscountClicked) },
                testTag = "miDiscount"
            )

            // The last item in the group squares its top corners and keeps the rounded bottom, and
            // it drops its divider because nothing follows it.
            MenuItem(
                modifier = Modifier
                    .clip(PromTheme.shapes.m.copy(topStart = CornerSize(0.dp), topEnd = CornerSize(0.dp)))
                    .testTag("OrderDetailsContent/MenuItem6"),
                iconStart = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_note_icon),
                        contentDescription = stringResource(id = R.string.icon),
                        tint = PromTheme.colors.black.primary,
                        modifier = Modifier.size(PromTheme.sizes.xl)
                    )
                },
                caption = stringResource(R.string.order_details_note),
                text = order.note,
                hasDivider = false,
                onItemClicked = { sendEvent(OpenNoteClicked) },
                testTag = "miOrderNote"
            )
        }

        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.medium)
                .testTag("OrderDetailsContent/Spacer2")
        )

        Row(verticalAlignment = Alignment.CenterVertically) {

            // The count is zero when either the cart or its item list is null, so the label always
            // gets a number.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .testTag("OrderDetailsContent/Text4"),
                text = stringResource(R.string.order_details_goods_in_order, order.cart?.items?.size ?: 0),
                color = PromTheme.colors.black.primary,
                style = PromTheme.typography.labelLarge
            )

            // The add link appears only for editable orders, while the product card below sends
            // the same AddProductClicked on any order.
            if (order.isEditable) {

                ClickableText(
                    modifier = Modifier.testTag("OrderDetailsContent/ClickableText"),
                    text = stringResource(R.string.add),
                    style = PromTheme.typography.labelLarge,
                    tintColor = PromTheme.colors.violet,
                    onClick = { sendEvent(AddProductClicked) })
            }
        }

        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.small)
                .testTag("OrderDetailsContent/Spacer3")
        )

        // The product card summarises the cart: a thumbnail of the first item, the prices and a
        // short line naming the items.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("OrderDetailsContent/Card1"),
            shape = PromTheme.shapes.m,
            elevation = 0.dp
        ) {

            // The whole card is one click target sending AddProductClicked. indication = null
            // removes the press ripple, and the remembered MutableInteractionSource keeps the same
            // source across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    ) {
                        sendEvent(AddProductClicked)
                    }
                    .background(PromTheme.colors.white, PromTheme.shapes.m)
                    .padding(PromTheme.spaces.medium)
            ) {

                // When the first item has no image, or there is no cart or items, a small top
                // spacer keeps the text from sitting flush against the card edge.
                if (order.cart?.items?.firstOrNull()?.image == null) {
                    Spacer(
                        modifier = Modifier.height(PromTheme.spaces.small)
                    )
                }

                Row(modifier = Modifier.fillMaxWidth()) {

                    // Only the first item's image is shown, cropped to a square. The spacer after
                    // it is added only when the image is.
                    order.cart?.items?.firstOrNull()?.image?.let {

                        AsyncImage(
                            modifier = Modifier
                                .size(PromTheme.spaces.xxxLarge)
                                .clip(PromTheme.shapes.s),
                            contentScale = ContentScale.Crop,
                            model = it,
                            contentDescription = stringResource(id = R.string.icon)
                        )

                        Spacer(
                            modifier = Modifier.width(PromTheme.spaces.small)
                        )
                    }

                    // The weighted column takes the width left after the optional image.
                    Column(modifier = Modifier.weight(1f)) {

                        // The cart discount is printed in a faded, struck-through line, but only
                        // when hasDiscount is true. With no cart or no discount nothing is drawn.
                        // The unary plus is applied to the value before formatting.
                        order.cart?.discount?.takeIf {
                            order.hasDiscount
                        }?.apply {
                            Text(
                                text = "${(+this).stringDecimal()} ${order.currencySymbol}",
                                style = PromTheme.typography.h3,
                                color = PromTheme.colors.black.primary.copy(0.35f),
                                textDecoration = TextDecoration.LineThrough
                            )
                        }

                        // The price line is drawn only for a price above zero, so a zero or
                        // negative price leaves the line out entirely.
                        order.cart?.price?.takeIf {
                            it > 0
                        }?.apply {
                            Text(
                                text = "${stringDecimal()} ${order.currencySymbol}",
                                style = PromTheme.typography.h3,
                                color = PromTheme.colors.black.primary,
                            )
                        }

                        Row(modifier = Modifier.fillMaxWidth()) {

                            // The item line wraps to at most two lines and ends with an ellipsis
                            // when longer.
                            Text(
                                modifier = Modifier.weight(1f),
                                text = order.cart?.items?.let {

                                    // With one item the line is just its name. With more, it is
                                    // the first name plus the count of the rest. For example, 3
                                    // items give the first name and 2.
                                    if (it.size == 1) {
                                        it[0].name
                                    } else {
                                        "${it[0].name} и еще ${it.size - 1} товара(ов)"
                                    }

                                } ?: run {
                                    // Used when the cart or its item list is null.
                                    stringResource(R.string.order_details_no_items)
                                },
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                style = PromTheme.typography.captionSmall,
                                color = PromTheme.colors.black.primary
                            )

                            // A fixed 36 dp gap keeps space free to the right of the item text.
                            Spacer(
                                modifier = Modifier.width(36.dp)
                            )
                        }
                    }
                }
            }
        }

        // The whole summary, and the extra positions after it, appear only when a cart exists, and
        // they read the non-null cart captured here.
        order.cart?.let { cart ->
            Spacer(
                modifier = Modifier
                    .height(PromTheme.spaces.medium)
                    .testTag("OrderDetailsContent/Spacer10")
            )

            Text(
                modifier = Modifier.testTag("OrderDetailsContent/Text6"),
                text = stringResource(id = R.string.order_summary_label),
                style = PromTheme.typography.labelLarge,
                color = PromTheme.colors.black.primary
            )

            Spacer(
                modifier = Modifier
                    .height(PromTheme.spaces.small)
                    .testTag("OrderDetailsContent/Spacer11")
            )

            Column(
                modifier = Modifier.background(PromTheme.colors.white, PromTheme.shapes.m)
            ) {

                Spacer(
                    modifier = Modifier
                        .height(PromTheme.spaces.small)
                        .testTag("OrderDetailsContent/Spacer13")
                )

                // The discount line depends on the cart's own showDiscountCard flag, not on
                // order.hasDiscount as the product card does.
                if (cart.showDiscountCard) {
                    PricePosition(
                        modifier = Modifier.testTag("OrderDetailsContent/PricePosition"),
                        label = stringResource(id = R.string.discount_label),
                        amount = "${cart.discount.stringDecimal()} $currency"
                    )
                }

                // A promo line appears only for a non-empty code. A null promo discount is shown
                // as 0 followed by the currency.
                if (!cart.promoCode.isNullOrEmpty()) {
                    PricePosition(
                        modifier = Modifier.testTag("OrderDetailsContent/PricePosition1"),
                        label = stringResource(id = R.string.order_details_promocode, cart.promoCode),
                        amount = "${cart.promoCodeDiscount?.stringDecimal() ?: 0} $currency"
                    )
                }

                // Delivery amount rule: a positive price is printed with the currency. A price of
                // zero or less shows the free-delivery text when hasPromPayFreeDelivery is set,
                // and otherwise a clarify message.
                PricePosition(
                    modifier = Modifier.testTag("OrderDetailsContent/PricePosition2"),
                    label = stringResource(id = R.string.order_details_delivery),
                    amount = if (cart.deliveryPrice > 0) {
                        "${cart.deliveryPrice.stringDecimal()} $currency"
                    } else if (order.hasPromPayFreeDelivery) {
                        stringResource(id = R.string.order_details_free_delivery)
                    } else {
                        stringResource(id = R.string.order_details_delivery_clarify)
                    }
                )

                // A customer promotion line needs both a label and an amount text. It is
                // highlighted when the numeric amount is null, so text without a number stands
                // out.
                order.psPromotion?.customer?.let { customer ->

                    if (customer.label != null && customer.amountText != null) {

                        PricePosition(
                            modifier = Modifier.testTag("OrderDetailsContent/PricePosition4"),
                            label = customer.label,
                            amount = customer.amountText,
                            highlighted = customer.amount == null
                        )
                    }
                }

                Spacer(
                    modifier = Modifier
                        .height(PromTheme.spaces.small)
                        .testTag("OrderDetailsContent/Spacer14")
                )

                // The divider separates the breakdown lines above from the total below.
                Divider(
                    modifier = Modifier.testTag("OrderDetailsContent/Divider1"),
                    color = PromTheme.colors.black.shade400
                )

                // The total is passed as finalPrice with no currency appended, and it is drawn
                // bold in the primary colour.
                PricePosition(
                    modifier = Modifier.testTag("OrderDetailsContent/PricePosition3"),
                    label = stringResource(id = R.string.order_details_total_pay),
                    labelColor = PromTheme.colors.black.primary,
                    amount = cart.finalPrice,
                    bolded = true
                )
            }

            // Extra positions shown in a separate block: merchant promotion and pay-in-parts commission
            val additionalPositions = mutableMapOf<String, String>().apply {
                // The map is keyed by label, so a second entry with the same label would replace
                // the first. mutableMapOf keeps insertion order, so the merchant line comes before
                // the commission.
                order.psPromotion?.merchant?.let { merchant ->
                    if (merchant.label != null && merchant.amountText != null) {
                        put(merchant.label, merchant.amountText)
                    }
                }

                // A missing pay-in-parts object or commission counts as 0.0, which the check below
                // then skips.
                val paymentInPartsCommissionAmount = order.paymentInParts?.commissionAmount ?: 0.0

                // Only a commission above zero is listed. For example, 0.0 adds nothing, while a
                // positive value adds a row with the commission label and its formatted amount.
                if (paymentInPartsCommissionAmount > 0) {
                    put(
                        stringResource(id = R.string.order_details_pay_in_parts_commission_label),
                        paymentInPartsCommissionAmount.stringDecimal()
                    )
                }
            }

            // The separate block and its spacer are drawn only when at least one extra position
            // was collected.
            if (additionalPositions.isNotEmpty()) {
                Spacer(
                    modifier = Modifier
                        .height(PromTheme.spaces.medium)
                        .testTag("OrderDetailsContent/Spacer12")
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(PromTheme.colors.white, PromTheme.shapes.m)
                ) {
                    // Each entry becomes a row with order.currencySymbol appended, and all rows
                    // share the same test tag.
                    for ((title, value) in additionalPositions) {
                        PricePosition(
                            modifier = Modifier.testTag("OrderDetailsContent/PricePosition5"),
                            label = title,
                            amount = "$value ${order.currencySymbol}"
                        )
                    }
                }
            }
        }

        // History and delete actions are shown only when the screen is not in create mode.
        if (state.isCreateMode.not()) {
            Spacer(
                modifier = Modifier
                    .height(PromTheme.spaces.medium)
                    .testTag("OrderDetailsContent/Spacer4")
            )

            // OrderDetailsHistoryMenuItem is called with sendEvent and its result is then invoked
            // to emit the content.
            OrderDetailsHistoryMenuItem(sendEvent = sendEvent)()

            Spacer(modifier = Modifier.height(PromTheme.spaces.medium))

            Card(
                modifier = Modifier.testTag("OrderDetailsContent/Card2"),
                shape = PromTheme.shapes.m,
                elevation = 0.dp,
            ) {

                // The outer row clips to the card shape and paints the white background behind the
                // action.
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                    .clip(PromTheme.shapes.m)
                    .background(PromTheme.colors.white)) {

                    // Only the padded, weighted inner row is clickable. It sends
                    // HandleOrderClicked even though it shows the delete icon and text.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                start = PromTheme.spaces.medium,
                                top = PromTheme.spaces.medium,
                                bottom = PromTheme.spaces.medium
                            )
                            .clickable { sendEvent(HandleOrderClicked) }
                    ) {

                        // The icon's content description reuses the delete-order text shown beside
                        // it.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_delete_order_icon),
                            tint = PromTheme.colors.black.shade300,
                            modifier = Modifier.size(PromTheme.sizes.xl),
                            contentDescription = stringResource(id = R.string.delete_order)
                        )

                        // A narrow gap separates the icon from its label.
                        Spacer(
                            modifier = Modifier.width(PromTheme.spaces.xSmall)
                        )

                        // The label repeats the same delete-order string used for the icon
                        // description.
                        Text(
                            text = stringResource(id = R.string.delete_order),
                            style = PromTheme.typography.bodyMedium,
                            color = PromTheme.colors.black.primary
                        )

                    }

                }

            }

        }
    }

}
