/*
 * Maps one order from the orders list response into a list item. Its time is formatted twice: once
 * as a relative or calendar label through formatDate, and once as an hours-and-minutes string.
 * Missing text fields are replaced with the -/- placeholder or an empty string, and the
 * payment-provider status is read from the nested payment info.
 */
package ua.midanor.b2b.feature_orders_kmm.mapper

import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.date.isTimeStampSameYear
import ua.midanor.b2b.core_kmm.date.isTodayForTimeStamp
import ua.midanor.b2b.core_kmm.date.isYesterdayForTimeStamp
import ua.midanor.b2b.feature_orders_kmm.list.OrdersListStringProvider
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderItem
import ua.midanor.b2b.feature_orders_kmm.models.mapPaymentTypeFromString
import ua.midanor.b2b.feature_orders_kmm.source.response.OrdersResponse

class OrderMapper(
    private val dateFormatter: DateFormatter,
    private val languageCodeProvider: LanguageCodeProvider,
    private val stringProvider: OrdersListStringProvider
) {

    /**
     * When paymentInfo is null, both status arguments are null, so evoStatus ends up Unknown.
     */
    operator fun invoke(order: OrdersResponse.OrderDTO): OrderItem {
        return OrderItem(
            id = order.id,
            cartId = order.cartId,
            status = order.status.toStatusDomain(),
            date = formatDate(order.time),
            timeByDay = dateFormatter.format(
                value = order.time,
                formatIn = DateFormat.ISO,
                formatOut = DateFormat.HOURS_MINUTES,
                locale = languageCodeProvider.getCode()
            ).orEmpty(),
            products = order.products.map { it.toOrderProductDomain() },
            price = order.price,
            priceWithAppliedSpecialOffer = order.specialOfferPrice.orEmpty(),
            deliveryOptionName = order.deliveryOptionName.orEmpty(),
            deliveryCity = order.deliveryCity,
            clientFirstName = order.clientFirstName ?: "-/-",
            clientLastName = order.clientLastName.orEmpty(),
            clientPhone = order.clientPhone ?: "-/-",
            source = order.source ?: "-/-",
            paymentOptionName = order.paymentOptionName ?: "-/-",
            paymentOptionType = mapPaymentTypeFromString(order.paymentOptionType),
            freeDeliveryLabel = order.psPromotion?.label,
            isNotCallCustomerBack =  order.isNotCallCustomer ?: false,
            evoStatus = mapStringEvoStatusToEvoStatusDomain(
                order.paymentInfo?.evopayStatus,
                order.paymentInfo?.evopayStatusText
            ),
        )
    }

    /**
     * Parses the timestamp once and picks a label from it: the today or yesterday text from the
     * string provider, day and month for a date in the current year, and otherwise day, month and
     * year.
     */
    private fun formatDate(time: String): String {
        val dateTime = dateFormatter.parse(
            time,
            format = DateFormat.ISO_BASE,
            locale = languageCodeProvider.getCode()
        )

        // Branch order matters because a today or yesterday timestamp would also pass the
        // same-year check; for example, a time from yesterday yields the yesterday string, not a
        // day-month date.
        return when {
            dateTime.isTodayForTimeStamp() -> stringProvider.getTodayString()
            dateTime.isYesterdayForTimeStamp() -> stringProvider.getYesterdayString()
            dateTime.isTimeStampSameYear() -> dateFormatter.format(
                timeMillis = dateTime,
                format = DateFormat.DAY_MONTH,
                locale = languageCodeProvider.getCode()
            )

            else -> dateFormatter.format(
                timeMillis = dateTime,
                format = DateFormat.DAY_MONTH_YEAR_SHORT_SYMBOLS,
                locale = languageCodeProvider.getCode()
            )
        }
    }
}
