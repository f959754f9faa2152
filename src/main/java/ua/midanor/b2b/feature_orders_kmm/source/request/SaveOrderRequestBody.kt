/*
 * Describes the JSON body for saving an order, mapping each Kotlin property to its snake_case wire
 * key through kotlinx.serialization.
 */
package ua.midanor.b2b.feature_orders_kmm.source.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isCreatedInChat has no default, so it is the one value every caller must pass. All other
 * fields default to null, except isSendInvoice, which defaults to false. When decoding, a missing
 * created_in_chat key fails, while any other missing key simply takes its default.
 */
@Serializable
data class SaveOrderRequestBody(
    @SerialName("created_in_chat") val isCreatedInChat: Boolean,
    @SerialName("cart_id") val cartId: Long? = null,
    @SerialName("from_email") val clientEmail: String? = null,
    @SerialName("from_first_name") val clientFirstName: String? = null,
    @SerialName("from_last_name") val clientLastName: String? = null,
    @SerialName("from_second_name") val clientSecondName: String? = null,
    @SerialName("phone") val clientPhone: String? = null,
    @SerialName("address_region") val deliveryAddressRegion: String? = null,
    @SerialName("address_city") val deliveryAddressCity: String? = null,
    @SerialName("address_street") val deliveryAddressStreet: String? = null,
    @SerialName("address_zip_code") val deliveryAddressZipCode: String? = null,
    @SerialName("delivery_option") val deliveryOptionId: Long? = null,
    @SerialName("payment_option") val paymentOptionId: Long? = null,
    @SerialName("client_notes") val clientNotes: String? = null,
    @SerialName("send_invoice") val isSendInvoice: Boolean = false,
    @SerialName("order_note") val orderNotes: String? = null,
    @SerialName("promo_code") val promoCode: String? = null,
    @SerialName("special_offer_id") val specialOfferId: String? = null,
)
