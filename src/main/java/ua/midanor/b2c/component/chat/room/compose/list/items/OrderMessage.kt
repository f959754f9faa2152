/*
 * Renders one order shared in a chat room as a white rounded card. It shows a header with the
 * order id and product count, the first product, an animated list of the remaining products, an
 * expand/collapse label, the total price, a "show order" button and the send time. The card keeps
 * no state of its own: expansion is read from `order.isOrderExpanded`, and every tap is reported
 * through `onUserInteraction` as a `UserInteraction` value for the caller to act on. Taps on the
 * header and on the button send `ContextClicked` with a null product id. Taps on a product card
 * send that product's id as a string, and taps on the label send `ExpandOrderClicked`.
 */
package ua.midanor.b2c.component.chat.room.compose.list.items

import kotlinx.collections.immutable.persistentListOf
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.component.chat.room.compose.UserInteraction
import ua.midanor.b2c.component.chat.room.compose.common.ProductCard
import ua.midanor.b2c.component.chat.room.compose.common.buildOrderTitle
import ua.midanor.b2c.component.chat.room.models.OrderProductRoomUi
import ua.midanor.b2c.component.chat.room.models.RoomUiMessage
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Right
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer
import ua.midanor.b2c.ui.compose.util.noRippleClickable

/**
 * Stateless card for one order message. To expand or collapse it, the caller must handle
 * `ExpandOrderClicked` and pass back a message whose `isOrderExpanded` is flipped, because tapping
 * the label alone changes nothing on screen.
 */
@Composable
fun OrderMessage(
    modifier: Modifier = Modifier,
    order: RoomUiMessage.OrderRoomUiMessage,
    onUserInteraction: (UserInteraction) -> Unit,
) {
    Column(
        modifier = modifier
            .background(
                color = PromTheme.colors.white,
                shape = PromTheme.shapes.m,
            )
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A header tap sends the same event as the button further down: `ContextClicked` with a
        // null product id, meaning the whole order rather than one product.
        OrderHeader(
            orderId = order.orderId,
            productsCount = order.productsCount,
            onOrderHeaderClick = {
                onUserInteraction(
                    UserInteraction.ContextClicked(order.id, null)
                )
            },
        )
        Spacer(Modifier.size(16.dp))
        // The first product is shown whether or not the order is expanded. `clickable` comes
        // before the horizontal `padding`, so the tap area spans the full width, padding included.
        // A null `priceWithCurrency` is shown as an empty string instead of failing.
        ProductCard(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        onUserInteraction(
                            UserInteraction.ContextClicked(order.id, order.firstProduct.id.toString())
                        )
                    }
                )
                .padding(horizontal = 12.dp),
            image = order.firstProduct.imageUrl,
            title = order.firstProduct.name,
            count = order.firstProduct.formattedQuantity,
            price = order.firstProduct.priceWithCurrency.orEmpty(),
            isGift = order.firstProduct.isGift,
        )
        Spacer(Modifier.size(16.dp))
        // Only the remaining products are animated in and out. The flag comes straight from the
        // model, so a change to `isOrderExpanded` on the next composition triggers the show or
        // hide animation.
        AnimatedVisibility(visible = order.isOrderExpanded) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                order.collapsedProducts.forEach {
                    // Here `padding(bottom)` is applied before `clickable`, so the 16dp gap under
                    // each card lies outside its tap area and acts as spacing between cards. The
                    // product id is turned into a string for the event, so it matches the id
                    // format sent for the first product.
                    ProductCard(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .fillMaxWidth()
                            .clickable(
                                onClick = {
                                    onUserInteraction(
                                        UserInteraction.ContextClicked(order.id, it.id.toString())
                                    )
                                }
                            )
                            .padding(horizontal = 12.dp),
                        image = it.imageUrl,
                        title = it.name,
                        count = it.formattedQuantity,
                        price = it.priceWithCurrency.orEmpty(),
                        isGift = it.isGift,
                    )
                }
            }
        }
        // Whether the toggle shows depends on `productsCount`, not on the size of
        // `collapsedProducts`. With a count of 1 there is nothing to reveal, so both the label and
        // its spacer are left out.
        if (order.productsCount > 1) {
            // The label only draws the current state. Its tap asks the caller to toggle, through
            // `ExpandOrderClicked` with the message id.
            ShowAllProductsLabel(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .noRippleClickable(
                        onClick = {
                            onUserInteraction(
                                UserInteraction.ExpandOrderClicked(order.id)
                            )
                        }
                    ),
                expanded = order.isOrderExpanded,
            )
            Spacer(Modifier.size(16.dp))
        }
        // A label and the total sit on one row at opposite ends, because `SpaceBetween` pushes
        // them apart. `totalPrice` is shown exactly as given, already formatted.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.order_sum),
                style = PromTheme.typography.labelLarge.copy(
                    color = PromTheme.colors.black.shade900
                )
            )
            Text(
                modifier = Modifier.testTag("orderContextTotalPrice"),
                text = order.totalPrice,
                style = PromTheme.typography.labelLarge.copy(
                    color = PromTheme.colors.black.shade900
                )
            )
        }
        Spacer(Modifier.size(16.dp))

        // This button is a second way to open the whole order, sending the same event as a header
        // tap.
        PromButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .testTag("orderContextActionButton"),
            onClick = { onUserInteraction(UserInteraction.ContextClicked(order.id, null)) },
            text = stringResource(R.string.button_show_order),
            type = ButtonType.SECONDARY,
        )

        Spacer(Modifier.size(8.dp))

        // The send time is right-aligned and kept to one line, with an ellipsis if it does not
        // fit.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .testTag("messageTime"),
            text = order.sendTime,
            color = PromTheme.colors.black.shade700,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PromTheme.typography.captionSmall,
        )
    }
}

