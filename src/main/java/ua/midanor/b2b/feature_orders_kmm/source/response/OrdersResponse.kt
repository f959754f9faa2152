/*
 * Describes the JSON body of an orders-list response as kotlinx.serialization classes: the top
 * level carries a status string, a count, one page of orders and its pagination, and each order
 * nests its items, labels, payment info and promotion. @SerialName maps the server's keys onto
 * property names, and no property has a default value, so under kotlinx.serialization's default
 * settings every key must be present and only the nullable ones may hold null.
 */
package ua.midanor.b2b.feature_orders_kmm.source.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.feature_orders_kmm.source.dto.OrderStatusDTO

@Serializable
data class OrdersResponse(
    val status: String,
    @SerialName("num_orders") val itemsCount: Int,
    val orders: List<OrderDTO>,
    val pagination: Pagination,
) {

    /**
     * status, labels and added_items are non-null, so a JSON null in any of them fails the whole
     * decode; price_text and total_with_applied_special_offer arrive as text, while
     * special_offer_discount is a number.
     */
    @Serializable
    data class OrderDTO(
        val id: Long,
        @SerialName("created") val time: String,
        @SerialName("cart_id") val cartId: Long,
        @SerialName("is_read") val isRead: Boolean,
        @SerialName("delivery_city") val deliveryCity: String,
        @SerialName("delivery_option_name") val deliveryOptionName: String?,
        @SerialName("payment_option_type") val paymentOptionType: String?,
        @SerialName("payment_option_name") val paymentOptionName: String?,
        @SerialName("client_id") val clientId: Long?,
        @SerialName("client_first_name") val clientFirstName: String?,
        @SerialName("client_last_name") val clientLastName: String?,
        @SerialName("client_phone") val clientPhone: String?,
        @SerialName("cancellation_reason") val cancellationReason: Long?,
        @SerialName("contact_now_id") val contactNowId: Long?,
        val status: OrderStatusDTO,
        val labels: List<OrderLabelDTO>,
        @SerialName("added_items") val products: List<OrderItemDTO>,
        val context: Long?,
        @SerialName("price_text") val price: String,
        @SerialName("total_with_applied_special_offer") val specialOfferPrice: String?,
        @SerialName("special_offer_discount") val specialOfferDiscount: Double?,
        @SerialName("source_map") val source: String?,
        @SerialName("payment_info") val paymentInfo: PaymentInfoDTO?,
        @SerialName("dont_call_customer_back") val isNotCallCustomer: Boolean?,
        @SerialName("ps_promotion") val psPromotion: PsPromotionDTO?,
    )

    /**
     * Unlike the order keys, these keys are camelCase; quantity is a Double, so fractional amounts
     * decode, and price may be null while image must be a string.
     */
    @Serializable
    data class OrderItemDTO(
        @SerialName("productId") val id: Long,
        val name: String?,
        val sku: String,
        val price: String?,
        val quantity: Double,
        val measureUnit: String,
        @SerialName("image") val imageUrl: String,
        val url: String?,
        @SerialName("shortage") val isShortage: Boolean,
        @SerialName("onDisplay") val isOnDisplay: Boolean,
    )

    @Serializable
    data class OrderLabelDTO(
        val id: Long,
        val name: String,
    )

    /**
     * last_page may be null, but num_pages may not.
     */
    @Serializable
    data class Pagination(
        @SerialName("current_page") val currentPage: Int,
        @SerialName("last_page") val lastPage: Int?,
        @SerialName("num_pages") val numPages: Int,
        @SerialName("items_per_page") val itemsPerPage: Int,
    )

    /**
     * Both keys accept null, so an order can carry this object with neither status set.
     */
    @Serializable
    data class PaymentInfoDTO(
        @SerialName("evopay_status_text") val evopayStatusText: String?,
        @SerialName("evopay_status") val evopayStatus: String?,
    )

    @Serializable
    data class PsPromotionDTO(
        val label: String?,
    )
}
