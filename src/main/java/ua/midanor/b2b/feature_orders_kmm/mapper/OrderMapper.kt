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

/**
 * Maps list DTOs to list rows; missing text fields show "-/-" or an empty string so the row never
 * holds null.
 */
class OrderMapper(
    private val dateFormatter: DateFormatter,
    private val languageCodeProvider: LanguageCodeProvider,
    private val stringProvider: OrdersListStringProvider
) {

    operator fun invoke(order: OrdersResponse.OrderDTO): OrderItem {
        return OrderItem(
            orderId = order.id,
            evoPayId = order.cartId,
            status = toStatusDomain(order.status),
            date = formatDate(order.time),
            time = dateFormatter.format(
                timeString = order.time,
                fromFormat = DateFormat.ISO,
                toFormat = DateFormat.HOURS_MINUTES,
                languageCode = languageCodeProvider.getCode()
            ).orEmpty(),
            products = order.products.map { it.toOrderProductDomain() },
            totalProducts = order.price,
            totalPriceFormat = order.specialOfferPrice.orEmpty(),
            deliveryMethodString = order.deliveryOptionName.orEmpty(),
            regionCityString = order.deliveryCity,
            clientNameString = order.clientFirstName ?: "-/-",
            clientLastNameString = order.clientLastName.orEmpty(),
            clientPhoneString = order.clientPhone ?: "-/-",
            sourceString = order.source ?: "-/-",
            paymentMethodString = order.paymentOptionName ?: "-/-",
            paymentOptionType = mapPaymentTypeFromString(order.paymentOptionType),
            psPromotionLabel = order.psPromotion?.label,
            isNotCallCustomer =  order.isNotCallCustomer ?: false,
            evoStatus = mapStringEvoStatusToEvoStatusDomain(
                order.paymentInfo?.evopayStatus,
                order.paymentInfo?.evopayStatusText
            ),
        )
    }

    /**
     * The timestamp is parsed with ISO_BASE, while the time column uses ISO.
     */
    private fun formatDate(time: String): String {
        val dateTime = dateFormatter.parse(
            time,
            fromFormat = DateFormat.ISO_BASE,
            languageCode = languageCodeProvider.getCode()
        )

        // The order of checks matters. Today and yesterday are also in the same year, so they must
        // be tested before the day-month branch. Only dates from other years include the year.
        return when {
            dateTime.isTodayForTimeStamp() -> stringProvider.getTodayString()
            dateTime.isYesterdayForTimeStamp() -> stringProvider.getYesterdayString()
            dateTime.isTimeStampSameYear() -> dateFormatter.format(
                timeString = dateTime,
                toFormat = DateFormat.DAY_MONTH,
                languageCode = languageCodeProvider.getCode()
            )

            else -> dateFormatter.format(
                timeString = dateTime,
                toFormat = DateFormat.DAY_MONTH_YEAR_SHORT_SYMBOLS,
                languageCode = languageCodeProvider.getCode()
            )
        }
    }
}
