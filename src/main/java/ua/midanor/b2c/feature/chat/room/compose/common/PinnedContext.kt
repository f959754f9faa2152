/*
 * Draws a pinned chat context, either an order or a product, and turns every tap on it into a
 * RoomIntent for the caller's onRoomIntent callback. PinnedContext picks what to draw and which
 * intent to send by checking the RoomUiPinnedContext subtype and the isBuyer flag.
 * OrderPinnedContextHeader draws the order-only header and gets its click handler from
 * PinnedContext. No state is kept here beyond a remembered string resource id, so each
 * recomposition rebuilds the click handlers from the current context.
 */
package ua.midanor.b2c.feature.chat.room.compose.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.component.chat.room.compose.common.ProductMiniCard
import ua.midanor.b2c.component.chat.room.compose.common.buildOrderTitle
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.feature.chat.R
import ua.midanor.b2c.feature.chat.room.models.RoomUiPinnedContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomContextMessageIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomIntent
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

/**
 * Shows a pinned order or product as a header (orders only), a product mini card and an action
 * button. Every tap sends an intent with isPinnedContext = true.
 */
@Composable
fun PinnedContext(
    modifier: Modifier,
    context: RoomUiPinnedContext,
    isBuyer: Boolean,
    onRoomIntent: (RoomIntent) -> Unit,
) {
    // The content lambda emits up to three pieces in this order: the order header, the product
    // mini card and the action button. A product context therefore starts directly with the card.
    PinnedContextContainer(modifier = modifier) {

        // The smart cast to Order gives access to orderId, totalPrice and items, which the Product
        // subtype does not supply to this function. The header tap sends no product id.
        if (context is RoomUiPinnedContext.Order) {
            OrderPinnedContextHeader(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 8.dp),
                orderId = context.orderId,
                totalPrice = context.totalPrice,
                items = context.items,
                onClick = {
                    onRoomIntent(
                        RoomContextMessageIntent.ContextClicked(
                            messageId = context.messageId,
                            productId = null,
                            isPinnedContext = true,
                        ),
                    )
                },
            )
        }

        // fillMaxWidth comes before clickable, so the tap area spans the full row width. The later
        // horizontal padding then insets only the card's content, not the clickable region.
        val clickableModifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = {
                    when (context) {
                        is RoomUiPinnedContext.Order ->
                            onRoomIntent(
                                RoomContextMessageIntent.ContextClicked(
                                    messageId = context.orderId,
                                    productId = context.productId,
                                    isPinnedContext = true,
                                ),
                            )

                        is RoomUiPinnedContext.Product ->
                            if (isBuyer)
                                // For a product, the role picks the intent. A buyer sends
                                // ContextClicked, and anyone else sends
                                // ContextBuyOrMakeOrderClicked. Both carry the message and product
                                // ids.
                                onRoomIntent(
                                    RoomContextMessageIntent.ContextClicked(
                                        messageId = context.messageId,
                                        productId = context.productId,
                                        isPinnedContext = true,
                                    ),
                                )
                            else
                                onRoomIntent(
                                    RoomContextMessageIntent.ContextBuyOrMakeOrderClicked(
                                        messageId = context.messageId,
                                        productId = context.productId,
                                        isPinnedContext = true,
                                    ),
                                )
                    }
                },
            )

        // Padding is appended to clickableModifier, so the 12 dp margin sits inside the clickable
        // bounds. The "pinnedContext" prefix namespaces the card's test tags.
        ProductMiniCard(
            modifier = clickableModifier.padding(horizontal = 12.dp),
            imageUrl = context.imageUrl,
            title = context.name,
            price = context.priceWithCurrency,
            testTagPrefix = "pinnedContext",
        )

        // The remember is keyed on both isBuyer and context, so the id is recomputed whenever
        // either changes. For example, a Product context with isBuyer = false resolves to the
        // create-order string, and the same product with isBuyer = true resolves to the buy
        // string.
        val buttonTextId: Int =
            remember(isBuyer, context) {
                // This when needs no else branch because it covers both RoomUiPinnedContext
                // subtypes used here. A further subtype would need its own string here and in the
                // two click handlers.
                when (context) {
                    is RoomUiPinnedContext.Order -> R.string.feature_chat_button_show_order

                    is RoomUiPinnedContext.Product ->
                        if (isBuyer)
                            R.string.feature_chat_button_buy
                        else
                            R.string.feature_chat_button_create_order
                }
            }
        // The button routes taps like the card does, with the same buyer/non-buyer split for
        // products. For an order, though, it passes a null product id. Its label comes from
        // buttonTextId, so the text and the action follow the same branch.
        PromButton(
            onClick = {
                when (context) {
                    is RoomUiPinnedContext.Order ->
                        onRoomIntent(
                            RoomContextMessageIntent.ContextClicked(
                                messageId = context.orderId,
                                productId = null,
                                isPinnedContext = true,
                            ),
                        )

                    is RoomUiPinnedContext.Product ->
                        if (isBuyer)
                            onRoomIntent(
                                RoomContextMessageIntent.ContextClicked(
                                    messageId = context.messageId,
                                    productId = context.productId,
                                    isPinnedContext = true,
                                ),
                            )
                        else
                            onRoomIntent(
                                RoomContextMessageIntent.ContextBuyOrMakeOrderClicked(
                                    messageId = context.messageId,
                                    productId = context.productId,
                                    isPinnedContext = true,
                                ),
                            )
                }
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(horizontal = 12.dp)
                    .testTag("pinnedContextActionButton"),
            type = ButtonType.SECONDARY,
            text = stringResource(id = buttonTextId),
        )
    }
}

/**
 * Draws the order header as a top row, with the order title on the left and the total price on the
 * right, and an item-count caption below it. Only the title reacts to taps, through the caller's
 * onClick.
 */
@Composable
private fun OrderPinnedContextHeader(
    modifier: Modifier,
    orderId: String,
    totalPrice: String,
    items: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the title to the start and the price to the end. Both texts are
        // limited to one line and ellipsized, so a long order title cannot wrap the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // clickable is attached to this Text alone, so taps on the price or the caption do
            // nothing.
            Text(
                modifier =
                    Modifier
                        .testTag("pinnedContextOrderNumber")
                        .clickable(onClick = onClick),
                text = buildOrderTitle(orderId = orderId),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PromTheme.typography.labelMedium,
            )

            Text(
                modifier =
                    Modifier
                        .testTag("pinnedContextOrderTotalPrice"),
                text = totalPrice,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PromTheme.typography.labelMedium,
            )
        }
        // items is passed as the format argument of a string resource. For example, 3 fills the
        // resource's template with 3, and zero is formatted the same way without any special case.
        // The text is drawn in a smaller, muted style below the row.
        Text(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp)
                    .testTag("pinnedContextOrderProductCount"),
            text =
                stringResource(
                    id = R.string.feature_chat_order_totals_formatted,
                    items,
                ),
            color = PromTheme.colors.black.shade700,
            style = PromTheme.typography.captionSmall,
        )
    }
}

@ThemedPreviews
@Composable
private fun PinnedContextPreview() {
    LocalizedPreviewContainer {
    }
}
