/*
 * Converts order-details DTOs into domain models for carts, cart items, promotions, payment in
 * parts and free-delivery banners. The public and internal extension functions are the entry
 * points. Each cart item passes through private helpers that work out its total, discount percent,
 * wholesale tier and display strings. Raw string codes are matched against DTO enum stringName
 * values to pick the domain enum values. All helpers are pure functions and share no state.
 */
package ua.midanor.b2b.feature_orders_kmm.mapper

import ua.midanor.b2b.core_kmm.ext.stringDecimal
import ua.midanor.b2b.feature_orders_kmm.models.details.CartDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.CartItemDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.DeliveryTypeDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.FreeDeliveryBannerDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.PaymentInPartsDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.PresenceTypeDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.PromotionTypeDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.PsPromotionDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.SubjectDomain
import ua.midanor.b2b.feature_orders_kmm.source.dto.CartDTO
import ua.midanor.b2b.feature_orders_kmm.source.dto.DeliveryBannerDTO
import ua.midanor.b2b.feature_orders_kmm.source.dto.DeliveryTypeDTO
import ua.midanor.b2b.feature_orders_kmm.source.dto.OrderPaymentInPartsDTO
import ua.midanor.b2b.feature_orders_kmm.source.dto.PresenceTypeDTO
import ua.midanor.b2b.feature_orders_kmm.source.dto.PromotionTypeDTO
import ua.midanor.b2b.feature_orders_kmm.source.response.OrderDetailsResponse

/**
 * Maps a promotion. An unrecognised group code becomes null, and status, merchant and customer are
 * all null when info is absent.
 */
internal fun OrderDetailsResponse.PsPromotionDTO.toPsPromotionDomain(): PsPromotionDomain =
    PsPromotionDomain(
        group = mapStringPromotionTypeToPromotionTypeDomain(this.group),
        label = this.label,
        status = this.info?.statusLabel,
        merchant = this.info?.merchant?.toSubjectDomain(),
        customer = this.info?.customer?.toSubjectDomain()
    )

private fun OrderDetailsResponse.PsPromotionDTO.SubjectDTO.toSubjectDomain(): SubjectDomain =
    SubjectDomain(
        label = this.label,
        amount = this.amount,
        amountText = this.amountText
    )

/**
 * readonly defaults to false when the DTO omits it; the other fields pass through unchanged.
 */
fun OrderPaymentInPartsDTO.toPaymentInPartsDomain(): PaymentInPartsDomain =
    PaymentInPartsDomain(
        readonly = this.readonly ?: false,
        periods = this.periods,
        commission = this.commission,
        commissionAmount = this.commissionAmount
    )

/**
 * Missing discount and delivery price become 0.0. showDiscountCard is true when
 * discountedPriceTotals is null or holds at most one entry, so two entries give false.
 */
fun CartDTO.toCartDomain(): CartDomain =
    CartDomain(
        id = this.id,
        items = this.items.map { it.toCartItemDomain() },
        discount = this.discount ?: 0.0,
        savings = this.savings,
        deliveryPrice = this.deliveryPrice ?: 0.0,
        showDiscountCard = discountedPriceTotals?.size?.let { it <= 1 } ?: true,
        finalPrice = with(this) {
            // Prefers totalWithModifiers, then totalWithAppliedSpecialOffer, each joined into
            // line-separated text. The result falls back to "0" only when both lists are null,
            // because an empty list yields an empty string rather than null.
            formatPriceTotals(this.totalWithModifiers)
                ?: formatPriceTotals(this.totalWithAppliedSpecialOffer)
                ?: "0"
        },
        price = this.items.sumOf { (it.price ?: 1.0) * it.quantity },
        promoCode = this.promoCode,
        promoCodeDiscount = this.promoCodeDiscount
    )

/**
 * A missing price is treated as 0.0 and a missing discountedPrice falls back to price. An item
 * without a discount is therefore priced as price times quantity and gets a null without-discount
 * string.
 */
