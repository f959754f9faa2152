/*
 * Converts a ShortOrderDTO into an OrderItem for the orders list. invoke reads each nullable
 * nested part of the DTO and substitutes 0L, empty strings or empty lists when a part is absent.
 * It hands the date to formatDate, the prices to getOrderPrice and getOrderPriceSpecialOffer, the
 * products to toOrderProductDomain, and the status to toStatusDomain, which relies on
 * fromStatusIdToStatusType. The text it produces depends on the injected date formatter, the
 * current language code and the currency symbol.
 */
package ua.midanor.b2b.feature_orders_kmm.mapper

import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.date.isTimeStampSameYear
import ua.midanor.b2b.core_kmm.date.isTodayForTimeStamp
import ua.midanor.b2b.core_kmm.date.isYesterdayForTimeStamp
import ua.midanor.b2b.core_kmm.ext.stringDecimal
import ua.midanor.b2b.feature_orders_kmm.list.OrdersListStringProvider
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderItem
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderProductItem
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.mapPaymentTypeFromString
import ua.midanor.b2b.feature_orders_kmm.source.dto.ProductItemDTO
import ua.midanor.b2b.feature_orders_kmm.source.dto.ShortOrderDTO
import ua.midanor.b2b.feature_orders_kmm.source.dto.ShortOrderStatusDTO

class ShortOrderMapper(
    private val dateFormatter: DateFormatter,
    private val languageCodeProvider: LanguageCodeProvider,
    private val stringProvider: OrdersListStringProvider,
    private val buildConfigProvider: BuildConfigProvider
) {

    operator fun invoke(order: ShortOrderDTO): OrderItem {

        val id = order.id
        // A missing cart gives the cart id 0L instead of null.
        val cartId = order.cart?.id ?: 0L
        val orderStatus = order.status.toStatusDomain()
        // formattedDate is a relative day label, while dateTimeString below is the hours and
        // minutes of the same timestamp.
        val formattedDate = formatDate(order.date)
        val productItems = order.cart?.items?.map(ProductItemDTO::toOrderProductDomain) ?: emptyList()
        val priceWithCurrency = "${order.getOrderPrice()} ${buildConfigProvider.currencySymbol}"
        val orderPriceSpecialOffer = getOrderPriceSpecialOffer(order)
        val store = order.delivery?.deliveryName ?: ""
        val deliveryAddress = order.delivery?.address ?: ""
        val firstName = order.client?.firstName ?: ""
        val lastName = order.client?.lastName ?: ""
        val phone = order.client?.phone ?: ""
        val source = order.source ?: ""
        val payMethodTitle = order.payment?.title ?: ""
        val paymentType = mapPaymentTypeFromString(order.payment?.type)
        val displayLabel = order.delivery?.psPromotion?.label
        // The flag is inverted, so a client callback of true gives a clientPayment of false.
        val clientPayment = !order.clientCallBack
        val evoStatus =
            mapStringEvoStatusToEvoStatusDomain(order.payment?.status, order.payment?.title)

        val dateTimeString =
            dateFormatter.format(order.date, DateFormat.HOURS_MINUTES, languageCodeProvider.getCode())

        // The arguments are positional, so their order must match the parameter order of
        // OrderItem's constructor.
        return OrderItem(
            id,
            cartId,
            orderStatus,
            formattedDate,
            dateTimeString,
            productItems,
            priceWithCurrency,
            orderPriceSpecialOffer,
            store,
            deliveryAddress,
            firstName,
            lastName,
            phone,
            source,
            payMethodTitle,
            paymentType,
            displayLabel,
            clientPayment,
            evoStatus
        )
    }

    /**
     * The checks run in order: today, then yesterday, then the same year, and otherwise a full
     * date with a short year. A timestamp from earlier this year that is neither today nor
     * yesterday gets the DAY_MONTH format.
     */
    private fun formatDate(date: Long): String {
        return when {
            date.isTodayForTimeStamp() -> {
                stringProvider.getTodayString()
            }

            date.isYesterdayForTimeStamp() -> {
                stringProvider.getYesterdayString()
            }

            date.isTimeStampSameYear() -> {
                dateFormatter.format(date, DateFormat.DAY_MONTH, languageCodeProvider.getCode())
            }

            else -> {
                dateFormatter.format(
                    date,
                    DateFormat.DAY_MONTH_YEAR_SHORT_SYMBOLS,
                    languageCodeProvider.getCode()
                )
            }
        }
    }

    /**
     * The two prices are compared as formatted strings. If the total formats as "100" and the
     * first discount as "80", the result is "80" plus the currency symbol. A missing discount, or
     * one that formats the same as the total, gives an empty string.
     */
    private fun getOrderPriceSpecialOffer(order: ShortOrderDTO): String {
        val priceOrder = order.getOrderPrice()
        val priceOrderSpecial = order.cart?.discountPrice?.firstOrNull()?.value?.stringDecimal() ?: ""
        val text =
            if (priceOrderSpecial.isNotEmpty() && priceOrderSpecial != priceOrder) "$priceOrderSpecial ${buildConfigProvider.currencySymbol}" else ""
        return text
    }
}

/**
 * Only the first totalPrice entry is read. A null cart, a null or empty list, or a null value
 * gives an empty string.
 */
internal fun ShortOrderDTO.getOrderPrice(): String {
    return cart?.totalPrice?.firstOrNull()?.value?.stringDecimal() ?: ""
}

/**
 * titlePlural reuses the single title.
 */
internal fun ShortOrderStatusDTO.toStatusDomain(): OrderStatusDomain {
    return OrderStatusDomain(
        id = id,
        type = id.fromStatusIdToStatusType(type),
        title = title,
        titlePlural = title,
        count = count
    )
}

internal fun ProductItemDTO.toOrderProductDomain(): OrderProductItem {
    return OrderProductItem(title, image)
}
