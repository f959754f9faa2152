/*
 * Serializable models for an order-details response that kotlinx.serialization decodes from JSON,
 * a wrapper holding a status string and one order with nested delivery and promotion types.
 * @SerialName maps snake_case JSON keys onto camelCase properties. No property has a default
 * value, so by default each key must be present in the JSON, even where the value may be null.
 */
package ua.midanor.b2b.feature_orders_kmm.source.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.feature_orders_kmm.source.dto.CartDTO
import ua.midanor.b2b.feature_orders_kmm.source.dto.OrderPaymentInPartsDTO
import ua.midanor.b2b.feature_orders_kmm.source.dto.OrderStatusDTO

/**
 * Both wrapper fields are non-null, so a payload without an "order" object fails to decode instead
 * of yielding a null order.
 */
@Serializable
data class OrderDetailsResponse(
    val status: String,
    val order: OrderDetailDTO
) {

    /**
     * The "created" key lands in time as an unparsed string. hasPromPayFreeDelivery, id, status,
     * source, cart and time are non-null, so a JSON null for any of them fails decoding, while the
     * other flags and fields accept null.
     */
    @Serializable
    data class OrderDetailDTO(
        val id: Long,
        @SerialName("created")
        val time: String,
        val note: String?,
        @SerialName("delivery_city")
        val deliveryCity: String?,
        @SerialName("delivery_address")
        val deliveryAddress: String?,
        @SerialName("delivery_service_signature")
        val deliveryServiceSignature: String?,
        @SerialName("delivery_option_id")
        val deliveryOptionId: Long?,
        @SerialName("payment_option_id")
        val paymentOptionId: Long?,
        @SerialName("payment_option_name")
        val paymentOptionName: String?,
        @SerialName("payment_option_type")
        val paymentOptionType: String?,
        @SerialName("rpay_parts_info")
        val paymentInParts: OrderPaymentInPartsDTO?,
        @SerialName("client_id")
        val clientId: Long?,
        @SerialName("client_notes")
        val clientNotes: String?,
        @SerialName("client_first_name")
        val clientFirstName: String?,
        @SerialName("client_full_name")
        val clientFullName: String?,
        @SerialName("client_phone")
        val clientPhone: String?,
        val status: OrderStatusDTO,
        @SerialName("source_map")
        val source: String,
        val cart: CartDTO,
        @SerialName("delivery_info")
        val deliveryInfo: DeliveryInfoDTO?,
        @SerialName("user_id")
        val userId: Long?,
        @SerialName("has_order_banners")
        val hasOrderBanners: Boolean?,
        @SerialName("has_order_prom_pay_promo_free_delivery")
        val hasPromPayFreeDelivery: Boolean,
        @SerialName("dont_call_customer_back")
        val isNotCallCustomer: Boolean?,
        @SerialName("evopay_status_text")
        val evopayStatusText: String?,
        @SerialName("evopay_status")
        val evopayStatus: String?,
        @SerialName("ps_promotion")
        val psPromotion: PsPromotionDTO?
    )

    /**
     * Every field is nullable, so a delivery block that has only some details still decodes.
     */
    @Serializable
    data class DeliveryInfoDTO(
        @SerialName("delivery_option_name")
        val name: String?,
        @SerialName("delivery_option_type")
        val type: String?,
        @SerialName("declaration_id")
        val declarationId: String?
    )

    /**
     * The payment info sits one level down under "low_cost_payment_info" and may be absent as a
     * whole.
     */
    @Serializable
    data class PsPromotionDTO(
        val group: String?,
        val label: String?,
        @SerialName("low_cost_payment_info")
        val info: PaymentInfoDTO?,
    ) {

        // Merchant and customer share SubjectDTO, so both sides carry the same label and amount
        // shape.
        @Serializable
        data class PaymentInfoDTO(
            @SerialName("status_label")
            val statusLabel: String?,
            val merchant: SubjectDTO?,
            val customer: SubjectDTO?,
        )

        // amount keeps the numeric value as a Double, and amountText holds a separate text form
        // sent alongside it.
        @Serializable
        data class SubjectDTO(
            val label: String?,
            val amount: Double?,
            @SerialName("amount_text")
            val amountText: String?,
        )
    }

}
