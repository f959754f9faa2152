/*
 * Supplies a fixed sample of the cart-item editing sheet, so it can be drawn without real order
 * data. A composable lambda draws ModifyCartItemDialogContent with one hard-coded cart item and a
 * deletable config. Every callback does nothing, so no tap changes state.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.details.bottomsheets.ModifyCartItemBottomDialogFragment
import ua.midanor.b2b.feature_orders_kmm.models.details.CartItemDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.PresenceTypeDomain

/**
 * This is a getter, so each read of the property builds a new lambda rather than returning a
 * stored one. The currency string is passed twice with the same value: inside the cart item and as
 * its own argument.
 */
val ModifyCartItemSheetPreview: @Composable () -> Unit
    get() = {
        ModifyCartItemDialogContent(
            modifier = Modifier.testTag("Preview_ModifyCartItemSheet/ModifyCartItemDialogContent"),
            config = ModifyCartItemBottomDialogFragment.Config(
                cartItem = CartItemDomain(
                    id = 1234772391,
                    productId = 1448843266,
                    name = "OnePlus 9 Pro 8/256GB",
                    discount = null,
                    wholesalePrice = 1000.00,
                    wholesaleFromCount = 32.0,
                    priceWithoutDiscount = "1200 грн",
                    priceWithCurrency = "1000 грн x 10 шт.",
                    quantity = 0.0,
                    quantityWithPrice = "1000 грн",
                    measureUnit = "шт.",
                    presence = PresenceTypeDomain.ORDER,
                    currency = "грн.",
                    amountLeft = 37.0,
                    price = 1.0,
                    image = "https://images.shop.example/4031203628_w200_h200_oneplus-9-pro.jpg",
                    sku = "1234",
                    isGift = false
                ),
                isDeletable = true
            ),
            currency = "грн.",
            onEditClicked = {},
            onSaveClicked = {},
            onRemoveClicked = {}
        )
    }
