/*
 * Turns one order-details response into the domain model shown on the order screen. The invoke
 * operator first maps the payment-provider status, the order status, the cart and the optional
 * payment-in-parts block. It then reuses those results to fill the output, so isEditable and
 * hasDiscount are derived from the already mapped values rather than from the raw response. The
 * time is reformatted with the current language code, and the currency symbol comes from the build
 * configuration.
 */
package ua.midanor.b2b.feature_orders_kmm.mapper

import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.feature_orders_kmm.models.common.EvoStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.isAnyOfList
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.PaymentInPartsDomain
import ua.midanor.b2b.feature_orders_kmm.models.mapPaymentTypeFromString
import ua.midanor.b2b.feature_orders_kmm.source.response.OrderDetailsResponse

class OrderDetailsMapper(
    private val dateFormatter: DateFormatter,
    private val languageCodeProvider: LanguageCodeProvider,
    private val buildConfigProvider: BuildConfigProvider
) {

    /**
     * Missing boolean flags become false, and a time the formatter returns as null becomes an
     * empty string through orEmpty; other nullable fields pass through as they are.
     */
    operator fun invoke(from: OrderDetailsResponse.OrderDetailDTO): OrderDetailsDomain {
        val evoPay = mapStringEvoStatusToEvoStatusDomain(from.evopayStatus, from.evopayStatusText)
        val orderStatus = from.status.toStatusDomain()
        val cartRemote = from.cart.toCartDomain()

        // Kept as a separate value because isEditable switches to a different rule whenever this
        // is non-null.
        val paymentInParts = from.paymentInParts
            ?.let { paymentInPartsRemote ->
                paymentInPartsRemote.toPaymentInPartsDomain()
            }

        return OrderDetailsDomain(
            id = from.id,
            status = orderStatus,
            time = dateFormatter.format(
                from.time,
                formatIn = DateFormat.ISO,
                formatOut = DateFormat.DAY_MONTH_YEAR_HOUR_MINUTE_SHORT_SYMBOLS_DIVIDER,
                locale = languageCodeProvider.getCode()
            ).orEmpty(),
            clientId = from.clientId,
            clientFullName = from.clientFullName,
            clientPhone = from.clientPhone,
            clientNotes = from.clientNotes,
            deliveryCity = from.deliveryCity,
            deliveryAddress = from.deliveryAddress,
            deliveryCompleteDestination = from.deliveryAddressString(),
            deliveryOptionName = from.deliveryInfo?.name,
            deliveryOptionType = mapStringDeliveryTypeToDeliveryTypeDomain(from.deliveryInfo?.type),
            deliveryOptionId = from.deliveryOptionId?.toString(),
            declarationId = from.deliveryInfo?.declarationId,
            deliveryServiceSignature = from.deliveryServiceSignature,
            source = from.source,
            note = from.note,
            paymentOptionId = from.paymentOptionId,
            paymentOptionName = from.paymentOptionName,
            paymentOptionType = mapPaymentTypeFromString(from.paymentOptionType),
            paymentInParts = paymentInParts,
            isNotCallCustomer = from.isNotCallCustomer ?: false,
            hasBanners = from.hasOrderBanners ?: false,
            hasPromPayFreeDelivery = from.hasPromPayFreeDelivery,
            evoStatus = evoPay,
            psPromotion = from.psPromotion?.let { it.toPsPromotionDomain() },
            cart = cartRemote,
            userId = from.userId,
            isEditable = isEditable(evoPay, orderStatus, paymentInParts),
            hasDiscount = cartRemote.discount != 0.0,
            currencySymbol = buildConfigProvider.currencySymbol
        )
    }

    /**
     * Joins the delivery option name with the address, or with the city when the address is null
     * or empty, adding a comma only if the builder already holds text; length here is the
     * builder's own. Example: name Courier and address Main 1 give "Courier, Main 1"; no name, no
     * address and city Kyiv give "Kyiv"; nothing present gives an empty string.
     */
    private fun OrderDetailsResponse.OrderDetailDTO.deliveryAddressString() = buildString {
        deliveryInfo?.name?.let { append(it) }
        if (!deliveryAddress.isNullOrEmpty()) {
            append(
                when (length) {
                    0 -> deliveryAddress
                    else -> ", $deliveryAddress"
                }
            )
        } else if (!deliveryCity.isNullOrEmpty()) {
            append(
                when (length) {
                    0 -> deliveryCity
                    else -> ", $deliveryCity"
                }
            )
        }
    }

    /**
     * Decides whether the order may still be changed, using one of two rules picked by whether
     * payment in parts exists.
     */
    fun isEditable(
        evoPayStatus: EvoStatusDomain,
        orderStatus: OrderStatusDomain?,
        paymentInParts: PaymentInPartsDomain?
    ) = if (paymentInParts == null) {
        // Without payment in parts, a Paid, Refund or Credit payment status blocks editing, and so
        // does a canceled or done order; a null order status does not block editing by itself.
        !(evoPayStatus is EvoStatusDomain.Paid ||
                evoPayStatus is EvoStatusDomain.Refund ||
                evoPayStatus is EvoStatusDomain.Credit ||
                orderStatus?.type == OrderStatusDomain.Type.CANCELED ||
                orderStatus?.type == OrderStatusDomain.Type.DONE)
    } else {
        // With payment in parts the payment-provider status is ignored, and only a canceled or
        // done order or the readonly flag of the parts block blocks editing.
        !orderStatus?.type.isAnyOfList(listOf(OrderStatusDomain.Type.CANCELED, OrderStatusDomain.Type.DONE)) &&
                !paymentInParts.readonly
    }

}
