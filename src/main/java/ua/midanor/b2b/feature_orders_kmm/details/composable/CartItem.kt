/*
 * Renders one line of an order's cart as a Compose row. The left side shows a product thumbnail,
 * with a discount or gift badge over it. The right side shows the name, presence, SKU, quantity
 * with price and the price row. A long press on the row opens a copy dropdown with the item's name
 * and SKU. Values come straight from the CartItemDomain fields. The only local state is the
 * dropdown's expanded flag, and the router that opens the product screen is fetched from the
 * current Koin scope.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.compose.currentKoinScope
import ua.midanor.b2b.core_kmm.ext.stringDecimal
import ua.midanor.b2b.core_ui.extensions.getStringOrPlaceholder
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.di.OrderDetailsRouter
import ua.midanor.b2b.feature_orders_kmm.models.details.CartItemDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.PresenceTypeDomain
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Gift
import ua.midanor.b2c.core.design.icon.default_.Sale
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold
import ua.midanor.b2c.core.design.theme.model.strikethrough
import ua.midanor.core.compose.composables.CopyDropdown
import ua.midanor.core.compose.composables.CopyableString
import ua.midanor.core.compose.composables.PromAsyncImage
import ua.midanor.core.compose.extensions.activity
import ua.midanor.core.compose.icons.PromB2bIcons
import ua.midanor.core.compose.icons.promb2bicons.check
import ua.midanor.core.compose.icons.promb2bicons.File

/**
 * Draws a single cart item. isPaidOrClosed removes the trailing more button and pads the price row
 * instead. isDebugMode replaces the loaded image with a plain gray box of the same size and shape,
 * which has no click handler. onMoreClicked is called only from that button, so it can never fire
 * for gifts or for paid or closed orders.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod")
fun CartItem(
    modifier: Modifier = Modifier,
    item: CartItemDomain,
    isPaidOrClosed: Boolean,
    onMoreClicked: () -> Unit,
    isDebugMode: Boolean = false,
) {
    val context = LocalContext.current

    // The activity is needed as the first argument of router.openProductActivity. When the context
    // extension yields null, the function returns before emitting any UI, so the item is simply
    // not drawn.
    val activity = context.activity ?: return

    // Set to true by the row's long press and back to false by the dropdown's dismiss callback.
    // remember keeps the value across recompositions of this item.
    var expanded by remember { mutableStateOf(false) }
    val getScope = currentKoinScope()
    // Keyed on the scope, so the router is looked up once per scope rather than on every
    // recomposition. It is fetched again only if currentKoinScope returns a different scope.
    val router = remember(getScope) { getScope.get<OrderDetailsRouter>() }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier is applied to this row, not to the outer Column, so the dropdown
        // below is not affected by it. combinedClickable needs an onClick, and the empty lambda
        // makes a plain tap do nothing while a long press opens the dropdown.
        Row(
            modifier = modifier
                .combinedClickable(
                    onLongClick = { expanded = true },
                    onClick = {},
                )
                .testTag("CartItem/Row"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The Box stacks its children, so the discount badge drawn after the image sits over
            // its top-start corner.
            Box(
                modifier = Modifier
                    .padding(PromTheme.spaces.medium),
                contentAlignment = Alignment.TopStart,
            ) {
                // The placeholder copies the image's size, clip and border, so the layout is the
                // same in both modes.
                if (isDebugMode) {
                    Box(
                        modifier = Modifier
                            .size(56.dp)
                            .clip(PromTheme.shapes.xs)
                            .background(Color.Gray)
                            .border(
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = PromTheme.colors.black.shade400,
                                ),
                                shape = PromTheme.shapes.xs,
                            ),
                    )
                } else {
                    // A null image URL is passed as an empty string. Tapping the image, unlike
                    // tapping the rest of the row, opens the product screen for item.productId.
                    PromAsyncImage(
                        modifier = Modifier
                            .size(56.dp)
                            .clip(PromTheme.shapes.xs)
                            .border(
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = PromTheme.colors.black.shade400,
                                ),
                                shape = PromTheme.shapes.xs,
                            )
                            .clickable { router.openProductActivity(activity, item.productId) }
                            .testTag("CartItem/PromAsyncImage"),
                        imageUrl = item.image.orEmpty(),
                    )
                }
                // The badge appears only when discount is non-null and strictly positive. A
                // discount of 0 or less, or null, draws nothing, and that holds for gifts too.
                if (item.discount != null) {
                    item.discount?.let { discount ->
                        if (discount > 0) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopStart)
                                    .padding(2.dp)
                                    .background(PromTheme.colors.yellow.shade500, PromTheme.shapes.xxs),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // Gifts show a gift icon in the yellow badge instead of the
                                // percentage text. tint is Unspecified, so the vector's own colors
                                // are kept.
                                if (item.isGift) {
                                    Icon(
                                        imageVector = PromIcons.Default.Gift,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(PromTheme.spaces.xSmall)
                                            .size(12.dp)
                                            .testTag("CartItem/Icon"),
                                        tint = Color.Unspecified,
                                    )
                                } else {
                                    // The label is built by string concatenation. For example, a
                                    // discount of 15 gives "-15%".
                                    Text(
                                        modifier = Modifier
                                            .padding(horizontal = PromTheme.spaces.xSmall)
                                            .testTag("CartItem/Text"),
                                        text = "-" + item.discount + "%",
                                        style = PromTheme.typography.captionSmall,
                                        color = PromTheme.colors.black.primary,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // weight(1f) gives this column all the width left after the image box, so long names
            // wrap instead of pushing past the row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f),
            ) {
                // Limited to four lines, so very long product names do not stretch the item's
                // height without bound.
                Text(
                    modifier = Modifier
                        .padding(top = PromTheme.spaces.medium, end = PromTheme.spaces.medium)
                        .testTag("CartItem/Text1"),
                    text = item.name.getStringOrPlaceholder(),
                    color = PromTheme.colors.black.shade900,
                    maxLines = 4,
                    style = PromTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier
                    .height(PromTheme.spaces.small)
                    .testTag("CartItem/Spacer"),)
                // The whole presence row, icon included, is skipped when presence is null.
                item.presence?.let { presence ->
                    Row(
                        modifier = Modifier
                            .padding(end = PromTheme.spaces.medium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon and the text below share the same rule: red only for
                        // NOT_AVAILABLE, gray for every other presence value.
                        Icon(
                            modifier = Modifier.testTag("CartItem/Icon1"),
                            imageVector = PromB2bIcons.Small.check,
                            contentDescription = null,
                            tint = if (presence == PresenceTypeDomain.NOT_AVAILABLE) {
                                PromTheme.colors.red.shade900
                            } else {
                                PromTheme.colors.black.shade700
                            },
                        )
                        Spacer(modifier = Modifier
                            .width(PromTheme.spaces.xSmall)
                            .testTag("CartItem/Spacer3"),)
                        // Joins the localized presence label with the remaining amount when
                        // amountLeft is non-null. For example, IN_STOCK with amountLeft 3 gives
                        // the in-stock string followed by " (" + the stringDecimal form of 3 +
                        // ")".
                        val presenceText = buildString {
                            // The when has no else branch and is used as a value, so it compiles
                            // only while these cases cover every PresenceTypeDomain value. Adding
                            // a new value requires a branch here.
                            val text: String = when (presence) {
                                PresenceTypeDomain.AVAILABLE -> stringResource(R.string.presence_avail)
                                PresenceTypeDomain.IN_STOCK -> stringResource(R.string.presence_in_stock)
                                PresenceTypeDomain.NOT_AVAILABLE -> stringResource(R.string.presence_not_avail)
                                PresenceTypeDomain.NONE -> stringResource(R.string.presence_none)
                                PresenceTypeDomain.ORDER -> stringResource(R.string.presence_order)
                                PresenceTypeDomain.SERVICE -> stringResource(R.string.presence_service)
                            }
                            append(text)
                            item.amountLeft?.let { amount ->
                                append(" (${amount.stringDecimal()})")
                            }
                        }

                        Text(
                            modifier = Modifier.testTag("CartItem/Text2"),
                            text = presenceText,
                            color = if (presence == PresenceTypeDomain.NOT_AVAILABLE) {
                                PromTheme.colors.red.shade900
                            } else {
                                PromTheme.colors.black.shade700
                            },
                            style = PromTheme.typography.captionSmall,
                        )
                    }
                }

                // This spacer is drawn even when the presence row is absent, so the gap before the
                // SKU row is always present.
                Spacer(modifier = Modifier
                    .height(PromTheme.spaces.xSmall)
                    .testTag("CartItem/Spacer1"),)

                // The property is read once into a local, and the null-or-empty check applies to
                // that value.
                val sku = item.sku
                if (!sku.isNullOrEmpty()) {
                    // The SKU row is shown only for a non-empty SKU. A null or "" SKU removes the
                    // icon and the text together.
                    Row(
                        modifier = Modifier
                            .padding(end = PromTheme.spaces.medium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            modifier = Modifier
                                .size(16.dp)
                                .testTag("CartItem/Icon2"),
                            imageVector = PromB2bIcons.Medium.File,
                            contentDescription = null,
                            tint = PromTheme.colors.black.shade700,
                        )
                        Spacer(modifier = Modifier
                            .width(PromTheme.spaces.xSmall)
                            .testTag("CartItem/Spacer4"),)
                        // item.sku is the format argument of the sku_code string resource.
                        Text(
                            modifier = Modifier.testTag("CartItem/Text3"),
                            text = stringResource(R.string.sku_code, item.sku),
                            color = PromTheme.colors.black.shade700,
                            style = PromTheme.typography.captionSmall,
                        )
                    }
                }

                // Like the spacer above, this one stays even when the SKU row is skipped.
                Spacer(modifier = Modifier
                    .height(PromTheme.spaces.xSmall)
                    .testTag("CartItem/Spacer2"),)

                // The quantity-with-price row has no condition and is drawn for every item.
                Row(
                    modifier = Modifier
                        .padding(end = PromTheme.spaces.medium),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        modifier = Modifier
                            .size(16.dp)
                            .testTag("CartItem/Icon3"),
                        imageVector = PromIcons.Default.Sale,
                        contentDescription = null,
                        tint = PromTheme.colors.black.shade700,
                    )
                    Spacer(modifier = Modifier
                        .width(PromTheme.spaces.xSmall)
                        .testTag("CartItem/Spacer5"),)
                    Text(
                        modifier = Modifier.testTag("CartItem/Text4"),
                        text = item.quantityWithPrice,
                        color = PromTheme.colors.black.shade700,
                        style = PromTheme.typography.captionSmall,
                    )
                }

                // The top and bottom padding is applied in exactly the cases where the more button
                // at the end of this row is left out: gifts, or paid or closed orders.
                Row(
                    modifier = if (item.isGift || isPaidOrClosed) {
                        Modifier.padding(top = PromTheme.spaces.medium, bottom = PromTheme.spaces.big)
                    } else {
                        Modifier
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Gifts show a fixed gift label in place of any price. The struck-through
                    // original price therefore appears only for non-gift items.
                    if (item.isGift) {
                        Text(
                            modifier = Modifier.testTag("CartItem/Text5"),
                            text = stringResource(R.string.order_details_gift_label),
                            color = PromTheme.colors.black.shade900,
                            style = PromTheme.typography.bodyMedium,
                        )
                    } else {
                        Text(
                            modifier = Modifier.testTag("CartItem/Text6"),
                            text = item.priceWithCurrency,
                            color = PromTheme.colors.black.shade900,
                            style = PromTheme.typography.bodyMedium.bold,
                        )
                        // The old price is drawn only when priceWithoutDiscount is non-null,
                        // struck through and placed 8dp after the current price.
                        item.priceWithoutDiscount?.let { priceWithoutDiscount ->
                            Text(
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .testTag("CartItem/Text7"),
                                text = priceWithoutDiscount,
                                color = PromTheme.colors.black.shade700,
                                style = PromTheme.typography.captionSmall.strikethrough,
                            )
                        }
                    }

                    // The weighted spacer takes up the free width so the button lands at the far
                    // end of the row. Both are left out under the same condition that adds padding
                    // above.
                    if (!item.isGift && !isPaidOrClosed) {
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .testTag("CartItem/Spacer6")
                        )
                        // Tapping the button forwards to onMoreClicked. The button's content
                        // lambda is empty.
                        IconButton(
                            modifier = Modifier.testTag("CartItem/IconButton"),
                            onClick = { onMoreClicked() }
                        ) {
                        }
                    }
                }
            }
        }
        // Opened by a long press on the item row
        CopyDropdown(
            Modifier.testTag("CartItem/CopyDropdown"),
            expanded,
            { expanded = false },
            buildList {
                // Only non-empty values are offered for copying. If both name and SKU are null or
                // empty, the dropdown receives an empty list.
                if (!item.name.isNullOrEmpty()) {
                    add(CopyableString(R.string.order_details_copy_cart_item_name, item.name))
                }
                if (!item.sku.isNullOrEmpty()) {
                    add(CopyableString(R.string.order_details_copy_cart_item_sku, item.sku))
                }
            },
        )
    }
}

/**
 * Wraps its content in PromTheme so that theme lookups resolve. The inner Row has no children, so
 * the preview draws nothing.
 */
@Composable
private fun Preview_CartItem() {
    PromTheme {
        Row {
        }
    }
}
