/*
 * Turns order details from the orders feature module into the network models the screens use.
 * `mapToOrderInfoModel` is the entry point: it delegates the cart to `mapToCartModel`, which maps
 * each item through `mapToCartItemModel`, and maps the status through `mapToOrderStatusDomain`.
 * Fields with no source in the domain get fixed empty or zero values.
 */
package com.zenrotia.ui.router

import com.zenrotia.data.model.network.orders.CartItemModel
import com.zenrotia.data.model.network.orders.CartModel
import com.zenrotia.data.model.network.orders.DeliveryInfoModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.StatusOrderModel
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_kmm.ext.stringDecimal
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.CartDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.CartItemDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain

fun OrderDetailsDomain.getDeliveryInfoModel(): DeliveryInfoModel {
    return DeliveryInfoModel(
        deliveryOptionName = deliveryOptionName,
        deliveryOptionType = deliveryOptionType.stringName,
        declarationId = declarationId
    )
}

fun OrderDetailsDomain.mapToOrderInfoModel(): OrderInfoModel {
    return OrderInfoModel().also {
        it.order_id = id
        // A null payment option id or client id becomes 0 instead of null.
        it.payment_option_id = paymentOptionId ?: 0
        it.cart = cart?.mapToCartModel()
        it.client_full_name = clientFullName
        it.client_phone = clientPhone
        it.client_id = clientId ?: 0
        it.client_notes = clientNotes
        it.created = time
        it.delivery_city = deliveryCity
        it.delivery_address = deliveryAddress
        // History is always empty here and `evopay_status` is always an empty string; only the
        // status text is carried over.
        it.history = arrayListOf()
        it.status = status?.mapToOrderStatusDomain()
        // The string id is parsed to a double and then truncated toward zero by `toLong`, so a
        // value of 3.7 would become 3.
        it.delivery_option_id = deliveryOptionId.doubleFromString().toLong()
        // `note` and `client_notes` both receive `clientNotes`.
        it.note = clientNotes
        // Builds the same values as `getDeliveryInfoModel`, and also copies them into the flat
        // `delivery_option_*` and `declaration_id` fields.
        it.delivery_info = DeliveryInfoModel(
            deliveryOptionName = deliveryOptionName,
            deliveryOptionType = deliveryOptionType.stringName,
            declarationId = declarationId
        )
        it.delivery_option_name = deliveryOptionName
        it.delivery_option_type = deliveryOptionType.stringName
        it.delivery_service_signature = deliveryServiceSignature
        it.payment_option_name = paymentOptionName
        it.declaration_id = declarationId
        it.evopay_status_text = evoStatus.title
        it.evopay_status = ""
        it.has_order_prom_pay_promo_free_delivery = hasPromPayFreeDelivery
        it.hasOrderBanners = hasBanners
    }
}

fun CartDomain.mapToCartModel(): CartModel {
    return CartModel().also {
        it.items = ArrayList(items.map { cartItemDomain ->
            cartItemDomain.mapToCartItemModel()
        })
        it.discount = discount.stringDecimal()
        it.savings = savings
        it.cart_id = id
        it.delivery_price = deliveryPrice.stringDecimal()
        // Both totals lists hold the single `finalPrice`, so no separate special-offer total is
        // kept.
        it.price_totals = ArrayList(listOf(finalPrice))
        it.total_with_applied_special_offer = ArrayList(listOf(finalPrice))
    }
}

fun CartItemDomain.mapToCartItemModel(): CartItemModel {
    return CartItemModel().also {
        it.is_gift = isGift
        it.product_id = productId
        // A null discount becomes 0.0.
        it.discounted_price = discount?.toDouble() ?: 0.0
        // The numeric price is parsed from the currency-formatted text, while `price_text` keeps
        // the raw string.
        it.price = priceWithCurrency.doubleFromString()
        // Stores the enum constant's name, or null when presence is absent.
        it.presence = presence?.name
        it.price_text = priceWithCurrency
        it.cart_item_id = id
        it.wholesale_prices = arrayListOf()
        it.available_in_warehouse = amountLeft?.stringDecimal()
        it.product_name = name
        it.quantity = quantity
        it.image = image
        it.sku = sku
    }
}

fun OrderStatusDomain.mapToOrderStatusDomain(): StatusOrderModel {
    return StatusOrderModel().also {
        it.title = title
        // Only `CUSTOM` statuses use their own id, falling back to 0 when it is null; every other
        // type takes the id fixed on its enum.
        it.id = when (type) {
            OrderStatusDomain.Type.CUSTOM -> id ?: 0
            else -> type.id
        }
        it.count = count
    }

}