/**
 * Draws the bold order title built by `buildOrderTitle` and, below it, a smaller line with the
 * formatted product count. Only the title is clickable.
 */
@Composable
private fun OrderHeader(
    orderId: String,
    productsCount: Int,
    onOrderHeaderClick: () -> Unit,
) {
    // The click handler is kept up to date with the latest one passed on each composition.
    val orderUserInteraction by rememberUpdatedState(onOrderHeaderClick)
    val startOrderText = buildOrderTitle(orderId)

    // `remember { { orderUserInteraction() } }` creates the click lambda once, so `clickable` gets
    // the same instance on every recomposition. Because it reads the delegated state each time it
    // is called, it still calls the newest handler passed in.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember { { orderUserInteraction() } })
            .padding(horizontal = 12.dp)
            .testTag("orderContextOrderId"),
        text = startOrderText,
        color = PromTheme.colors.black.shade900,
        style = PromTheme.typography.labelLarge.bold,
    )
    // `productsCount` is passed as the format argument of the string resource, so the text reads
    // the count directly, for example 11 in the preview.
    Text(
        modifier = Modifier
            .padding(start = 12.dp, top = 4.dp, end = 12.dp)
            .testTag("orderContextProductsQuantity"),
        text = stringResource(R.string.order_totals_formatted, productsCount),
        style = PromTheme.typography.bodyMedium.copy(color = PromTheme.colors.black.shade700)
    )
}

/**
 * The text and the arrow angle both follow `expanded`. The caller supplies the click handling
 * through `modifier`.
 */
@Composable
private fun ShowAllProductsLabel(modifier: Modifier, expanded: Boolean) {
    val text = stringResource(if (expanded) R.string.collapse else R.string.button_show_all_goods)
    // The right-pointing icon is turned 90° while collapsed and 270° while expanded. When
    // `expanded` changes, the angle animates between the two, so the arrow sweeps 180° and flips
    // direction instead of jumping.
    val degrees by animateFloatAsState(if (expanded) 270f else 90f, label = "degrees")

    // `mergeDescendants` makes the row a single accessibility and test node. The label text is set
    // explicitly as its semantics text, because the icon has a null content description and adds
    // nothing.
    Row(
        modifier = modifier.semantics(mergeDescendants = true) {
            this.text = AnnotatedString(text)
            testTag = "orderContextExpandButton"
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = PromTheme.colors.violet.shade500,
            style = PromTheme.typography.bodyMedium
        )
        Image(
            imageVector = PromIcons.Default.Right,
            contentDescription = null,
            modifier = Modifier.rotate(degrees),
            colorFilter = ColorFilter.tint(PromTheme.colors.violet.shade500)
        )
    }
}

/**
 * Preview of an expanded order. `productsCount` is 11 here while `collapsedProducts` holds four
 * items, which shows that the label depends on the count field alone. One product has an empty
 * image URL and an empty price, and gift and non-gift items appear side by side.
 */
@ThemedPreviews
@Composable
private fun OrderMessagePreview() {
    LocalizedPreviewContainer {
        OrderMessage(
            order = RoomUiMessage.OrderRoomUiMessage(
                id = "",
                offlineId = null,
                isFromOpponent = true,
                orderId = "#1",
                productsCount = 11,
                firstProduct = OrderProductRoomUi(
                    id = 0L,
                    name = "Світшот",
                    isGift = true,
                    imageUrl = "https://images.example/product1.jpg",
                    priceWithCurrency = "563 грн",
                    quantity = 5,
                    measureUnit = "шт.",
                    formattedQuantity = "5 шт."
                ),
                collapsedProducts = persistentListOf(
                    OrderProductRoomUi(
                        id = 0L,
                        name = "Кофта",
                        isGift = true,
                        imageUrl = "https://images.example/product2.jpg",
                        priceWithCurrency = "282 грн",
                        quantity = 3,
                        measureUnit = "шт.",
                        formattedQuantity = "3 шт."
                    ),
                    OrderProductRoomUi(
                        id = 0L,
                        name = "Футболка",
                        isGift = false,
                        imageUrl = "",
                        priceWithCurrency = "",
                        quantity = 3,
                        measureUnit = "шт.",
                        formattedQuantity = "3 шт."
                    ),
                    OrderProductRoomUi(
                        id = 0L,
                        name = "Шорти",
                        isGift = false,
                        imageUrl = "https://images.example/product3.jpg",
                        priceWithCurrency = "999 грн",
                        quantity = 1,
                        measureUnit = "шт.",
                        formattedQuantity = "1 шт."
                    ),
                    OrderProductRoomUi(
                        id = 0L,
                        name = "Тапочки",
                        isGift = false,
                        imageUrl = "https://images.example/product4.jpg",
                        priceWithCurrency = "1 грн",
                        quantity = 4,
                        measureUnit = "шт.",
                        formattedQuantity = "4 шт."
                    ),
                ),
                totalPrice = "2 052 грн",
                sendTime = "29 жовтня, 8:15",
                isOrderExpanded = true,
            ),
            onUserInteraction = {}
        )
    }
}