private fun CartDTO.CartItemDTO.toCartItemDomain() =
    CartItemDomain(
        id = this.id,
        productId = this.productId,
        name = this.name,
        discount = getDiscountString(this.discountedPrice, this.price),
        price = cartPriceWithDiscount(
            this.price ?: 0.0,
            this.discountedPrice ?: this.price ?: 0.0,
            this.quantity
        ),
        priceWithCurrency = getPriceWithCurrencyString(
            this.quantity,
            this.currency,
            this.price ?: 0.0,
            this.discountedPrice ?: this.price ?: 0.0
        ),
        priceWithoutDiscount = getPriceWithoutDiscountString(
            this.quantity,
            this.currency,
            this.price ?: 0.0,
            this.discountedPrice ?: this.price ?: 0.0
        ),
        quantityWithPrice = getQuantityWithPrice(
            this.discountedPrice,
            this.currency,
            this.quantity,
            this.measureUnit
        ),
        wholesalePrice = getWholesalePrice(this),
        wholesaleFromCount = getWholesaleCountFrom(this),
        measureUnit = this.measureUnit ?: "",
        presence = mapStringPresenceTypeToPresenceTypeDomain(this.presence),
        currency = this.currency,
        amountLeft = this.availableAmountLeft,
        quantity = this.quantity,
        image = this.imageUrl,
        sku = this.sku,
        isGift = this.isGift
    )

/**
 * Absent banner data or additional info yields empty strings. The conditions list drops both null
 * entries and entries whose text is null.
 */
fun DeliveryBannerDTO.toFreeDeliveryBannerDomain(): FreeDeliveryBannerDomain =
    FreeDeliveryBannerDomain(
        bannerTitle = this.bannerData?.header.orEmpty(),
        bannerDescription = this.bannerData?.bodyTop.orEmpty(),
        bannerFooter = this.bannerData?.bodyBottom.orEmpty(),
        bannerFields = this.bannerData?.conditions?.mapNotNull { it?.text } ?: listOf(),
        detailsText = this.additionalInfo?.text.orEmpty(),
        link = this.additionalInfo?.link.orEmpty()
    )

/**
 * Takes the line total from cartPriceWithDiscount, formats it with stringDecimal and appends the
 * currency after a space.
 */
private fun getPriceWithCurrencyString(
    quantity: Double,
    currency: String?,
    price: Double,
    discountedPrice: Double
): String =
    cartPriceWithDiscount(price, discountedPrice, quantity)
        .stringDecimal() + " " + currency

/**
 * Returns null when the two prices are equal, so a string is produced only for discounted items.
 * It then shows the undiscounted total, e.g. price 10 and quantity 3 give 30 followed by the
 * currency.
 */
private fun getPriceWithoutDiscountString(
    quantity: Double,
    currency: String?,
    price: Double,
    discountedPrice: Double
): String? =
    if (price - discountedPrice == 0.0) null
    else
        "${price.times(quantity).stringDecimal()} $currency"

private fun getQuantityWithPrice(
    price: Double?,
    currency: String?,
    quantity: Double,
    measureUnit: String?
): String =
    buildString {
        // The unit price part is skipped when there is no discounted price, leaving only the
        // quantity and the unit.
        price?.let {
            append("${it.stringDecimal()} $currency x ")
        }

        append("${quantity.stringDecimal()} ")

        // The trim at the end removes the space left after the quantity when the unit is null.
        measureUnit?.let {
            append(it)
        }
    }.trim()

/**
 * Gives the whole percent off, truncated toward zero, e.g. price 200 and discounted 150 give 100 -
 * 75 = 25. Returns null when either price is missing.
 */
private fun getDiscountString(discountedPrice: Double?, price: Double?): Int? =
    discountedPrice?.let { dPrice ->
        price?.let { price ->
            (100 - dPrice * 100 / price).toInt()
        }
    }

