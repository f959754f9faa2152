package ua.midanor.b2c.feature.chat.room.domain.mappers

import ua.midanor.b2c.core.utils.common.ext.formatPrice
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.ContextBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.OrderProductBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.SendOrderProductBesidaDomain
import ua.midanor.b2c.feature.chat.room.domain.models.ChatOrderProduct
import ua.midanor.b2c.feature.chat.room.domain.models.ChatSendOrderProduct
import ua.midanor.b2c.feature.chat.room.domain.models.Context
import ua.midanor.b2c.feature.chat.room.domain.models.SendContext

/**
 * The when has no else branch, so a new ContextBesidaDomain subtype must get a branch here before
 * this compiles.
 */
internal fun ContextBesidaDomain.toDomain(): Context {
    return when (this) {
        ContextBesidaDomain.Opinion ->
            Context.Opinion

        is ContextBesidaDomain.Company ->
            Context.Company(this.id, this.name)

        is ContextBesidaDomain.Product ->
            Context.Product(
                id = this.id,
                name = this.name,
                price = this.price,
                currency = this.currency,
                imageUrl = this.imageUrl
            )

        is ContextBesidaDomain.Media ->
            Context.RemoteMedia(
                imageId = this.imageId,
                urlString = this.urlString
            )

        is ContextBesidaDomain.Order ->
            Context.Order(
                cartTotals = this.cartTotals,
                orderId = this.orderId,
                statusId = this.statusId,
                addedItems = addedItems.map { it.toDomain() }
            )

        is ContextBesidaDomain.SendOrder ->
            Context.Order(
                cartTotals = null,
                orderId = this.orderId,
                statusId = this.statusId,
                addedItems = emptyList()
            )

        is ContextBesidaDomain.Unknown ->
            Context.Unknown(message)
    }
}

internal fun OrderProductBesidaDomain.toDomain(): ChatOrderProduct {
    return ChatOrderProduct(
        id = id,
        name = name,
        priceWithCurrency = priceWithCurrency,
        imageUrl = imageUrl,
        quantity = quantity,
        measureUnit = measureUnit,
        isGift = isGift
    )
}

internal fun ChatSendOrderProduct.toBesidaDomain(): SendOrderProductBesidaDomain {
    return SendOrderProductBesidaDomain(
        id = id,
        name = name,
        rawPrice = rawPrice,
        currencyCode = currencyCode,
        imageUrl = imageUrl,
        quantity = quantity,
        measureUnit = measureUnit,
        isGift = isGift
    )
}

/**
 * Keeps the raw price and currency code unformatted, unlike toContext below, and converts each
 * item through ChatSendOrderProduct.toBesidaDomain.
 */
internal fun SendContext.Order.toBesidaDomain() =
    ContextBesidaDomain.SendOrder(
        cartTotalPrice = cartTotalPrice,
        cartTotalCurrencyCode = cartTotalCurrencyCode,
        orderId = orderId,
        statusId = statusId,
        addedItems = addedItems.map(ChatSendOrderProduct::toBesidaDomain),
    )

internal fun SendContext.LocalMedia.toContext(): Context.LocalMedia {
    return Context.LocalMedia(
        file = file,
        filename = filename,
        size = size
    )
}

internal fun SendContext.RemoteMedia.toContext(): Context.RemoteMedia {
    return Context.RemoteMedia(
        imageId = imageId,
        urlString = urlString
    )
}

/**
 * Formats the cart total for local display. When cartTotalPrice is null, the safe call skips
 * formatting and cartTotals stays null.
 */
internal fun SendContext.Order.toContext(): Context.Order {
    return Context.Order(
        cartTotals = cartTotalPrice?.formatContextPrice(cartTotalCurrencyCode),
        orderId = orderId,
        statusId = statusId,
        addedItems = addedItems.map { it.toOrderProduct() }
    )
}

/**
 * priceWithCurrency is null when rawPrice is null. Otherwise a rawPrice with code UAH becomes the
 * formatted price, a space and ₴.
 */
internal fun ChatSendOrderProduct.toOrderProduct(): ChatOrderProduct {
    return ChatOrderProduct(
        id = id,
        imageUrl = imageUrl,
        isGift = isGift,
        measureUnit = measureUnit,
        name = name,
        priceWithCurrency = rawPrice?.formatContextPrice(currencyCode),
        quantity = quantity
    )
}

internal fun SendContext.Product.toContext(): Context.Product {
    return Context.Product(
        id = id,
        name = name,
        price = price,
        currency = currency,
        imageUrl = imageUrl
    )
}

/**
 * Covers SendContext's four subtypes. In each branch the smart cast narrows the receiver, so the
 * call resolves to the more specific extension above rather than back to this one.
 */
internal fun SendContext.toContext(): Context {
    return when (this) {
        is SendContext.LocalMedia -> toContext()
        is SendContext.RemoteMedia -> toContext()
        is SendContext.Order -> toContext()
        is SendContext.Product -> toContext()
    }
}

/**
 * Only UAH and KZT get a symbol; any other code, such as EUR, is returned unchanged.
 */
internal fun String.toCurrencyLiteral() = when {
    this == "UAH" -> "₴"
    this == "KZT" -> "₸"
    else -> this
}

/**
 * Both overloads run formatPrice only when the value is non-null, then join the result with the
 * currency literal.
 */
internal fun String?.formatContextPrice(currencyCode: String?): String =
    this?.formatPrice().priceWithCurrency(currencyCode)

internal fun Float?.formatContextPrice(currencyCode: String?): String =
    this?.formatPrice().priceWithCurrency(currencyCode)

/**
 * Puts exactly one space between the price text and the currency part.
 */
private fun String?.priceWithCurrency(currencyCode: String?): String =
    "${this} ${currencyCode?.toCurrencyLiteral()}"
