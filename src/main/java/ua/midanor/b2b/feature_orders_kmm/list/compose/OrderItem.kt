/*
 * Renders one order as a card row of an orders list, plus a shimmer placeholder that takes its
 * place while loading. OrderItem reads every value straight from the domain OrderItem model. A
 * fixed 56dp left column holds the first product's image and up to three badges. A weighted right
 * column stacks the id, status label and time, then a product summary, optional client and
 * delivery lines, and the price. Both composables build the same card shape from isFirst and
 * isLast, so neighbouring rows join into one rounded block, and the private test tags let UI tests
 * find each text.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderItem
import ua.midanor.b2b.feature_orders_kmm.models.PaymentOptionType
import ua.midanor.b2b.feature_orders_kmm.models.common.EvoStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2c.core.design.composable.label.PromLabel
import ua.midanor.b2c.core.design.extension.shimmerBackground
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Delivery
import ua.midanor.b2c.core.design.icon.default_.User
import ua.midanor.b2c.core.design.icon.logo.PaymentByParts
import ua.midanor.b2c.core.design.icon.logo.PromOplata
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.PromTheme.shapes
import ua.midanor.b2c.core.design.theme.PromTheme.spaces
import ua.midanor.b2c.core.design.theme.PromTheme.typography
import ua.midanor.b2c.core.design.theme.model.bold
import ua.midanor.b2c.core.design.theme.model.strikethrough
import ua.midanor.core.compose.composables.PromAsyncImage
import ua.midanor.core.compose.composables.PromBadgeIcon
import ua.midanor.core.compose.icons.PromB2bIcons
import ua.midanor.core.compose.icons.promb2bicons.doNotCall
import ua.midanor.core.compose.icons.promb2bicons.Region

/**
 * Holds no state of its own and shows only what order carries. The caller sets isFirst and isLast
 * from the row's place in its group. Clicks are not handled here but are passed back, with the
 * order, to the two lambdas.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun OrderItem(
    modifier: Modifier = Modifier,
    order: OrderItem,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    onOrderClicked: (order: OrderItem) -> Unit,
    onOrderLongClicked: (order: OrderItem) -> Unit
) {
    // Only the outer edges of a group of items get rounded corners
    val shape = when {
        // Example: a group with a single order passes both flags as true and gets all four corners
        // rounded at 8dp. A middle row passes neither and gets square corners.
        isFirst && isLast -> RoundedCornerShape(8.dp)
        // Checked after the both-true case, so a first row that is also the last never lands here.
        isFirst -> RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        isLast -> RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
        else -> RectangleShape
    }
    // Clipping before combinedClickable keeps the press indication inside the rounded corners. The
    // same shape also goes to Card so its background matches the clip.
    Card(
        modifier = modifier
            .clip(shape = shape)
            .combinedClickable(
                onLongClick = { onOrderLongClicked.invoke(order) },
            ) {
                // This trailing lambda is the plain onClick. Both handlers receive the same order
                // instance the row was drawn from.
                onOrderClicked.invoke(order)
            }
            .testTag(OrdersListTestTag.LIST_ITEM_ORDER),
        shape = shape,
        backgroundColor = PromTheme.colors.white,
        elevation = 0.dp
    ) {
        // The medium padding surrounds both columns, which are laid out left to right with a fixed
        // spacer between them.
        Row(
            modifier = Modifier.padding(spaces.medium),
        ) {
            Column(
                modifier = Modifier.width(56.dp),
            ) {
                // Only the first product supplies the thumbnail. With no products this is null,
                // and an empty URL is passed to PromAsyncImage.
                val orderProduct = order.products.firstOrNull()
                PromAsyncImage(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(shape = shapes.xs)
                        .border(
                            BorderStroke(
                                width = 1.dp,
                                color = PromTheme.colors.black.shade400
                            ), shape = shapes.xs
                        ),
                    imageUrl = orderProduct?.imageUrl.orEmpty(),
                )
                Spacer(modifier = Modifier.height(spaces.small))
                // At most three badges can appear. With two per row in the 56dp column, a third
                // wraps onto a second, centred row.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spaces.xSmall, Alignment.CenterHorizontally),
                    maxItemsInEachRow = 2
                ) {
                    // The when has no else branch, so it must cover every PaymentOptionType value;
                    // a new value needs a branch here before the code compiles.
                    val paymentOption = when (order.paymentOptionType) {
                        PaymentOptionType.EVO_PAY -> PromIcons.Logo.PromOplata
                        PaymentOptionType.PAY_IN_PARTS -> PromIcons.Logo.PaymentByParts
                    }
                    // The payment badge appears only when evoStatus is known. Its icon comes from
                    // the payment type and its colour from the status, falling back to violet for
                    // any status other than Credit, Refund or Failure.
                    if (order.evoStatus != EvoStatusDomain.Unknown) {
                        PromBadgeIcon(
                            modifier = Modifier,
                            painter = rememberVectorPainter(image = paymentOption),
                            color = when (order.evoStatus) {
                                is EvoStatusDomain.Credit -> PromTheme.colors.green
                                is EvoStatusDomain.Refund -> PromTheme.colors.orange
                                is EvoStatusDomain.Failure -> PromTheme.colors.red
                                else -> PromTheme.colors.violet
                            },
                            false,
                        )
                    }
                    // Only whether the label is present matters here; its content is not shown,
                    // just a blue delivery badge.
                    if (order.freeDeliveryLabel != null) {
                        PromBadgeIcon(
                            painter = rememberVectorPainter(image = PromIcons.Default.Delivery),
                            color = PromTheme.colors.blue,
                        )
                    }
                    // Driven only by the isNotCallCustomerBack flag, in black, and independent of
                    // the other two badges.
                    if (order.isNotCallCustomerBack) {
                        PromBadgeIcon(
                            painter = rememberVectorPainter(image = PromB2bIcons.Medium.doNotCall),
                            color = PromTheme.colors.black,
                        )
                    }
                }
            }

            Spacer(
                modifier = Modifier
                    .width(spaces.medium),
            )
            // The weight lets this column take all the width left after the 56dp column and the
            // medium spacer, so long texts wrap or cut off here rather than pushing the image
            // aside.
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spaces.small),
                ) {
                    // The id is shown as given, after a numero sign, with no formatting.
                    Text(
                        text = "№ ${order.id}",
                        color = PromTheme.colors.black.primary,
                        style = typography.captionSmall,
                        modifier = Modifier.testTag(OrdersListTestTag.OrderItem.ORDER_ID)
                    )
                    // Weighting the box makes it take the spare width, so the time text sits at
                    // the row's end and the label starts right after the id.
                    Box(modifier = Modifier
                        .weight(1f),
                        contentAlignment = Alignment.TopStart) {
                        // The text semantics repeat the status title, so tests and accessibility
                        // services can read it from the node that carries the ORDER_STATUS tag.
                        PromLabel(
                            modifier = Modifier
                                .semantics { text = AnnotatedString(order.status.title) }
                                .testTag(OrdersListTestTag.OrderItem.ORDER_STATUS),
                            text = order.status.title,
                            backgroundColor = when(order.status.type) {
                                // Background and text colours come from two parallel whens on the
                                // status type. Any type not listed falls back to the blue pair, so
                                // a new type should be added to both whens together.
                                OrderStatusDomain.Type.NEW -> PromTheme.colors.green.shade50
                                OrderStatusDomain.Type.ACCEPTED -> PromTheme.colors.orange.shade50
                                OrderStatusDomain.Type.DONE -> PromTheme.colors.black.shade50
                                OrderStatusDomain.Type.CANCELED -> PromTheme.colors.red.shade50
                                OrderStatusDomain.Type.PAID -> PromTheme.colors.violet.shade50
                                else -> PromTheme.colors.blue.shade50
                            },
                            textColor = when(order.status.type) {
                                OrderStatusDomain.Type.NEW -> PromTheme.colors.green.shade700
                                OrderStatusDomain.Type.ACCEPTED -> PromTheme.colors.orange.shade900
                                OrderStatusDomain.Type.DONE -> PromTheme.colors.black.primary
                                OrderStatusDomain.Type.CANCELED -> PromTheme.colors.red.shade900
                                OrderStatusDomain.Type.PAID -> PromTheme.colors.violet.shade500
                                else -> PromTheme.colors.blue.primary
                            },
                        )
                    }
                    // timeByDay is shown as it is; no date formatting happens here.
                    Text(
                        text = order.timeByDay,
                        color = PromTheme.colors.black.shade700,
                        style = typography.captionSmall,
                        modifier = Modifier.testTag(OrdersListTestTag.OrderItem.ORDER_CREATE_TIME)
                    )
                }

                Spacer(modifier = Modifier
                    .height(spaces.small))
                // Example: no products gives the no-goods string and one product gives its title.
                // Three products pick the plural form for quantity 3 and pass 3 and the first
                // product's title as format arguments.
                val text = when (order.products.size) {
                    0 -> stringResource(R.string.orders_list_no_goods_label)
                    1 -> order.products[0].title
                    else -> pluralStringResource(
                        R.plurals.count_products,
                        order.products.size,
                        order.products.size,
                        order.products[0].title
                    )
                }
                // Capped at two lines so a long product title cannot stretch the row.
                Text(
                    text = text,
                    color = PromTheme.colors.black.primary,
                    style = typography.bodyMedium,
                    modifier = Modifier
                        .testTag(OrdersListTestTag.OrderItem.ORDER_PRODUCT_NAME),
                    maxLines = 2
                )

                Spacer(
                    modifier = Modifier
                        .height(spaces.small),
                )
                // The row appears when at least one name part is set. Both parts are always joined
                // with a single space.
                if (order.clientFirstName.isNotEmpty() || order.clientLastName.isNotEmpty()) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = PromIcons.Default.User,
                            contentDescription = null,
                            tint = PromTheme.colors.black.shade700,
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(Modifier.width(spaces.xSmall))
                        Text(
                            text = "${order.clientFirstName} ${order.clientLastName}",
                            color = PromTheme.colors.black.shade700,
                            style = typography.captionSmall,
                            modifier = Modifier.testTag(OrdersListTestTag.OrderItem.ORDER_CLIENT_NAME)
                        )
                    }
                    // This xSmall gap belongs to the client block, so it disappears along with the
                    // row when both names are empty.
                    Spacer(Modifier.height(spaces.xSmall))
                }
                // The delivery line depends on the option name alone, so an order with a city but
                // no option name shows no delivery line.
                if (order.deliveryOptionName.isNotEmpty()) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = PromB2bIcons.Small.Region,
                            contentDescription = null,
                            tint = PromTheme.colors.black.shade700
                        )
                        Spacer(Modifier.width(spaces.xSmall))
                        // Inside this block the option name is not empty. The text is either the
                        // city and the option, for example city "City" and option "Courier" give
                        // "City, Courier", or just the option when the city is empty.
                        val deliveryName = if (order.deliveryOptionName.isNotEmpty()
                            && order.deliveryCity.isNotEmpty()
                        ) {
                            "${order.deliveryCity}, ${order.deliveryOptionName}"
                        } else if (order.deliveryOptionName.isNotEmpty() && order.deliveryCity.isEmpty()) {
                            order.deliveryOptionName
                        } else { order.deliveryCity }
                        Text(
                            text = deliveryName,
                            color = PromTheme.colors.black.shade700,
                            style = typography.captionSmall,
                            modifier = Modifier.testTag(OrdersListTestTag.OrderItem.ORDER_DELIVERY_NAME)
                        )
                    }
                }
                Spacer(Modifier.height(spaces.small))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(spaces.small),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The discounted price, when present, is shown with the regular one struck through
                    Text(
                        text = order.priceWithAppliedSpecialOffer.ifEmpty { order.price },
                        color = PromTheme.colors.black.shade900,
                        style = typography.bodyMedium.bold,
                        modifier = Modifier.testTag(OrdersListTestTag.OrderItem.ORDER_PRICE)
                    )
                    // Example: a special price of "90" and a price of "100" show a bold "90"
                    // followed by a struck-through "100". With an empty special price the bold
                    // text falls back to "100" and this second text is skipped. The check is on
                    // strings, so any non-empty special price counts, even one equal to the
                    // regular price.
                    if (order.priceWithAppliedSpecialOffer.isNotEmpty()) {
                        Text(
                            text = order.price,
                            color = PromTheme.colors.black.shade700,
                            style = typography.captionSmall.strikethrough,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Loading placeholder for one row. It shapes its card by the same isFirst and isLast rule as
 * OrderItem, so placeholders group into the same rounded block. It takes no modifier and handles
 * no clicks.
 */
