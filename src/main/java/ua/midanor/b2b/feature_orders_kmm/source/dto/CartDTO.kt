/*
 * Describes the shopping cart payload as kotlinx.serialization data classes, mapping snake_case
 * JSON keys to Kotlin properties through SerialName. A cart holds its line items, and each item
 * may carry tiered wholesale prices. Nullable properties accept null, while non-null ones must
 * decode to a value.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three totals fields are lists of strings rather than numbers, so they stay as text, while
 * items must always decode as a list.
 */
@Serializable
data class CartDTO(
    @SerialName("cart_id") val id: Long,
    val savings: String?,
    val discount: Double?,
    @SerialName("delivery_price")val deliveryPrice: Double?,
    val items: List<CartItemDTO>,
    @SerialName("discounted_price_totals")val discountedPriceTotals: List<String>?,
    @SerialName("price_totals_with_modifiers")val totalWithModifiers: List<String>?,
    @SerialName("total_with_applied_special_offer")val totalWithAppliedSpecialOffer: List<String>?,
    @SerialName("special_offer_promocode")val promoCode: String?,
    @SerialName("special_offer_discount")val promoCodeDiscount: Double?
) {
    /**
     * quantity and availableAmountLeft are Doubles, so fractional amounts decode, and currency and
     * isGift cannot be null.
     */
    @Serializable
    data class CartItemDTO(
        @SerialName("cart_item_id") val id: Long,
        @SerialName("product_id") val productId: Long,
        @SerialName("product_name") val name: String?,
        @SerialName("price_text") val priceText: String?,
        val price: Double?,
        @SerialName("discounted_price")val discountedPrice: Double?,
        @SerialName("wholesale_prices")val wholesalePrice: List<WholesalePrice>?,
        val quantity: Double,
        val presence: String?,
        @SerialName("product_measure_unit") val measureUnit: String?,
        val currency: String,
        @SerialName("available_in_warehouse") val availableAmountLeft: Double?,
        @SerialName("selling_type") val sellingType: String?,
        @SerialName("is_gift")val isGift: Boolean,
        @SerialName("image")val imageUrl: String?,
        val sku: String?
    ) {
        /**
         * Each tier pairs a price with its minimum order quantity, and either value may be null.
         */
        @Serializable
        data class WholesalePrice(val price: Double?,
                                  @SerialName("min_order_quantity")val minOrderQuantity: Double?)
    }
}
