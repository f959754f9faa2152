/*
 * Converts a service payload to a paid tariff, formatting each price with its currency name.
 */
package ua.midanor.b2b.feature_tariffs_kmm.data.mapper

import ua.midanor.b2b.core_kmm.ext.formatPrice
import ua.midanor.b2b.feature_tariffs_kmm.data.dto.ServiceDTO
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.PaidTariffDomain

/**
 * isContinue is true only when the caller enables the logic and the service has the same product
 * number. The default argument enables it.
 */
internal fun ServiceDTO.toDomain(hasSameProductNumLogicEnable: Boolean = true): PaidTariffDomain =
    PaidTariffDomain(
        id = id,
        totalPrice = offerTotalPrice.value.formatPrice(offerTotalPrice.currency.name.orEmpty()),
        productsAmount = core.productNum,
        placingProductsPrice = core.totalPrice.value.formatPrice(core.totalPrice.currency.name.orEmpty()),
        promotionPrice = prosale?.totalPrice?.value?.formatPrice(prosale?.totalPrice?.currency?.name.orEmpty()),
        isContinue = hasSameProductNumLogicEnable && hasSameProductNum
    )