// Price of the first wholesale tier whose minimum quantity exceeds the ordered quantity
private fun getWholesalePrice(item: CartDTO.CartItemDTO): Double {
    // Tiers are scanned in list order. A tier without a minimum quantity ends the scan with 0.0,
    // as does reaching the end with no larger minimum. A matching tier without a price also gives
    // 0.0.
    item.wholesalePrice?.forEach { wholesalePrice ->
        wholesalePrice.minOrderQuantity?.let { quantityFrom ->
            if (quantityFrom > item.quantity) {
                return wholesalePrice.price ?: 0.0
            }
        } ?: return 0.0
    }
    return 0.0
}

/**
 * Runs the same scan as getWholesalePrice but returns the tier's minimum quantity. For example,
 * quantity 5 with tiers at 10 and 20 gives 10; the result is 0.0 when no tier qualifies.
 */
private fun getWholesaleCountFrom(item: CartDTO.CartItemDTO): Double {
    item.wholesalePrice?.forEach { wholesalePrice ->
        wholesalePrice.minOrderQuantity?.let { quantityFrom ->
            if (quantityFrom > item.quantity) {
                return quantityFrom
            }
        } ?: return 0.0
    }
    return 0.0
}

/**
 * Compares the raw code with each PresenceTypeDTO stringName; null or unknown codes map to null.
 */
private fun mapStringPresenceTypeToPresenceTypeDomain(status: String?): PresenceTypeDomain? =
    when (status) {
        PresenceTypeDTO.NOT_AVAILABLE.stringName -> PresenceTypeDomain.NOT_AVAILABLE
        PresenceTypeDTO.AVAILABLE.stringName -> PresenceTypeDomain.AVAILABLE
        PresenceTypeDTO.IN_STOCK.stringName -> PresenceTypeDomain.IN_STOCK
        PresenceTypeDTO.NONE.stringName -> PresenceTypeDomain.NONE
        PresenceTypeDTO.ORDER.stringName -> PresenceTypeDomain.ORDER
        PresenceTypeDTO.SERVICE.stringName -> PresenceTypeDomain.SERVICE
        else -> null
    }

/**
 * Unlike the presence and promotion mappers, null or unknown codes map to UNKNOWN rather than
 * null.
 */
internal fun mapStringDeliveryTypeToDeliveryTypeDomain(type: String?): DeliveryTypeDomain =
    when (type) {
        DeliveryTypeDTO.NOVA_POSHTA.stringName -> DeliveryTypeDomain.NOVA_POSHTA
        DeliveryTypeDTO.UKRPOSHTA.stringName -> DeliveryTypeDomain.UKRPOSHTA
        DeliveryTypeDTO.MEEST_EXPRESS.stringName -> DeliveryTypeDomain.MEEST_EXPRESS
        DeliveryTypeDTO.CUSTOM.stringName -> DeliveryTypeDomain.CUSTOM
        else -> DeliveryTypeDomain.UNKNOWN
    }

private fun mapStringPromotionTypeToPromotionTypeDomain(type: String?): PromotionTypeDomain? =
    when (type) {
        PromotionTypeDTO.LOW_COST.stringName -> PromotionTypeDomain.LOW_COST
        PromotionTypeDTO.NOVA_POST.stringName -> PromotionTypeDomain.NOVA_POST
        PromotionTypeDTO.RETENTION.stringName -> PromotionTypeDomain.RETENTION
        PromotionTypeDTO.ROZETKA.stringName -> PromotionTypeDomain.ROZETKA
        else -> null
    }

/**
 * Appends each entry plus a line break, then trims, so entries a and b become two lines. An empty
 * list gives an empty string and a null list gives null.
 */
fun formatPriceTotals(list: List<String>?): String? =
    list?.fold("") { acc, item -> "$acc$item\n" }
        ?.trim()

/**
 * Callers pass discountedPrice already defaulted to price, so equal prices mean no discount. For
 * example, price 10, discounted 8 and quantity 3 give 24, while equal prices of 10 give 30.
 */
private fun cartPriceWithDiscount(
    price: Double,
    discountedPrice: Double,
    quantity: Double
): Double =
    if (price - discountedPrice == 0.0) {
        price * quantity
    } else {
        discountedPrice * quantity
    }