@Composable
fun ShimmerOrderItem(
    isFirst: Boolean = false,
    isLast: Boolean = false
) {
    // Repeats OrderItem's corner logic; the two must change together for loading rows and loaded
    // rows to line up.
    val shape = when {
        isFirst && isLast -> RoundedCornerShape(8.dp)
        isFirst -> RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        isLast -> RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
        else -> RectangleShape
    }
    Card(
        modifier = Modifier
            .clip(shape),
        shape = shape,
        backgroundColor = PromTheme.colors.white,
        elevation = 0.dp
    ) {
        // The shimmer is applied both to the padded layout and to each PreviewBox, always with the
        // black palette and 2dp corners.
        ConstraintLayout(
            modifier = Modifier
                .padding(spaces.medium)
                .shimmerBackground(
                    palette = PromTheme.colors.black,
                    shape = RoundedCornerShape(2.dp)
                ),
        ) {
            // The box sizes echo the loaded row: a 56dp square for the thumbnail, 12dp-high text
            // lines, and a 24dp-high block. The box without a width stretches across.
            PreviewBox(height = 56.dp, width = 56.dp)
            PreviewBox(width = 80.dp, height = 12.dp)
            PreviewBox(height = 12.dp)
            PreviewBox(height = 12.dp, width = 67.dp)
            PreviewBox(height = 24.dp, width = 56.dp)
        }
    }
}

/**
 * The preview wraps the placeholder in PromTheme because colours, spaces and shapes are read from
 * it. With the default flags the card has square corners.
 */
@Preview
@Composable
private fun Preview_ShimmerOrderItem() {
    PromTheme {
        ShimmerOrderItem()
    }
}

/**
 * Private to this file, so these tags are attached only here, and UI tests must match the same
 * literal strings to find the nodes.
 */
private object OrdersListTestTag {

    /**
     * Tags the whole card, while the nested OrderItem tags mark single texts inside it.
     */
    const val LIST_ITEM_ORDER = "item_orders_list"

    object OrderItem {
        const val ORDER_ID = "tv_order_id"
        const val ORDER_CREATE_TIME = "tv_order_create_time"
        const val ORDER_STATUS = "tv_order_status"
        const val ORDER_PRODUCT_NAME = "tv_order_product_name"
        const val ORDER_PRICE = "tv_order_price"
        const val ORDER_DELIVERY_NAME = "tv_order_delivery_name"
        const val ORDER_CLIENT_NAME = "tv_order_client_name"
    }
}

/**
 * One grey placeholder block of the loading row; without a width it fills the row.
 */
@Composable
private fun PreviewBox(height: Dp, width: Dp? = null) {
    // Height is set first and the shimmer last, so the shimmer covers exactly the sized area
    // chosen by the width branch.
    Box(
        modifier = Modifier
            .height(height)
            .then(if (width != null) Modifier.width(width) else Modifier.fillMaxWidth())
            .shimmerBackground(palette = PromTheme.colors.black, shape = RoundedCornerShape(2.dp))
    )
}
